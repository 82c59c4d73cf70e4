/*
 * Connects one shopping-cart row holder to its inflated row. The constructor finds each required
 * child by id, stores it in the holder's fields, and installs the coupon and delete click
 * listeners. unbind later nulls those fields and detaches the listeners. Utils throws if a
 * required id is missing or has the wrong view type, so the row layout must contain every id
 * looked up here. The order is fixed: construct once, then unbind at most once.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.NumberControlView;

public class ShopcarListAdapter$ViewHolder_ViewBinding<T extends ShopcarListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the coupon view, which is also stored in the
   * holder's tv_coupon_get field.
   */
  private View couponGetView;

  /**
   * The delete view has no holder field, so this reference is the only way unbind can reach it to
   * clear its listener.
   */
  private View deleteView;

  @UiThread
  public ShopcarListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    target.numberControlView = Utils.findRequiredViewAsType(source, R.id.ncv, "field 'numberControlView'", NumberControlView.class);
    // One lookup serves both the field and the click handler. castView then checks that the found
    // view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_coupon_get, "field 'tv_coupon_get' and method 'actionGetCoupon'");
    target.tv_coupon_get = Utils.castView(view, R.id.tv_coupon_get, "field 'tv_coupon_get'", TextView.class);
    couponGetView = view;
    view.setOnClickListener(new ShopcarCouponClickListener(this,target));
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    // The delete view only gets a click listener and is never assigned to the holder.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'actionDelete'");
    deleteView = view;
    view.setOnClickListener(new ShopcarDeleteClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once bindings are cleared, target is null, so a repeat call throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cb_select = null;
    target.tv_product_name = null;
    target.tv_price = null;
    target.tv_hot = null;
    target.tv_stock = null;
    target.numberControlView = null;
    target.tv_coupon_get = null;
    target.rl_content = null;

    // Listeners are detached while the stored views are still held, because these references are
    // the only route unbind has to them.
    couponGetView.setOnClickListener(null);
    couponGetView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
