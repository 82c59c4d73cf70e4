/*
 * Defines what the detail presenter and its callback need from the screen: the order id to cancel
 * and a notice when cancelling succeeds.
 */
package com.pritanix.zjdl.ui.orderDetail;

import com.pritanix.zjdl.ui.base.BaseView;

interface OrderDetailView extends BaseView {
    String getOrderId();

    void onCancelSucceeded();
}
