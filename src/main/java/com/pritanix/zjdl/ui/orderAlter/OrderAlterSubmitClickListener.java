/*
 * Passes clicks on the order-alter submit control to actionSubmit on the activity, and
 * ButterKnife's debouncing base class drops rapid repeat clicks.
 */
package com.pritanix.zjdl.ui.orderAlter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderAlterSubmitClickListener extends DebouncingOnClickListener {

    final OrderAlterActivity_ViewBinding binding;
    final OrderAlterActivity activity;

    OrderAlterSubmitClickListener(OrderAlterActivity_ViewBinding binding, OrderAlterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionSubmit(view);
    }
}
