/*
 * Reports the result of the order-alter submit. Success shows the server message and calls
 * onAlterSuccess; a failure code shows the message converted by ApiClient; the loading indicator
 * is hidden after any response or error.
 */
package com.pritanix.zjdl.ui.orderAlter;

import com.pritanix.zjdl.bean.BaseResultBean;
import com.pritanix.zjdl.api.ApiClient;

import rx.Subscriber;

class OrderAlterSubmitCallback extends Subscriber<BaseResultBean> {

    final OrderAlterPresenter presenter;

    OrderAlterSubmitCallback(OrderAlterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        // Transport errors show a fixed failure toast rather than any server text.
        presenter.view.showToast("修改订单失败!");
        presenter.view.showEmpty();
    }

    @Override
    public void onNext(BaseResultBean item) {
        if (ApiClient.isSuccess(item.getCode())) {
            presenter.view.showToast(item.getMsg());
            presenter.view.onAlterSuccess();
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(item.getMsg()));
        }
        presenter.view.showEmpty();
    }

    @Override
    public void onCompleted() {
    }
}
