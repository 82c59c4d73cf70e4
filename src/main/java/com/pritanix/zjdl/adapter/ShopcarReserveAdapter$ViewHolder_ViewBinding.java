/*
 * Connects one reserved-stock row holder to its inflated row by finding each required child view
 * by id and assigning it to the holder's fields; unbind later nulls them. No click listeners are
 * installed. Utils throws if an id is missing or has the wrong view type, so the row layout needs
 * all seven ids. unbind works once; a second call throws.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.NumberControlView;

public class ShopcarReserveAdapter$ViewHolder_ViewBinding<T extends ShopcarReserveAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  /**
   * Each view is searched for under source and checked against the field's declared type before it
   * is assigned.
   */
  @UiThread
  public ShopcarReserveAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_old = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tv_price_old'", TextView.class);
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.tv_dock = Utils.findRequiredViewAsType(source, R.id.tv_dock, "field 'tv_dock'", TextView.class);
    target.numberControlView = Utils.findRequiredViewAsType(source, R.id.ncv, "field 'numberControlView'", NumberControlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeat call fails here instead of clearing
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cb_select = null;
    target.tv_product_name = null;
    target.tv_price = null;
    target.tv_price_old = null;
    target.tv_hot = null;
    target.tv_dock = null;
    target.numberControlView = null;

    this.target = null;
  }
}
