/*
 * Turns the price-list response into one price for the order-alter view: the first list entry on
 * success, and null in every other case, followed by hiding the loading indicator.
 */
package com.pritanix.zjdl.ui.orderAlter;

import com.pritanix.zjdl.bean.CheTiPriceListBean;
import com.pritanix.zjdl.api.ApiClient;

import rx.Subscriber;

class OrderAlterPriceCallback extends Subscriber<CheTiPriceListBean> {

    final OrderAlterPresenter presenter;

    OrderAlterPriceCallback(OrderAlterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        presenter.view.showEmpty();
        // Errors are reported as a null price too, so the view handles failure and "no price" in
        // the same path.
        presenter.view.onPriceLoaded(null);
    }

    @Override
    public void onNext(CheTiPriceListBean item) {
        if (ApiClient.isSuccess(item.getCode())) {
            // A missing or empty list counts as no price even when the response code is a success.
            if (item.getData() != null && item.getData().size() > 0) {
                presenter.view.onPriceLoaded(item.getData().get(0));
            } else {
                presenter.view.onPriceLoaded(null);
            }
        } else {
            presenter.view.onPriceLoaded(null);
        }
        presenter.view.showEmpty();
    }

    @Override
    public void onCompleted() {
    }
}
