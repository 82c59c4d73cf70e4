/*
 * Delivers the advert list to the view on a success code; other codes are dropped silently.
 */
package com.pritanix.zjdl.ui.main.home;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.AdvertListResultBean;

class AdvertListCallback extends rx.Subscriber<AdvertListResultBean> {
    final HomePresenter presenter;

    AdvertListCallback(HomePresenter homePresenter) {
        presenter = homePresenter;
    }

    @Override
    public void onCompleted() {
        // In RxJava, completion and error are exclusive, so showEmpty runs only after a normal
        // end; an error just prints the stack trace.
        presenter.view.showEmpty();
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onNext(AdvertListResultBean result) {
        if (ApiClient.isSuccess(result.getCode())) {
            presenter.view.showAdverts(result.getData());
        }
    }
}
