/*
 * Handles the reply to OrderSurePresenter.loadDraftProducts. On success the drafts go to
 * showDraftProducts, along with the index and size this object was built with. On a non-success
 * code or an error, removeItem is called with that same index instead. Loading is hidden on every
 * path.
 */
package com.pritanix.zjdl.ui.orderSure;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.DraftListBean;

import rx.Subscriber;

class DraftProductCallback extends Subscriber<DraftListBean> {
    final OrderSurePresenter presenter;
    final int index;
    final int size;

    DraftProductCallback(OrderSurePresenter presenter, int index, int size) {
        this.presenter = presenter;
        this.index = index;
        this.size = size;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        this.presenter.view.removeItem(this.index);
        this.presenter.view.hideLoading();
    }

    @Override
    public void onNext(DraftListBean response) {
        if (ApiClient.isSuccess(response.getCode())) {
            this.presenter.view.showDraftProducts(response.getData(), this.index, this.size);
        } else {
            this.presenter.view.removeItem(this.index);
        }
        this.presenter.view.hideLoading();
    }

    @Override
    public void onCompleted() {
    }
}
