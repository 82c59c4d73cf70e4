/*
 * Receives the contact-settings response and, when ApiClient.isSuccess accepts the code, stores
 * the service phone, minimum and maximum buy tonnage and wallet percent in the UserSession
 * singleton. Nothing is sent to the view: the values are only kept in the session, and a failed
 * code, error or completion leaves them as they were.
 */
package com.pritanix.zjdl.ui.main.home;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.ContactInfoBean;
import com.pritanix.zjdl.bean.ContactInfoResultBean;
import com.pritanix.zjdl.session.UserSession;

class ContactInfoObserver extends rx.Subscriber<ContactInfoResultBean> {
    final HomePresenter presenter;

    ContactInfoObserver(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ContactInfoResultBean bean) {
        if (!ApiClient.isSuccess(bean.getCode())) {
            return;
        }
        ContactInfoBean data = bean.getData();
        UserSession.getInstance().saveSettings(data.getService_tel(), data.getMin_buy_tonnage(),
                data.getMax_buy_tonnage(),
                data.getWallet_percent());
    }

    @Override
    public void onError(Throwable throwable) {
        //nothing
    }

    @Override
    public void onCompleted() {
        //nothing
    }
}
