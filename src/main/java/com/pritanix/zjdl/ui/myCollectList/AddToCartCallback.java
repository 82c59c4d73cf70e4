/*
 * Receives the result of the add-to-cart request started by CollectListPresenter.addToCart and
 * reports it through the presenter's view as a toast. It clears the list loading indicator in each
 * outcome.
 */
package com.pritanix.zjdl.ui.myCollectList;

import com.pritanix.zjdl.bean.BaseResultBean;
import com.pritanix.zjdl.api.ApiClient;

import rx.Subscriber;

class AddToCartCallback extends Subscriber<BaseResultBean> {
    private final CollectListPresenter presenter;

    AddToCartCallback(CollectListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showToast("加入购物车失败!");
        presenter.view.showEmpty();
    }

    @Override
    public void onNext(BaseResultBean data) {
        if (ApiClient.isSuccess(data.getCode())) {
            presenter.view.showAddedToCart();
            presenter.view.showToast("加入购物车成功!");
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(data.getMsg()));
        }
        // Runs after both branches, so the spinner shown by onAddToCart is cleared whether or not
        // the server accepted the item.
        presenter.view.showEmpty();
    }
}
