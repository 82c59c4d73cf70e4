/*
 * RxJava subscriber for the login request. On a success code it saves the returned user info and
 * the typed account name to the session, then asks the view to navigate. Other codes and errors
 * show a toast, and every path ends by clearing the loading state.
 */
package com.pritanix.zjdl.ui.insideLogin;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.LoginResultBean;
import com.pritanix.zjdl.session.UserSession;

import rx.Subscriber;

class LoginCallback extends Subscriber<LoginResultBean> {

    final LoginPresenter presenter;

    LoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(LoginResultBean model) {
        if (ApiClient.isSuccess(model.getCode())) {
            presenter.view.showToast("登录成功!");
            // User info must be saved before navigateToHome, which reads the type name from the
            // session to choose the next screen.
            UserSession.getInstance().saveUserInfo(model.getData());
            // Stores the typed account so the next login screen can prefill it.
            UserSession.getInstance().setLoginInsideName(presenter.view.getUserName());
            presenter.view.navigateToHome();
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(model.getMsg()));
        }
        // Runs after navigation as well, so the loading dialog is dismissed even though the
        // activity is finishing.
        presenter.view.showEmpty();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Errors skip onNext, so the loading state is cleared here too.
        presenter.view.showToast("登录失败!");
        presenter.view.showEmpty();
    }

    @Override
    public void onCompleted() {

    }
}
