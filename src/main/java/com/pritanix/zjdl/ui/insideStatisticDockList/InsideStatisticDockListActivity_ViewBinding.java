/*
 * Looks up the toolbar title, list and total views by id, throwing if any is missing, and routes
 * title clicks to actionSelectMonth through MonthClickListener. unbind clears the fields and the
 * listener; a second call throws because target is already null.
 */
package com.pritanix.zjdl.ui.insideStatisticDockList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.listview.RefreshListView;

public class InsideStatisticDockListActivity_ViewBinding<T extends InsideStatisticDockListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View titleView;

  @UiThread
  public InsideStatisticDockListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_toolbar_title, "field 'mTv_toolbar_title' and method 'actionSelectMonth'");
    target.mTv_toolbar_title = Utils.castView(view, R.id.tv_toolbar_title, "field 'mTv_toolbar_title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new MonthClickListener(this, target));
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", RefreshListView.class);
    target.mTv_coast = Utils.findRequiredViewAsType(source, R.id.tv_coast, "field 'mTv_coast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the first unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_toolbar_title = null;
    target.mRefreshView = null;
    target.mTv_coast = null;

    titleView.setOnClickListener(null);
    titleView = null;

    this.target = null;
  }
}
