/*
 * Requests contract orders for the session token and the view's title, registers the subscription
 * with the base presenter, and passes results to ListResultCallback.
 */
package com.pritanix.zjdl.ui.insideContractOrder;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

class InsideContractOrderPresenter extends BasePresenter<InsideContractOrderView>{

    public void loadList() {
        addSubscription(ApiClient.getInsideContractOrders(UserSession.getInstance().getToken(),view.getTitle())
                .subscribe(new ListResultCallback(InsideContractOrderPresenter.this)));
    }
}
