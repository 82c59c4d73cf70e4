/*
 * Fills a coupon row holder's price, time and type text views and its get button from the source
 * view, failing if any id is missing. It wires the button to target.actionGet through a debounced
 * listener. unbind reverses all of this and may be called only once, since a second call throws.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class CouponCenterListAdapter$ItemHolder_ViewBinding<T extends CouponCenterListAdapter.ItemHolder> implements Unbinder {
  protected T target;

  private View ivGetView;

  @UiThread
  public CouponCenterListAdapter$ItemHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // The description string names both the field and the method, so a missing view reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.iv_get, "field 'iv_get' and method 'actionGet'");
    target.iv_get = Utils.castView(view, R.id.iv_get, "field 'iv_get'", ImageView.class);
    // The button is kept here so unbind can still remove its click listener after target.iv_get
    // has been set to null.
    ivGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionGet(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_price = null;
    target.tv_time = null;
    target.tv_type = null;
    target.iv_get = null;

    ivGetView.setOnClickListener(null);
    ivGetView = null;

    this.target = null;
  }
}
