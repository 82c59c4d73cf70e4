/*
 * Handles the login response. On a success code it toasts, saves the returned user data and the
 * typed login name, then calls onLoginSuccess; otherwise it toasts the server message. Both
 * outcomes and errors end with showEmpty, which closes the loading dialog.
 */
package com.pritanix.zjdl.ui.login;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.LoginResultBean;
import com.pritanix.zjdl.session.UserSession;

import reactive.ApiCallback;

class LoginSubscriber extends ApiCallback<LoginResultBean> {
    final LoginPresenter presenter;

    LoginSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable th) {
        th.printStackTrace();
        presenter.view.showToast("登录失败!");
        presenter.view.showEmpty();
    }

    @Override
    public void onSuccess(LoginResultBean result) {
        if (ApiClient.isSuccess(result.getCode())) {
            presenter.view.showToast("登录成功!");
            UserSession.getInstance().saveUserInfo(result.getData());
            // Read from the field when the response arrives.
            UserSession.getInstance().setLoginName(presenter.view.getUserName());
            presenter.view.onLoginSuccess();
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(result.getMsg()));
        }

        presenter.view.showEmpty();
    }

    @Override
    public void onCompleted() {

    }
}
