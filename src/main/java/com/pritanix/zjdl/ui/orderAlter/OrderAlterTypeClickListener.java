/*
 * Passes clicks on the order-alter pickup-type control to actionGetType on the activity, and
 * ButterKnife's debouncing base class drops rapid repeat clicks.
 */
package com.pritanix.zjdl.ui.orderAlter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderAlterTypeClickListener extends DebouncingOnClickListener {

    final OrderAlterActivity_ViewBinding binding;
    final OrderAlterActivity activity;

    OrderAlterTypeClickListener(OrderAlterActivity_ViewBinding binding, OrderAlterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionGetType(view);
    }
}
