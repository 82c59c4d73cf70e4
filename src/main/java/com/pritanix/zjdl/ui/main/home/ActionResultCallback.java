/*
 * A success code calls the view's onRequestSuccess. Errors, completion and failure codes are
 * ignored, so nothing on screen changes for them.
 */
package com.pritanix.zjdl.ui.main.home;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.BaseResultBean;

class ActionResultCallback extends rx.Subscriber<BaseResultBean> {
    final HomePresenter presenter;

    ActionResultCallback(HomePresenter homePresenter) {
        presenter = homePresenter;
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(BaseResultBean result) {
        if (ApiClient.isSuccess(result.getCode())) {
            presenter.view.onRequestSuccess();
        }
    }
}
