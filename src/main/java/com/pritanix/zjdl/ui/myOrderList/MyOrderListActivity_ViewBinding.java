/*
 * Links MyOrderListActivity's fields to the views in its layout and attaches the ship-record click
 * handler. unbind reverses each step and drops the target.
 */
package com.pritanix.zjdl.ui.myOrderList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class MyOrderListActivity_ViewBinding<T extends MyOrderListActivity> implements Unbinder {
    protected T target;

    private View shipRecordView;

    @UiThread
    public MyOrderListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, using the given description, if the layout has
        // no view with that id or the view is of the wrong type.
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTablayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mTv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTv_month'", TextView.class);
        target.mTv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTv_year'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_myShipRecord, "method 'actionMyShipRecord'");
        // The view is kept so that unbind can remove the listener it sets.
        shipRecordView = view;
        view.setOnClickListener(new ShipRecordClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTablayout = null;
        target.mViewPager = null;
        target.mTv_month = null;
        target.mTv_year = null;

        shipRecordView.setOnClickListener(null);
        shipRecordView = null;
        this.target = null;
    }
}
