/*
 * Receives the app version response for HomePresenter and forwards its data to the view's
 * showVersion only when ApiClient.isSuccess accepts the response code; other codes, errors and
 * completion leave the view untouched.
 */
package com.pritanix.zjdl.ui.main.home;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.VersionResultBean;

class VersionObserver extends rx.Subscriber<VersionResultBean> {
    final HomePresenter presenter;

    VersionObserver(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(VersionResultBean bean) {
        if (!ApiClient.isSuccess(bean.getCode())) {
            return;
        }
        presenter.view.showVersion(bean.getData());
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
