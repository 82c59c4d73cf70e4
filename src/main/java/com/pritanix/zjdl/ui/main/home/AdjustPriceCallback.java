package com.pritanix.zjdl.ui.main.home;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.AdjustPriceListBean;

/**
 * Only a success code pushes the list. A Throwable, onCompleted() and other codes change nothing on
 * screen.
 */
class AdjustPriceCallback extends rx.Subscriber<AdjustPriceListBean> {
    final HomePresenter presenter;

    AdjustPriceCallback(HomePresenter homePresenter) {
        presenter = homePresenter;
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(AdjustPriceListBean result) {
        if (ApiClient.isSuccess(result.getCode())) {
            presenter.view.showAdjustPrices(result.getData());
        }
    }
}
