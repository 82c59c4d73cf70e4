/*
 * Handles the reply to the SMS verify-code request from MemberInfoPresenter.requestVerifyCode. A
 * success code shows a toast and starts the get-code countdown. An error or a failure code shows a
 * message. The progress bar is hidden in every case.
 */
package com.pritanix.zjdl.ui.editMemberInfo;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.BaseResultBean;

import rx.Subscriber;

class GetCodeCallback extends Subscriber<BaseResultBean> {
    final MemberInfoPresenter presenter;

    GetCodeCallback(MemberInfoPresenter presenter) {
        this.presenter = presenter;
    }

    // completion needs no handling
    @Override
    public void onCompleted() {

    }

    // request failed
    @Override
    public void onError(Throwable throwable) {
        presenter.view.showToast("获取验证码失败!");
        presenter.view.showEmpty();
    }

    // response received
    @Override
    public void onNext(BaseResultBean baseResultBean) {
        if (ApiClient.isSuccess(baseResultBean.getCode())) {
            presenter.view.showToast("获取验证码成功，请耐心等待接收短信!");
            // Runs only on success, so a rejected or failed request never starts the countdown.
            presenter.view.startCountdown();
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(baseResultBean.getMsg()));
        }
        presenter.view.showEmpty();
    }
}
