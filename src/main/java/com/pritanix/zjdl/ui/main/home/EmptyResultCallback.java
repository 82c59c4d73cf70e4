/*
 * Ignores every event, so a request subscribed with it runs, but its result, completion and any
 * error leave the screen unchanged.
 */
package com.pritanix.zjdl.ui.main.home;

import com.pritanix.zjdl.bean.BaseResultBean;

class EmptyResultCallback extends rx.Subscriber<BaseResultBean> {
    final HomePresenter presenter;

    EmptyResultCallback(HomePresenter homePresenter) {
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
    }
}
