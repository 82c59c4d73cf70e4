package com.pritanix.zjdl.ui.orderSure;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.BaseResultBean;

import g.o;

class SubmitOrderCallback extends o<BaseResultBean> {
    final OrderSurePresenter presenter;

    SubmitOrderCallback(OrderSurePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Throwable e) {
        e.printStackTrace();
        this.presenter.view.hideLoading();
        this.presenter.view.showToast("下单失败!");
    }

    @Override
    public void c() {
    }

    /**
     * On success, onOrderSubmitted runs before hideLoading. That order is safe because the
     * activity only finishes 150 ms later.
     */
    @Override
    public void a(BaseResultBean response) {
        if (ApiClient.isSuccess(response.getCode())) {
            this.presenter.view.showToast("下单成功!");
            this.presenter.view.onOrderSubmitted();
        } else {
            this.presenter.view.showToast(ApiClient.toDisplayMessage(response.getMsg()));
        }
        this.presenter.view.hideLoading();
    }
}
