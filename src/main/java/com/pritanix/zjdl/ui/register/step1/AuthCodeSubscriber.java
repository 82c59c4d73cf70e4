/*
 * Receives the response to a request for a registration SMS code. On completion or error the
 * loading dialog is dismissed. A code that ApiClient.isSuccess accepts shows a success toast and
 * starts the button countdown; any other code, or an error, shows a failure toast.
 */
package com.pritanix.zjdl.ui.register.step1;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.BaseResultBean;

import rx.Subscriber;

class AuthCodeSubscriber extends Subscriber<BaseResultBean> {
    /**
     * Each callback reaches the view through this presenter's view field.
     */
    final RegisterStep1Presenter presenter;

    AuthCodeSubscriber(RegisterStep1Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.showEmpty();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.view.showEmpty();
        presenter.view.showToast("获取验证码失败!");
    }

    @Override
    public void onNext(BaseResultBean baseResultBean) {
        if (ApiClient.isSuccess(baseResultBean.getCode())) {
            presenter.view.showToast("获取验证码成功，请耐心等待接收短信!");
            //按钮进入倒计时
            presenter.view.startCountDown();
        } else {
            presenter.view.showToast("获取验证码失败!");
        }
    }
}
