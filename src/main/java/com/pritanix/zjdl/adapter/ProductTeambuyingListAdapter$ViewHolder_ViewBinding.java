/*
 * Looks up each view of a team-buying list row in the inflated layout and stores it in the
 * holder's fields, then attaches click listeners to the action text, the phone icon and the expand
 * icon. The constructor must run on the row layout before the holder is used. unbind reverses it
 * by clearing every field and listener, and it may run only once, since a second call finds target
 * null and throws.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class ProductTeambuyingListAdapter$ViewHolder_ViewBinding<T extends ProductTeambuyingListAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    /**
     * The clicked views are kept here so unbind can remove their listeners; the expand icon has no
     * holder field, so this is its only reference.
     */
    private View tvActionView;

    private View ivPhoneView;

    private View expandView;

    @UiThread
    public ProductTeambuyingListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from the layout, so the row layout must
        // contain every one of these views.
        target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
        target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
        target.tv_signup_num = Utils.findRequiredViewAsType(source, R.id.tv_signup_num, "field 'tv_signup_num'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.tv_bought_num = Utils.findRequiredViewAsType(source, R.id.tv_bought_num, "field 'tv_bought_num'", TextView.class);
        target.tv_price_old = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tv_price_old'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
        target.tv_shipId = Utils.findRequiredViewAsType(source, R.id.tv_shipId, "field 'tv_shipId'", TextView.class);
        // tv_action is found once as a plain View, cast for the field and reused as the click
        // target; its description names both the field and the holder's action method.
        View view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'action'");
        target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
        tvActionView = view;
        view.setOnClickListener(new ActionClickListener(this, target));
        target.rl_expand = Utils.findRequiredViewAsType(source, R.id.rl_expand, "field 'rl_expand'", RelativeLayout.class);
        target.tv_dock = Utils.findRequiredViewAsType(source, R.id.tv_dock, "field 'tv_dock'", TextView.class);
        target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
        // The assignment inside the call leaves view pointing at the phone icon, which the next
        // two lines rely on.
        target.iv_phone = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_phone, "field 'iv_phone' and method 'actionCallPhone'"), R.id.iv_phone, "field 'iv_phone'", ImageView.class);
        ivPhoneView = view;
        view.setOnClickListener(new ProductTeambuyingCallPhoneClickListener(this, target));
        target.tv_my_bought = Utils.findRequiredViewAsType(source, R.id.tv_my_bought, "field 'tv_my_bought'", TextView.class);
        // The expand icon is bound only for its click and is not stored on the holder.
        view = Utils.findRequiredView(source, R.id.iv_expand, "method 'actionExpand'");
        expandView = view;
        view.setOnClickListener(new ProductTeambuyingExpandClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared."); {
            target.tv_product_name = null;
            target.tv_condition = null;
            target.tv_signup_num = null;
            target.progress = null;
            target.tv_bought_num = null;
            target.tv_price_old = null;
            target.tv_price = null;
            target.tv_hot = null;
            target.tv_shipId = null;
            target.tv_action = null;
            target.rl_expand = null;
            target.tv_dock = null;
            target.tv_index = null;
            target.iv_phone = null;
            target.tv_my_bought = null;

            // Listeners are removed before the references are dropped, so the views no longer lead
            // back to this binding and holder.
            tvActionView.setOnClickListener(null);
            tvActionView = null;
            ivPhoneView.setOnClickListener(null);
            ivPhoneView = null;
            expandView.setOnClickListener(null);
            expandView = null;

            this.target = null;
        }
    }
}
