/*
 * Handles the result of claiming a coupon: a success code toasts a confirmation and reports the
 * coupon id through showCouponReceived, and any other code toasts the server message.
 */
package com.pritanix.zjdl.ui.main.shopcar.shopcarList;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.BaseResultBean;

import rx.Subscriber;

class CouponReceiveSubscriber extends Subscriber<BaseResultBean> {
    final ShopcarListPresenter presenter;
    final String couponId;

    CouponReceiveSubscriber(ShopcarListPresenter presenter, String couponId) {
        this.presenter = presenter;
        this.couponId = couponId;
    }

    @Override
    public void onNext(BaseResultBean bean) {
        if (ApiClient.isSuccess(bean.getCode())) {
            presenter.view.showToast("成功领取优惠劵!");
            presenter.view.showCouponReceived(couponId);
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(bean.getMsg()));
        }
        // Called on both success and failure codes, so the loading dialog opened by onCouponGet is
        // dismissed through showEmpty.
        presenter.view.showEmpty();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showToast("领取优惠劵失败!");
        presenter.view.showEmpty();
    }
}
