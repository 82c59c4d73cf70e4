/*
 * Subscriber for a collect request's BaseResultBean. All three callbacks have empty bodies, so no
 * outcome changes the view or stops a loading indicator.
 */
package com.pritanix.zjdl.ui.main.product.selling;

import com.pritanix.zjdl.bean.BaseResultBean;

import rx.Subscriber;

class CollectCallback extends Subscriber<BaseResultBean> {
    final SellingPresenter presenter;

    CollectCallback(SellingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseResultBean bean) {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onCompleted() {
    }
}
