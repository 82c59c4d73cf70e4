/*
 * Issues the two password-reset network calls. Each one shows loading, reads the current input
 * from the view and passes the subscription to addSubscription. GetCodeObserver or
 * ResetPasswordObserver then handles the result.
 */
package com.pritanix.zjdl.ui.forgetPassword;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.ui.base.BasePresenter;

class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {

    public void sendAuthCode() {
        view.showLoading();
        addSubscription(ApiClient.sendSmsCode(view.getPhone(), "forget_auth_code")
                .subscribe(new GetCodeObserver(this))
        );
    }

    public void resetPassword() {
        view.showLoading();
        addSubscription(ApiClient.resetPassword(view.getPhone(), view.getCode(), view.getPassword())
                .subscribe(new ResetPasswordObserver(this)));
    }

}
