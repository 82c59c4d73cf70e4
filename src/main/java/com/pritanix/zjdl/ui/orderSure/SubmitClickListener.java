/*
 * ViewBinding puts this debounced click handler on the submit button. It filters rapid repeat taps
 * and passes the view on to actionSubmit.
 */
package com.pritanix.zjdl.ui.orderSure;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
    final OrderSureActivity_ViewBinding binding;
    final OrderSureActivity activity;

    SubmitClickListener(OrderSureActivity_ViewBinding binding, OrderSureActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.actionSubmit(p0);
    }
}
