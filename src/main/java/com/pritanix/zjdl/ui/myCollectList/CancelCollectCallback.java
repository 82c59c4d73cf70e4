/*
 * Subscribes to the remove-collect request started by CollectListPresenter.removeCollect, and
 * holds that presenter so its handlers can reach the view.
 */
package com.pritanix.zjdl.ui.myCollectList;

import com.pritanix.zjdl.bean.BaseResultBean;

import rx.Subscriber;

class CancelCollectCallback extends Subscriber<BaseResultBean> {
    private final CollectListPresenter presenter;

    CancelCollectCallback(CollectListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(BaseResultBean data) {

    }
}
