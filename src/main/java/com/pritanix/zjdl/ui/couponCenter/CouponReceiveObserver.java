/*
 * Reports the result of claiming a coupon from the list and, on success, marks that coupon as
 * received.
 */
package com.pritanix.zjdl.ui.couponCenter;

import com.pritanix.zjdl.bean.BaseResultBean;
import com.pritanix.zjdl.api.ApiClient;

import rx.Subscriber;

class CouponReceiveObserver extends Subscriber<BaseResultBean> {

    final CouponCenterPresenter presenter;
    /**
     * Captured when the request is made, so the success callback marks the row that was tapped
     * even if the list changes meanwhile.
     */
    final String couponId;

    CouponReceiveObserver(CouponCenterPresenter presenter, String couponId) {
        this.presenter = presenter;
        this.couponId = couponId;
    }

    @Override
    public void onError(Throwable e){
        presenter.view.showToast("领取优惠劵失败!");
        // Called on both the error and the response path to hide the loading indicator started by
        // onCouponGet.
        presenter.view.showEmpty();
    }
    @Override
    public void onNext(BaseResultBean result) {
        if (ApiClient.isSuccess(result.getCode())) {
            presenter.view.showToast("成功领取优惠劵!");
            presenter.view.showMessage(couponId);
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(result.getMsg()));
        }

        presenter.view.showEmpty();
    }
    @Override
    public void onCompleted() {
    }
}
