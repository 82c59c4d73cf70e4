/*
 * Binds the toolbar title, refresh list and total text view of the product list screen into the
 * activity's fields. Title clicks are routed to actionSelectMonth through a debouncing listener.
 * unbind reverses this once: it clears the fields and the click listener, and a second call throws
 * IllegalStateException.
 */
package com.pritanix.zjdl.ui.insideStatisticProductList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.listview.RefreshListView;

public class InsideStatisticProductListActivity_ViewBinding<T extends InsideStatisticProductListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the title view.
   */
  private View selectMonthView;

  @UiThread
  public InsideStatisticProductListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_toolbar_title, "field 'mTv_toolbar_title' and method 'actionSelectMonth'");
    target.mTv_toolbar_title = Utils.castView(view, R.id.tv_toolbar_title, "field 'mTv_toolbar_title'", TextView.class);
    selectMonthView = view;
    // SelectMonthClickListener calls actionSelectMonth, which opens the month dialog.
    view.setOnClickListener(new SelectMonthClickListener(this, target));
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_lv, "field 'mRefreshView'", RefreshListView.class);
    target.mTv_coast = Utils.findRequiredViewAsType(source, R.id.tv_coast, "field 'mTv_coast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so this check makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_toolbar_title = null;
    target.mRefreshView = null;
    target.mTv_coast = null;

    selectMonthView.setOnClickListener(null);
    selectMonthView = null;

    this.target = null;
  }
}
