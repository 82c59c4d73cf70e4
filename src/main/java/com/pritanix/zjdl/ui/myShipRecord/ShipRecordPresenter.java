/*
 * Loads the user's ship records. The session token is sent as the uid, and the result is handed to
 * a ShipRecordObserver.
 */
package com.pritanix.zjdl.ui.myShipRecord;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

class ShipRecordPresenter extends BasePresenter<ShipRecordView>{

    public void loadRecords() {
        view.showLoading();
        String uid= UserSession.getInstance().getToken();

        // The subscription is passed to addSubscription so the base presenter holds it.
        addSubscription(ApiClient
        .getShipRecords(uid)
        .subscribe(new ShipRecordObserver(this)));
    }
}
