/*
 * Passes clicks on the detail screen's complain control to actionComplain, and ButterKnife's
 * debouncing base class drops rapid repeat clicks.
 */
package com.pritanix.zjdl.ui.orderDetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailComplainClickListener extends DebouncingOnClickListener {

    final OrderDetailActivity_ViewBinding binding;
    final OrderDetailActivity activity;

    OrderDetailComplainClickListener(OrderDetailActivity_ViewBinding binding, OrderDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionComplain(view);
    }
}
