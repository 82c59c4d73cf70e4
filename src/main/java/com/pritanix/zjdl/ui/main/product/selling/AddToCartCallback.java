package com.pritanix.zjdl.ui.main.product.selling;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.BaseResultBean;

import g.o;

/**
 * Handles an add-to-cart result. It shows a toast for success, failure or the server message, and
 * reloads the cart count only on success.
 */
class AddToCartCallback extends o<BaseResultBean> {
    final SellingPresenter presenter;

    AddToCartCallback(SellingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Throwable error) {
        this.presenter.view.showToast("加入购物车失败!");
        this.presenter.view.showEmpty();
    }

    @Override
    public void c() {
    }

    @Override
    public void a(BaseResultBean bean) {
        if (ApiClient.isSuccess(bean.getCode())) {
            this.presenter.view.showToast("加入购物车成功!");
            this.presenter.view.refreshProducts();
        } else {
            this.presenter.view.showToast(ApiClient.toDisplayMessage(bean.getMsg()));
        }

        // Runs on every response so loading indicators always stop.
        this.presenter.view.showEmpty();
    }
}
