/*
 * Connects a home-list item holder to its row views. The constructor resolves each view by id in a
 * fixed order and writes thirteen fields onto the target. It also attaches click listeners to the
 * collect, add-to-cart, phone and expand views and keeps those four views privately. unbind may
 * run once per binding: it nulls the target's fields, detaches the four listeners and drops the
 * target, and a second call throws.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class HomeListAdapter2$ItemViewHolder_ViewBinding<T extends HomeListAdapter2$ItemViewHolder> implements Unbinder {
    /**
     * These four views are kept only so unbind can remove the listeners set on them; expandView is
     * the only reference to ll_expand, since the target has no field for it.
     */
    private View addCarView;
    private View callPhoneView;
    private View collectView;
    private View expandView;
    protected T target;

    @UiThread
    public HomeListAdapter2$ItemViewHolder_ViewBinding(final T target, View source) {
        this.target = target;
        // Each required lookup throws IllegalStateException when its id is missing. A failure
        // partway leaves the fields set so far on the target.
        target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
        target.iv_coupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'iv_coupon'", ImageView.class);
        target.iv_tip_new = Utils.findRequiredViewAsType(source, R.id.iv_tip_new, "field 'iv_tip_new'", ImageView.class);
        // A view that is also a click source is fetched once, cast into its field, remembered here
        // and given a listener built from this binding and the target.
        View view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'actionCollect'");
        target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
        this.collectView = view;
        view.setOnClickListener(new Home2ItemCollectClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_addcar, "field 'iv_addcar' and method 'actionAddCar'");
        target.iv_addcar = Utils.castView(view, R.id.iv_addcar, "field 'iv_addcar'", ImageView.class);
        this.addCarView = view;
        view.setOnClickListener(new Home2ItemAddCarClickListener(this, target));
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
        target.tv_shipId = Utils.findRequiredViewAsType(source, R.id.tv_shipId, "field 'tv_shipId'", TextView.class);
        target.rl_expand = Utils.findRequiredViewAsType(source, R.id.rl_expand, "field 'rl_expand'", RelativeLayout.class);
        target.tv_dock = Utils.findRequiredViewAsType(source, R.id.tv_dock, "field 'tv_dock'", TextView.class);
        target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
        target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_phone, "field 'iv_phone' and method 'actionCallPhone'");
        target.iv_phone = Utils.castView(view, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
        this.callPhoneView = view;
        view.setOnClickListener(new Home2ItemCallPhoneClickListener(this, target));
        // Only a listener is attached here; no field on the target receives this view.
        view = Utils.findRequiredView(source, R.id.ll_expand, "method 'actionExpand'");
        this.expandView = view;
        view.setOnClickListener(new Home2ItemExpandClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tv_product_name = null;
        target.iv_coupon = null;
        target.iv_tip_new = null;
        target.iv_collect = null;
        target.iv_addcar = null;
        target.tv_price = null;
        target.tv_hot = null;
        target.tv_shipId = null;
        target.rl_expand = null;
        target.tv_dock = null;
        target.tv_stock = null;
        target.tv_index = null;
        target.iv_phone = null;
        // Clearing each listener stops the view from keeping the listener, and through it the
        // target, reachable after unbind.
        this.collectView.setOnClickListener(null);
        this.collectView = null;
        this.addCarView.setOnClickListener(null);
        this.addCarView = null;
        this.callPhoneView.setOnClickListener(null);
        this.callPhoneView = null;
        this.expandView.setOnClickListener(null);
        this.expandView = null;
        // Nulling target last makes any later unbind fail the check at the top.
        this.target = null;
    }
}
