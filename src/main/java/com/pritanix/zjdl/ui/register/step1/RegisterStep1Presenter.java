/*
 * Sends the register SMS-code request for a phone number. It shows loading first, then subscribes
 * an AuthCodeSubscriber and hands the subscription to the base presenter.
 */
package com.pritanix.zjdl.ui.register.step1;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.ui.base.BasePresenter;

class RegisterStep1Presenter extends BasePresenter<RegisterStep1View> {
    public void requestAuthCode(String phone) {
        view.showLoading();
        addSubscription(ApiClient.sendSmsCode(phone,"register_auth_code")
                .subscribe(new AuthCodeSubscriber(this)));
    }
}
