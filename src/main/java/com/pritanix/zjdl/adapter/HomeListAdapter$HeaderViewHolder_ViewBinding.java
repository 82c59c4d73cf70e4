/*
 * Connects a HeaderViewHolder to its header layout. The constructor finds the banner, the price
 * switcher and the adjust-price row in the source view, stores them in the holder's fields, and
 * sends clicks on the switcher to actionPriceTrends. unbind reverses all of this and may run only
 * once.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.AdvertScrollView;
import com.pritanix.zjdl.custom.AutoTextSwitcher;

public class HomeListAdapter$HeaderViewHolder_ViewBinding<T extends HomeListAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  private View view2131296570;

  @UiThread
  public HomeListAdapter$HeaderViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mAdvertScrollView = Utils.findRequiredViewAsType(source, R.id.adspv_banner, "field 'mAdvertScrollView'", AdvertScrollView.class);
    view = Utils.findRequiredView(source, R.id.aswitcher_adjust, "field 'mTextSwitcher' and method 'actionPriceTrends'");
    target.mTextSwitcher = Utils.castView(view, R.id.aswitcher_adjust, "field 'mTextSwitcher'", AutoTextSwitcher.class);
    view2131296570 = view;
    // The debouncing listener drops a repeat click that comes in before the first one has been
    // handled, so a quick double tap runs actionPriceTrends only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionPriceTrends(p0);
      }
    });
    target.mLl_adjustPrice = Utils.findRequiredViewAsType(source, R.id.ll_adjust, "field 'mLl_adjustPrice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of touching the already cleared view2131296570.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdvertScrollView = null;
    target.mTextSwitcher = null;
    target.mLl_adjustPrice = null;

    view2131296570.setOnClickListener(null);
    view2131296570 = null;

    this.target = null;
  }
}
