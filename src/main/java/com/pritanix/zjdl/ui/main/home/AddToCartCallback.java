/*
 * Reports an add-to-cart result with a toast, and on success asks the view to reload the cart
 * count.
 */
package com.pritanix.zjdl.ui.main.home;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.BaseResultBean;

class AddToCartCallback extends rx.Subscriber<BaseResultBean> {
    final HomePresenter presenter;

    AddToCartCallback(HomePresenter homePresenter) {
        presenter = homePresenter;
    }

    @Override
    public void onError(Throwable throwable) {
        presenter.view.showToast("加入购物车失败!");
        // Both the error and result paths end in showEmpty, which hides the progress bar that
        // HomeFragment.onAddToCart showed.
        presenter.view.showEmpty();
    }

    @Override
    public void onNext(BaseResultBean result) {
        String telCode = result.getCode();
        if (ApiClient.isSuccess(telCode)) {
            presenter.view.showToast("加入购物车成功!");
            presenter.view.refreshShopcarNum();
        } else {
            // A failure code shows the server message, passed through ApiClient.toDisplayMessage.
            presenter.view.showToast(ApiClient.toDisplayMessage(result.getMsg()));
        }
        presenter.view.showEmpty();
    }

    @Override
    public void onCompleted() {
    }
}
