/*
 * Loads the complaint result for the view's order. It shows the loading dialog, sends the request
 * with the session token, and registers it through addSubscription. LoadDataSubscriber shows the
 * data or the error.
 */
package com.pritanix.zjdl.ui.complainAccept;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

class ComplainAcceptPresenter
        extends BasePresenter<ComplainAcceptView> {
    public void loadData() {
        view.showLoading();
        addSubscription(ApiClient.getComplaintResult(
                UserSession.getInstance().getToken(),
                view.getOrderId())
                .subscribe(new LoadDataSubscriber(this)));
    }
}
