/*
 * Turns a cart page response into view updates. A success code stores the page and row totals
 * before showItems, so the fragment reads fresh values. A failure shows the empty-cart layout on
 * page 1 or toasts the message on later pages. Every path ends with showEmpty.
 */
package com.pritanix.zjdl.ui.main.shopcar.shopcarList;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.ShopcarListBean;

import rx.Subscriber;

class ShopcarListSubscriber extends Subscriber<ShopcarListBean> {
    final ShopcarListPresenter presenter;

    ShopcarListSubscriber(ShopcarListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ShopcarListBean bean) {
        if (ApiClient.isSuccess(bean.getCode())) {
            presenter.totalPages = bean.getTotalPage();
            presenter.totalRow = bean.getTotalRow();
            presenter.view.showItems(bean.getData());
        } else {
            if (presenter.currentPage == 1) {
                presenter.view.hideLoading();
            } else {
                presenter.view.showToast(ApiClient.toDisplayMessage(bean.getMsg()));
            }
            // showItems(null) still runs the fragment's load-more enabling against isLastPage.
            presenter.view.showItems(null);
            presenter.previousPage();
        }
        presenter.view.showEmpty();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.view.showItems(null);
        presenter.view.showToast("获取数据失败!");
        presenter.view.showEmpty();
        // Both failure paths call previousPage after loadShopcarList has already moved
        // currentPage.
        presenter.previousPage();
    }
}
