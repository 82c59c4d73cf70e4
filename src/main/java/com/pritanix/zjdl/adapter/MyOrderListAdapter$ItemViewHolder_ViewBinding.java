/*
 * Connects the view fields of a MyOrderListAdapter.ItemViewHolder to the views of one inflated
 * order row, and later cuts those links. The constructor looks up ten views in the source view by
 * ID and stores each one in the matching holder field. unbind clears the same ten fields and then
 * its own target, so a binding can be unbound only once.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class MyOrderListAdapter$ItemViewHolder_ViewBinding<T extends MyOrderListAdapter.ItemViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MyOrderListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the ID is missing from source or the view has a
        // different type. The quoted field name is used in that error message.
        target.tv_orderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tv_orderId'", TextView.class);
        target.iv_coupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'iv_coupon'", ImageView.class);
        target.iv_wallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'iv_wallet'", ImageView.class);
        target.tv_alter = Utils.findRequiredViewAsType(source, R.id.tv_alter, "field 'tv_alter'", TextView.class);
        target.tv_coast = Utils.findRequiredViewAsType(source, R.id.tv_coast, "field 'tv_coast'", TextView.class);
        target.tv_productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tv_productName'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_dock = Utils.findRequiredViewAsType(source, R.id.tv_dock, "field 'tv_dock'", TextView.class);
        target.tv_shipId = Utils.findRequiredViewAsType(source, R.id.tv_shipId, "field 'tv_shipId'", TextView.class);
        target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_orderId = null;
        target.iv_coupon = null;
        target.iv_wallet = null;
        target.tv_alter = null;
        target.tv_coast = null;
        target.tv_productName = null;
        target.tv_number = null;
        target.tv_dock = null;
        target.tv_shipId = null;
        target.iv_state = null;

        this.target = null;
    }
}
