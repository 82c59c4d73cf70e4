/*
 * Forwards a tap on its view to holder.actionCoupon; the Butter Knife debouncing base ignores
 * clicks that come too quickly after one it has already accepted.
 */
package com.pritanix.zjdl.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponClickListener extends DebouncingOnClickListener {
    final OrderSureListAdapter$ViewHolder_ViewBinding binding;
    final OrderSureListAdapter.ViewHolder holder;

    CouponClickListener(OrderSureListAdapter$ViewHolder_ViewBinding binding, OrderSureListAdapter.ViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.actionCoupon(view);
    }
}
