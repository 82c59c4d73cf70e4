/*
 * Reports a detail-screen claim to the view. Every error and response ends with showEmpty, which
 * closes the loading dialog.
 */
package com.pritanix.zjdl.ui.couponDetail;

import com.pritanix.zjdl.bean.BaseResultBean;
import com.pritanix.zjdl.api.ApiClient;

import rx.Subscriber;

class CouponDetailReceiveObserver extends Subscriber<BaseResultBean> {

    final CouponDetailPresenter presenter;

    CouponDetailReceiveObserver(CouponDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e){
        presenter.view.showToast("领取优惠劵失败!");
        presenter.view.showEmpty();
    }
    @Override
    public void onNext(BaseResultBean result) {
        if (ApiClient.isSuccess(result.getCode())) {
            // Only a success code swaps the button for the success image.
            presenter.view.markReceived();
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(result.getMsg()));
        }

        presenter.view.showEmpty();
    }
    @Override
    public void onCompleted() {
    }
}
