/*
 * Subscriber whose callbacks do nothing; updateCart uses it so the checkout request is subscribed
 * and registered with addSubscription while no result reaches the view.
 */
package com.pritanix.zjdl.ui.main.shopcar.shopcarList;

import com.pritanix.zjdl.bean.BaseResultBean;

import rx.Subscriber;

class EmptySubscriber extends Subscriber<BaseResultBean> {
    final ShopcarListPresenter presenter;

    EmptySubscriber(ShopcarListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseResultBean bean) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
