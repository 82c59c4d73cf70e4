/*
 * Looks up the tab labels, the pager and two clickable rows in the inflated layout, stores them on
 * the fragment, and wires their clicks to the fragment's action methods through the debouncing
 * listener classes. It keeps each clicked view in its own field so unbind can later remove the
 * listeners and clear the fragment's view fields.
 */
package com.pritanix.zjdl.ui.main.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.listview.NoScrollViewPager;

public class ShopcarFragment_ViewBinding<T extends ShopcarFragment> implements Unbinder {
  protected T target;

  private View viewShopcar;

  private View viewReserve;

  private View viewPhone;

  private View viewAbout;

  @UiThread
  public ShopcarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the given description, when the id is missing. The view is
    // also kept in viewShopcar so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_shopcar, "field 'mTv_shopcar' and method 'actionShopcar'");
    target.mTv_shopcar = Utils.castView(view, R.id.tv_shopcar, "field 'mTv_shopcar'", TextView.class);
    viewShopcar = view;
    view.setOnClickListener(new ShopcarTabClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_reserve, "field 'mTv_reserve' and method 'actionReserve'");
    target.mTv_reserve = Utils.castView(view, R.id.tv_reserve, "field 'mTv_reserve'", TextView.class);
    viewReserve = view;
    view.setOnClickListener(new ShopcarReserveClickListener(this, target));
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    // The phone and about rows get only click listeners; no field on the fragment holds them.
    view = Utils.findRequiredView(source, R.id.sll_phone, "method 'actionPhone'");
    viewPhone = view;
    view.setOnClickListener(new ShopcarPhoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.sll_about, "method 'actionAbout'");
    viewAbout = view;
    view.setOnClickListener(new ShopcarAboutClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_shopcar = null;
    target.mTv_reserve = null;
    target.mViewPager = null;

    // Removing the listeners means these views stop holding objects that reference the fragment.
    viewShopcar.setOnClickListener(null);
    viewShopcar = null;
    viewReserve.setOnClickListener(null);
    viewReserve = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;

    this.target = null;
  }
}
