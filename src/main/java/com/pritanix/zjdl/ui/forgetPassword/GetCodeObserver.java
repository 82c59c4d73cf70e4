/*
 * Handles the SMS code response for ForgetPasswordPresenter and reaches the screen through the
 * presenter's view field.
 */
package com.pritanix.zjdl.ui.forgetPassword;

import com.pritanix.zjdl.bean.BaseResultBean;
import com.pritanix.zjdl.api.ApiClient;

import rx.Subscriber;

class GetCodeObserver extends Subscriber<BaseResultBean> {

    final ForgetPasswordPresenter presenter;

    GetCodeObserver(ForgetPasswordPresenter p) {
        super();
        presenter = p;
    }

    @Override
    public void onNext(BaseResultBean bean) {
        // The label countdown starts only on success; otherwise the server message is converted
        // and shown.
        if (ApiClient.isSuccess(bean.getCode())) {
            presenter.view.showToast("获取验证码成功，请耐心等待接收短信!");
            presenter.view.startCountdown();
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(bean.getMsg()));
        }
        // Runs after both branches, so the loading dialog from sendAuthCode closes whether the
        // code was sent or refused.
        presenter.view.showEmpty();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable error) {
        // Errors come here instead of onNext, so this path also closes the dialog.
        presenter.view.showToast("获取验证码失败!");
        presenter.view.showEmpty();
    }

}
