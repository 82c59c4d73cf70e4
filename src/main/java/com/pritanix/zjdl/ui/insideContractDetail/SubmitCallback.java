/*
 * Handles the editOrder response started by InsideContractDetailPresenter.submit. On a success
 * code it toasts the server message and notifies the view through onSubmitSuccess.
 */
package com.pritanix.zjdl.ui.insideContractDetail;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.BaseResultBean;

import rx.Subscriber;

class SubmitCallback extends Subscriber<BaseResultBean> {

    final InsideContractDetailPresenter presenter;

    SubmitCallback(InsideContractDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        // Errors show the same fixed toast text as DetailInfoCallback.
        presenter.view.showToast("\u83b7\u53d6\u6570\u636e\u5931\u8d25!");
        presenter.view.showEmpty();
    }

    @Override
    public void onNext(BaseResultBean resultBean) {
        if (ApiClient.isSuccess(resultBean.getCode())) {
            // On success the raw message is shown, whereas failure messages pass through
            // ApiClient.toDisplayMessage first.
            presenter.view.showToast(resultBean.getMsg());
            presenter.view.onSubmitSuccess();
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(resultBean.getMsg()));
        }
        presenter.view.showEmpty();
    }
}
