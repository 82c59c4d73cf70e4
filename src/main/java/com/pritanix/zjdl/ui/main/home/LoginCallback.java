/*
 * On a success code, stores the returned user data in UserSession and then tells the view, which
 * HomeFragment turns into a local user-info broadcast. Errors and other codes change nothing.
 */
package com.pritanix.zjdl.ui.main.home;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.LoginResultBean;
import com.pritanix.zjdl.session.UserSession;

class LoginCallback extends rx.Subscriber<LoginResultBean> {
    final HomePresenter presenter;

    LoginCallback(HomePresenter homePresenter) {
        presenter = homePresenter;
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(LoginResultBean result) {
        if (ApiClient.isSuccess(result.getCode())) {
            UserSession.getInstance().saveUserInfo(result.getData());
            presenter.view.onUserInfoUpdated();
        }
    }
}
