/*
 * Handles the SMS code request. On success it shows a toast and calls onVerifyCodeSent, which
 * starts the dialog's countdown. A non-success code or an error only shows a toast, so no
 * countdown starts. Loading is hidden on every path.
 */
package com.pritanix.zjdl.ui.orderSure;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.BaseResultBean;

import rx.Subscriber;

class VerifyCodeCallback extends Subscriber<BaseResultBean> {
    final OrderSurePresenter presenter;

    VerifyCodeCallback(OrderSurePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.showToast("获取验证码失败!");
        this.presenter.view.hideLoading();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(BaseResultBean response) {
        if (ApiClient.isSuccess(response.getCode())) {
            this.presenter.view.showToast("获取验证码成功，请耐心等待接收短信!");
            this.presenter.view.onVerifyCodeSent();
        } else {
            this.presenter.view.showToast(ApiClient.toDisplayMessage(response.getMsg()));
        }
        this.presenter.view.hideLoading();
    }
}
