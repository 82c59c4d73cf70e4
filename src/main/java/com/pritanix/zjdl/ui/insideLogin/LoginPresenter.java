/*
 * Presenter that shows loading, then sends the view's account and password to the login API and
 * hands the reply to LoginCallback.
 */
package com.pritanix.zjdl.ui.insideLogin;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.ui.base.BasePresenter;

class LoginPresenter extends BasePresenter<InsideLoginView> {
    public void login() {
        view.showLoading();
        addSubscription(ApiClient.login(view.getUserName(), view.getPassword(), "1").subscribe(new LoginCallback(this)));
    }
}
