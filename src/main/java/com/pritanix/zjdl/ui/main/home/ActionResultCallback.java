package com.pritanix.zjdl.ui.main.home;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.BaseResultBean;

/**
 * Reports only success codes to the view, through onRequestSuccess, which HomeFragment leaves
 * empty.
 */
class ActionResultCallback extends g.o<BaseResultBean> {
    final HomePresenter presenter;

    ActionResultCallback(HomePresenter homePresenter) {
        presenter = homePresenter;
    }

    @Override
    public void a(Throwable throwable) {
    }

    @Override
    public void c() {
    }

    @Override
    public void a(BaseResultBean result) {
        if (ApiClient.isSuccess(result.getCode())) {
            presenter.view.onRequestSuccess();
        }
    }
}
