/*
 * Feeds the product list to the view and ends the loading indicators on every path.
 */
package com.pritanix.zjdl.ui.main.home;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.ProductListBean;

class ProductListCallback extends rx.Subscriber<ProductListBean> {

    final HomePresenter presenter;

    ProductListCallback(HomePresenter homePresenter) {
        presenter = homePresenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.showEmpty();
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        presenter.view.showEmpty();
        // A failed request shows a toast after the indicators are cleared.
        presenter.view.showToast("获取数据失败!");
    }

    @Override
    public void onNext(ProductListBean result) {
        if (ApiClient.isSuccess(result.getCode())) {
            presenter.view.showProducts(result.getData());
        } else
            presenter.view.showToast(ApiClient.toDisplayMessage(result.getMsg()));
        // The else has no braces, so it covers only the toast; showEmpty runs for success and
        // failure codes alike, and again in onCompleted.
        presenter.view.showEmpty();
    }
}
