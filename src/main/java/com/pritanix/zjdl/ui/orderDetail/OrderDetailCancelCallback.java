/*
 * Handles the cancel-order response for the detail screen. Success shows a fixed toast and calls
 * onCancelSucceeded, a failure code shows the message converted by ApiClient, and the loading
 * indicator is hidden on every path.
 */
package com.pritanix.zjdl.ui.orderDetail;

import com.pritanix.zjdl.bean.BaseResultBean;
import com.pritanix.zjdl.api.ApiClient;

import rx.Subscriber;

class OrderDetailCancelCallback extends Subscriber<BaseResultBean> {

    final OrderDetailPresenter presenter;

    OrderDetailCancelCallback(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        // Transport errors only hide loading, with no toast, and the order stays on screen
        // unchanged.
        presenter.view.showEmpty();
    }

    @Override
    public void onNext(BaseResultBean item) {
        if (ApiClient.isSuccess(item.getCode())) {
            presenter.view.showToast("取消订单成功!");
            presenter.view.onCancelSucceeded();
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(item.getMsg()));
        }
        presenter.view.showEmpty();
    }

    @Override
    public void onCompleted() {
    }
}
