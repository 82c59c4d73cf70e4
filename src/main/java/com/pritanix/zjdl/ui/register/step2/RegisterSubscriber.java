/*
 * Receives the registration response. On success it shows a toast and closes the page; a server
 * error code shows the server's message; a failed request shows a failure toast.
 */
package com.pritanix.zjdl.ui.register.step2;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.BaseResultBean;

import rx.Subscriber;

class RegisterSubscriber extends Subscriber<BaseResultBean> {

    final RegisterPresenter presenter;

    RegisterSubscriber(RegisterPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showToast("注册失败!");
        presenter.view.showEmpty();
    }

    @Override
    public void onNext(BaseResultBean dataBean) {
        if(ApiClient.isSuccess(dataBean.getCode())){
            presenter.view.showToast("注册成功!");
            presenter.view.closePage();
        }else{
            presenter.view.showToast(ApiClient.toDisplayMessage(dataBean.getMsg()));
        }
        // Runs in both branches, so the loading dialog is dismissed whatever the code.
        presenter.view.showEmpty();
    }

    @Override
    public void onCompleted() {

    }
}
