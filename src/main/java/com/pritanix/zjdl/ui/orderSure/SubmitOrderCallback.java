/*
 * Handles the order submission reply. Success shows a toast and calls onOrderSubmitted, which
 * finishes the screen. A non-success code shows the server's message, and an error shows a fixed
 * failure toast. Every path hides loading, which also closes the dialog opened before submitting.
 */
package com.pritanix.zjdl.ui.orderSure;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.BaseResultBean;

import rx.Subscriber;

class SubmitOrderCallback extends Subscriber<BaseResultBean> {
    final OrderSurePresenter presenter;

    SubmitOrderCallback(OrderSurePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        this.presenter.view.hideLoading();
        this.presenter.view.showToast("下单失败!");
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(BaseResultBean response) {
        if (ApiClient.isSuccess(response.getCode())) {
            this.presenter.view.showToast("下单成功!");
            this.presenter.view.onOrderSubmitted();
        } else {
            this.presenter.view.showToast(ApiClient.toDisplayMessage(response.getMsg()));
        }
        this.presenter.view.hideLoading();
    }
}
