/*
 * Sends the cancel request for the id the view reports, together with the session token, after
 * showing loading. OrderDetailCancelCallback handles the reply.
 */
package com.pritanix.zjdl.ui.orderDetail;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    public void cancelOrder() {
        view.showLoading();
        addSubscription(ApiClient.cancelOrder(UserSession.getInstance().getToken()
                , view.getOrderId())
                .subscribe(new OrderDetailCancelCallback(this)));
    }
}
