/*
 * Handles the reply to the price-list request started by OrderSurePresenter.loadCheTiPrices. On
 * success the list goes to the view. On a non-success code or an error the view gets null instead.
 * The type given at construction is passed back each time, so the view can match the reply to its
 * request.
 */
package com.pritanix.zjdl.ui.orderSure;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.CheTiPriceListBean;

import rx.Subscriber;

class CheTiPriceCallback extends Subscriber<CheTiPriceListBean> {
    final OrderSurePresenter presenter;
    final int type;

    CheTiPriceCallback(OrderSurePresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        this.presenter.view.hideLoading();
        // On the error path the loading indicator is hidden before the null result is delivered;
        // onNext hides it afterwards.
        this.presenter.view.showCheTiPrices(null, this.type);
    }

    @Override
    public void onNext(CheTiPriceListBean response) {
        if (ApiClient.isSuccess(response.getCode())) {
            this.presenter.view.showCheTiPrices(response.getData(), this.type);
        } else {
            this.presenter.view.showCheTiPrices(null, this.type);
        }
        this.presenter.view.hideLoading();
    }

    @Override
    public void onCompleted() {
    }
}
