/*
 * Handles the reset-password response. On success it tells the user to log in with the new
 * password and closes the screen.
 */
package com.pritanix.zjdl.ui.forgetPassword;

import com.pritanix.zjdl.bean.BaseResultBean;
import com.pritanix.zjdl.api.ApiClient;

import rx.Subscriber;

class ResetPasswordObserver extends Subscriber<BaseResultBean> {

    final ForgetPasswordPresenter presenter;

    ResetPasswordObserver(ForgetPasswordPresenter p) {
        super();
        presenter = p;
    }

    @Override
    public void onNext(BaseResultBean bean) {
        if (ApiClient.isSuccess(bean.getCode())) {
            presenter.view.showToast("修改密码成功，请使用新密码进行登录!");
            presenter.view.finishPage();
        } else {
            // On refusal the screen stays open with the server message, so the user can correct
            // the input and submit again.
            presenter.view.showToast(ApiClient.toDisplayMessage(bean.getMsg()));
        }
        presenter.view.showEmpty();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable error) {
        // Errors skip onNext, so this path also shows a message and closes the loading dialog.
        presenter.view.showToast("修改密码失败!");
        presenter.view.showEmpty();
    }

}
