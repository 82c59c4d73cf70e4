/*
 * Wraps a call to finish on the order-detail activity so onCancelSucceeded can post it with a
 * delay.
 */
package com.pritanix.zjdl.ui.orderDetail;

class OrderDetailFinishRunnable implements Runnable {

    final OrderDetailActivity activity;

    OrderDetailFinishRunnable(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
