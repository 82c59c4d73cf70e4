/*
 * Wraps a call to finish on the order-alter activity so it can be posted to a view or handler and
 * run later.
 */
package com.pritanix.zjdl.ui.orderAlter;

class OrderAlterFinishRunnable implements Runnable {

    final OrderAlterActivity activity;

    OrderAlterFinishRunnable(OrderAlterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
