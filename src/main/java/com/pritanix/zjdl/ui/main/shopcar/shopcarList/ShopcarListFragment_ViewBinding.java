/*
 * Connects the fragment's layout to its fields and click handlers. The constructor looks up each
 * view in the inflated layout, assigns it to the fragment and attaches debounced listeners to the
 * order button, the go-to-products button and the wallet row. unbind clears all of it and can
 * succeed only once.
 */
package com.pritanix.zjdl.ui.main.shopcar.shopcarList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.ShopcarCouponListView;
import com.pritanix.zjdl.custom.listview.RefreshListView;

public class ShopcarListFragment_ViewBinding<T extends ShopcarListFragment> implements Unbinder {
  /**
   * Fragment being bound; set to null at the end of unbind.
   */
  protected T target;

  private View viewOrder;

  private View viewGoProduct;

  private View viewWallet;

  @UiThread
  public ShopcarListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing any of these ids fails at binding time.
    target.mTv_wallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'mTv_wallet'", TextView.class);
    target.mTv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTv_balance'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RefreshListView.class);
    // tv_order is both a field and a click target, so it is fetched once as a plain View, cast for
    // the field and kept in viewOrder for unbind.
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'mTv_order' and method 'actionOrder'");
    target.mTv_order = Utils.castView(view, R.id.tv_order, "field 'mTv_order'", TextView.class);
    viewOrder = view;
    view.setOnClickListener(new OrderClickListener(this, target));
    target.mCb_all = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'mCb_all'", CheckBox.class);
    target.mTv_coast = Utils.findRequiredViewAsType(source, R.id.tv_coast, "field 'mTv_coast'", TextView.class);
    target.mTv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTv_total'", TextView.class);
    target.mLl_shopcar_empty = Utils.findRequiredViewAsType(source, R.id.ll_shopcar_empty, "field 'mLl_shopcar_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_product, "field 'mTv_go_product' and method 'actionGoProduct'");
    target.mTv_go_product = Utils.castView(view, R.id.tv_go_product, "field 'mTv_go_product'", TextView.class);
    viewGoProduct = view;
    view.setOnClickListener(new GoProductClickListener(this, target));
    target.mCouponListView = Utils.findRequiredViewAsType(source, R.id.coupon_list, "field 'mCouponListView'", ShopcarCouponListView.class);
    // ll_wallet only carries a click handler, so no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'actionWallet'");
    viewWallet = view;
    view.setOnClickListener(new WalletClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_wallet = null;
    target.mTv_balance = null;
    target.mListView = null;
    target.mTv_order = null;
    target.mCb_all = null;
    target.mTv_coast = null;
    target.mTv_total = null;
    target.mLl_shopcar_empty = null;
    target.mTv_go_product = null;
    target.mCouponListView = null;

    // Detaching the listeners drops their references to the fragment.
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewGoProduct.setOnClickListener(null);
    viewGoProduct = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;

    this.target = null;
  }
}
