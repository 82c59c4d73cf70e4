/*
 * Receives a count for SellingPresenter. Only when the response code is a success does it pass
 * data.number to the view's showMessage, which sets the cart number on MainActivity; errors are
 * silent.
 */
package com.pritanix.zjdl.ui.main.product.selling;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.CollectNumBean;

import rx.Subscriber;

class CollectNumCallback extends Subscriber<CollectNumBean> {
    final SellingPresenter presenter;

    CollectNumCallback(SellingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(CollectNumBean bean) {
        if (ApiClient.isSuccess(bean.getCode())) {
            this.presenter.view.showMessage(bean.getData().getNumber());
        }

    }
}
