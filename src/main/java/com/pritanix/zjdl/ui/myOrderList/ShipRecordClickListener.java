/*
 * Click handler from MyOrderListActivity_ViewBinding. DebouncingOnClickListener ignores clicks
 * that come in too quickly one after another, and doClick sends the rest to actionMyShipRecord.
 */
package com.pritanix.zjdl.ui.myOrderList;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShipRecordClickListener extends DebouncingOnClickListener {
    final MyOrderListActivity_ViewBinding binding;
    final MyOrderListActivity activity;

    ShipRecordClickListener(MyOrderListActivity_ViewBinding binding, MyOrderListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionMyShipRecord(view);
    }
}
