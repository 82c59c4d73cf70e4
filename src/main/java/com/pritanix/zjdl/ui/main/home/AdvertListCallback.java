package com.pritanix.zjdl.ui.main.home;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.AdvertListResultBean;

class AdvertListCallback extends g.o<AdvertListResultBean> {
    final HomePresenter presenter;

    AdvertListCallback(HomePresenter homePresenter) {
        presenter = homePresenter;
    }

    @Override
    public void c() {
        presenter.view.showEmpty();
    }

    @Override
    public void a(Throwable throwable) {
        // A Throwable is only printed: no toast, and showEmpty is not called here.
        throwable.printStackTrace();
    }

    @Override
    public void a(AdvertListResultBean result) {
        // Non-success codes leave the current adverts unchanged.
        if (ApiClient.isSuccess(result.getCode())) {
            presenter.view.showAdverts(result.getData());
        }
    }
}
