/*
 * Shows loading, sends the view's name and password to the login call, and hands the response to
 * LoginSubscriber.
 */
package com.pritanix.zjdl.ui.login;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.ui.base.BasePresenter;

class LoginPresenter extends BasePresenter<LoginView> {

    public void login() {
        view.showLoading();

        addSubscription(
                ApiClient.loginSimple(view.getUserName(), view.getPassword()).subscribe(
                        new LoginSubscriber(this)));
    }
}
