/*
 * Handles one page of products for SellingPresenter. A success stores totalPages and hands the
 * items to the view. A failure shows the empty view on page 1 but a toast on later pages, and then
 * calls previousPage.
 */
package com.pritanix.zjdl.ui.main.product.selling;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.ProductListBean;

import rx.Subscriber;

class ProductListCallback extends Subscriber<ProductListBean> {
    final SellingPresenter presenter;

    ProductListCallback(SellingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable error) {
        error.printStackTrace();
        if (this.presenter.currentPage == 1) {
            this.presenter.view.hideLoading();
        } else {
            this.presenter.view.showToast("获取数据失败!");
        }
        this.presenter.previousPage();

        // onCompleted never follows onError, so showEmpty is called here to stop the loading,
        // load-more and refresh indicators.
        this.presenter.view.showEmpty();
    }

    @Override
    public void onCompleted() {
        this.presenter.view.showEmpty();
    }

    @Override
    public void onNext(ProductListBean bean) {
        if (ApiClient.isSuccess(bean.getCode())) {
            // Stored before showProducts, which asks the presenter whether this is the last page
            // when it decides on load-more.
            this.presenter.totalPages = bean.getTotalPage();
            this.presenter.view.showProducts(bean.getData());
        } else {
            if (this.presenter.currentPage == 1) {
                this.presenter.view.hideLoading();
            } else {
                this.presenter.view.showToast(ApiClient.toDisplayMessage(bean.getMsg()));
            }

            this.presenter.previousPage();
        }

    }
}
