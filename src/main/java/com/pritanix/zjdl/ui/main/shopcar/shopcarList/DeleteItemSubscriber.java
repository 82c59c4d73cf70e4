/*
 * Reports a finished cart-item deletion by passing the deleted key to onDeleteFinished, where the
 * fragment shows the empty-cart layout if the adapter holds no rows.
 */
package com.pritanix.zjdl.ui.main.shopcar.shopcarList;

import com.pritanix.zjdl.bean.BaseResultBean;

import rx.Subscriber;

class DeleteItemSubscriber extends Subscriber<BaseResultBean> {
    final ShopcarListPresenter presenter;
    final String itemId;

    DeleteItemSubscriber(ShopcarListPresenter presenter, String itemId) {
        this.presenter = presenter;
        this.itemId = itemId;
    }

    @Override
    public void onNext(BaseResultBean bean) {
        presenter.view.onDeleteFinished(itemId);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
