/*
 * OrderSureActivity_ViewBinding puts this click handler on the edit label. The debouncing base
 * class filters out rapid repeat clicks before doClick passes the view on to actionEditInfo.
 */
package com.pritanix.zjdl.ui.orderSure;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditClickListener extends DebouncingOnClickListener {
    final OrderSureActivity_ViewBinding binding;
    final OrderSureActivity activity;

    EditClickListener(OrderSureActivity_ViewBinding binding, OrderSureActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.actionEditInfo(p0);
    }
}
