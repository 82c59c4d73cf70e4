package com.pritanix.zjdl.ui.main.home;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.AdjustPriceListBean;

/**
 * Only a success code pushes the list. A Throwable, c() and other codes change nothing on screen.
 */
class AdjustPriceCallback extends g.o<AdjustPriceListBean> {
    final HomePresenter presenter;

    AdjustPriceCallback(HomePresenter homePresenter) {
        presenter = homePresenter;
    }

    @Override
    public void a(Throwable throwable) {
    }

    @Override
    public void c() {
    }

    @Override
    public void a(AdjustPriceListBean result) {
        if (ApiClient.isSuccess(result.getCode())) {
            presenter.view.showAdjustPrices(result.getData());
        }
    }
}
