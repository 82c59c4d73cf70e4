/*
 * Passes clicks on the detail screen's download control to actionDownload, and ButterKnife's
 * debouncing base class drops rapid repeat clicks.
 */
package com.pritanix.zjdl.ui.orderDetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailDownloadClickListener extends DebouncingOnClickListener {

    final OrderDetailActivity_ViewBinding binding;
    final OrderDetailActivity activity;

    OrderDetailDownloadClickListener(OrderDetailActivity_ViewBinding binding, OrderDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionDownload(view);
    }
}
