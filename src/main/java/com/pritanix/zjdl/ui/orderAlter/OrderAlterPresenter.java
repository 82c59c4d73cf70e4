/*
 * Starts the two network requests of the order-alter screen: a price lookup for a given point and
 * an order update whose fields are all read back from the view. Each request shows the loading
 * indicator first and leaves hiding it to its callback.
 */
package com.pritanix.zjdl.ui.orderAlter;

import android.text.TextUtils;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

class OrderAlterPresenter extends BasePresenter<OrderAlterView> {

    public void searchPrice(String point) {
        // An empty or null point sends no request and does not show the loading indicator.
        if (TextUtils.isEmpty(point)) return;
        view.showLoading();
        addSubscription(ApiClient.getCheTiPrices(point)
                .subscribe(new OrderAlterPriceCallback(this)));
    }

    public void submitOrder() {
        view.showLoading();
        addSubscription(ApiClient.updateOrderShipping(UserSession.getInstance().getToken()
                , view.getOrderId()
                , view.getNumber()
                , view.getGetTypeCode()
                , view.getShipId()
                , view.getNote()
                , view.getDestination())
                .subscribe(new OrderAlterSubmitCallback(this)));
    }
}
