/*
 * Receives the coupon-list response requested by ShopcarListPresenter.loadCoupons: a success code
 * passes the coupons and the remembered row id to showCoupons, and any other code toasts the
 * server message.
 */
package com.pritanix.zjdl.ui.main.shopcar.shopcarList;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.CouponListBean;

import rx.Subscriber;

class CouponListSubscriber extends Subscriber<CouponListBean> {
    final ShopcarListPresenter presenter;

    /**
     * Row id given to loadCoupons, handed back so the coupon panel is bound to the cart row that
     * asked for it.
     */
    final String relatedName;

    CouponListSubscriber(ShopcarListPresenter presenter, String relatedName) {
        this.presenter = presenter;
        this.relatedName = relatedName;
    }

    @Override
    public void onNext(CouponListBean bean) {
        if (ApiClient.isSuccess(bean.getCode())) {
            presenter.view.showCoupons(relatedName, bean.getData());
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(bean.getMsg()));
        }
        // Runs after both branches, ending the loading view that loadCoupons started.
        presenter.view.showEmpty();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showToast("获取数据失败!");
        presenter.view.showEmpty();
    }
}
