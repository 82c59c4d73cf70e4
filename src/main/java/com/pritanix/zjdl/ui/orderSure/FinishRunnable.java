/*
 * Closes OrderSureActivity when run; onOrderSubmitted schedules it 150 ms after a successful
 * order.
 */
package com.pritanix.zjdl.ui.orderSure;

class FinishRunnable implements Runnable {
    final OrderSureActivity activity;

    FinishRunnable(OrderSureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
