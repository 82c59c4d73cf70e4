/*
 * Receives the add-to-cart result for SellingPresenter and reports it through the presenter's view
 * as a toast.
 */
package com.pritanix.zjdl.ui.main.product.selling;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.BaseResultBean;

import rx.Subscriber;

class AddToCartCallback extends Subscriber<BaseResultBean> {
    final SellingPresenter presenter;

    AddToCartCallback(SellingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable error) {
        this.presenter.view.showToast("加入购物车失败!");
        // In Rx, onError ends the stream without onCompleted, so showEmpty runs here too. This
        // clears the loading view that onAddToCart put up.
        this.presenter.view.showEmpty();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(BaseResultBean bean) {
        if (ApiClient.isSuccess(bean.getCode())) {
            this.presenter.view.showToast("加入购物车成功!");
            // On success, the fragment's refreshProducts calls presenter.loadCollectNum rather
            // than reloading the product list.
            this.presenter.view.refreshProducts();
        } else {
            this.presenter.view.showToast(ApiClient.toDisplayMessage(bean.getMsg()));
        }

        this.presenter.view.showEmpty();
    }
}
