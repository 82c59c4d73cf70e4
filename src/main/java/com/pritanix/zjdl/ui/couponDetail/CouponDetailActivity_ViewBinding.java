/*
 * Connects CouponDetailActivity's annotated view fields to the views in its layout and disconnects
 * them again. The constructor looks up each field by its resource id and assigns it. unbind nulls
 * the same fields and clears target, so a second call fails.
 */
package com.pritanix.zjdl.ui.couponDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class CouponDetailActivity_ViewBinding<T extends CouponDetailActivity> implements Unbinder {
  /**
   * Holds the bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public CouponDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing from the layout
    // or the view has another type.
    target.mTv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTv_toolbar_title'", TextView.class);
    target.mTv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTv_price'", TextView.class);
    target.mTv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTv_type'", TextView.class);
    target.mTv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTv_intro'", TextView.class);
    target.mTv_coupon_id = Utils.findRequiredViewAsType(source, R.id.tv_coupon_id, "field 'mTv_coupon_id'", TextView.class);
    target.mTv_coupon_date = Utils.findRequiredViewAsType(source, R.id.tv_coupon_date, "field 'mTv_coupon_date'", TextView.class);
    target.mTv_coupon_intro = Utils.findRequiredViewAsType(source, R.id.tv_coupon_intro, "field 'mTv_coupon_intro'", TextView.class);
    target.mIv_success = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'mIv_success'", ImageView.class);
    target.mBtn_get = Utils.findRequiredViewAsType(source, R.id.btn_get, "field 'mBtn_get'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_toolbar_title = null;
    target.mTv_price = null;
    target.mTv_type = null;
    target.mTv_intro = null;
    target.mTv_coupon_id = null;
    target.mTv_coupon_date = null;
    target.mTv_coupon_intro = null;
    target.mIv_success = null;
    target.mBtn_get = null;

    this.target = null;
  }
}
