/*
 * Receives the collected-products count response for HomePresenter and passes the number to the
 * view only when ApiClient.isSuccess accepts the response code; other codes, errors and completion
 * change nothing.
 */
package com.pritanix.zjdl.ui.main.home;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.CollectNumBean;

class CollectNumObserver extends rx.Subscriber<CollectNumBean> {
    final HomePresenter presenter;

    CollectNumObserver(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(CollectNumBean bean) {
        if (!ApiClient.isSuccess(bean.getCode())) {
            return;
        }
        presenter.view.showCollectNum(bean.getData().getNumber());
    }

    @Override
    public void onError(Throwable throwable) {
        //nothing
    }

    @Override
    public void onCompleted() {
        //nothing
    }
}
