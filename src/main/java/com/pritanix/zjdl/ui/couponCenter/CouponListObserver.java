/*
 * Handles one coupon-list response by updating the presenter's page state and the view.
 */
package com.pritanix.zjdl.ui.couponCenter;

import com.pritanix.zjdl.bean.CouponListBean;
import com.pritanix.zjdl.api.ApiClient;

import rx.Subscriber;

class CouponListObserver extends Subscriber<CouponListBean> {

    final CouponCenterPresenter presenter;

    CouponListObserver(CouponCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e){
        e.printStackTrace();
        // previousPage is called on a transport error before any view update.
        presenter.previousPage();
        presenter.view.showToast("获取数据失败!");
        presenter.view.showEmpty();
    }
    @Override
    public void onNext(CouponListBean result) {
        if (ApiClient.isSuccess(result.getCode())) {
            // The total page count is stored before showCoupons so that the view's isLastPage
            // check sees the new value.
            presenter.totalPages = result.getTotalPage();
            presenter.view.showCoupons(result.getData());
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(result.getMsg()));
            // The page number is still the failed one here: on page 1 the list is set to null, and
            // on a later page null is appended.
            presenter.view.showCoupons(null);
            presenter.previousPage();
        }

        // Runs on both branches so that every loading indicator is cleared.
        presenter.view.showEmpty();
    }
    @Override
    public void onCompleted() {
    }
}
