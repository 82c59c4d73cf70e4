/*
 * Handles the pay-type request started by loadTypes and delivers the types to showTypes. Every
 * path hides the indicator that onCreate turned on.
 */
package com.pritanix.zjdl.ui.orderSure;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.TypeListBean;
import com.pritanix.zjdl.session.UserSession;

import rx.Subscriber;

/**
 * Fresh types are cached under "pay_type"; any failure falls back to that cache.
 */
class TypeCallback extends Subscriber<TypeListBean> {
    final OrderSurePresenter presenter;

    TypeCallback(OrderSurePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.showCachedTypes();
        this.presenter.view.hideLoading();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(TypeListBean response) {
        // Only a success response overwrites the cache, so a refused request still shows the last
        // good list.
        if (ApiClient.isSuccess(response.getCode())) {
            UserSession.getInstance().saveTypeList("pay_type", response);
            this.presenter.view.showTypes(response.getData());
        } else {
            this.presenter.showCachedTypes();
        }
        this.presenter.view.hideLoading();
    }
}
