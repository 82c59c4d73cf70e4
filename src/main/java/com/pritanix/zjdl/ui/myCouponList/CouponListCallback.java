/*
 * Handles one page of coupons for CouponListPresenter. On success it stores the page count and
 * passes the coupons to the view; on failure it toasts, shows no coupons and steps the page back.
 * After either outcome it clears the progress indicators.
 */
package com.pritanix.zjdl.ui.myCouponList;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.CouponListBean;

import rx.Subscriber;

class CouponListCallback extends Subscriber<CouponListBean> {
    private final CouponListPresenter presenter;

    CouponListCallback(CouponListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

        // step back so the failed page is requested again
        presenter.previousPage();
        presenter.view.showToast("获取数据失败!");
        presenter.view.showEmpty();
    }

    @Override
    public void onNext(CouponListBean data) {
        if (ApiClient.isSuccess(data.getCode())) {
            // Stored before showCoupons so that the view's isLastPage check uses the count from
            // this response.
            presenter.totalPages = data.getTotalPage();
            presenter.view.showCoupons(data.getData());
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(data.getMsg()));
            // Called before previousPage, so the view still reads the page number that failed when
            // it picks between replacing and appending.
            presenter.view.showCoupons(null);
            presenter.previousPage();
        }
        presenter.view.showEmpty();
    }
}
