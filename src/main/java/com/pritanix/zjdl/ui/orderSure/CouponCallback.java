/*
 * Handles the reply to the coupon request started by OrderSurePresenter.fetchCoupons. The keyword
 * and type that started the request are passed back with the result.
 */
package com.pritanix.zjdl.ui.orderSure;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.CouponListBean;

import rx.Subscriber;

import java.util.ArrayList;

class CouponCallback extends Subscriber<CouponListBean> {
    final OrderSurePresenter presenter;
    final String keyword;
    final int type;

    CouponCallback(OrderSurePresenter presenter, String keyword, int type) {
        this.presenter = presenter;
        this.keyword = keyword;
        this.type = type;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        this.presenter.view.showToast("获取数据失败!");
        this.presenter.view.hideLoading();
    }

    @Override
    public void onNext(CouponListBean response) {
        if (ApiClient.isSuccess(response.getCode())) {
            this.presenter.view.showCoupons(this.keyword, response.getData(), this.type);
        } else {
            // A refused request still calls showCoupons with an empty list for this keyword and
            // type, so the view always gets an answer. The server's message is then shown as a
            // toast.
            this.presenter.view.showCoupons(this.keyword, new ArrayList(), this.type);
            this.presenter.view.showToast(ApiClient.toDisplayMessage(response.getMsg()));
        }
        this.presenter.view.hideLoading();
    }

    @Override
    public void onCompleted() {
    }
}
