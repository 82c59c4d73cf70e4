/*
 * Connects a coupon row's view holder to the price, time and type text views of its layout by id,
 * failing if any id is missing. unbind nulls those fields and the target so the views can be
 * released, and it throws on a second call.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class MyCouponListAdapter$ItemHolder_ViewBinding<T extends MyCouponListAdapter.ItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyCouponListAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeated calls fail instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_price = null;
    target.tv_time = null;
    target.tv_type = null;

    this.target = null;
  }
}
