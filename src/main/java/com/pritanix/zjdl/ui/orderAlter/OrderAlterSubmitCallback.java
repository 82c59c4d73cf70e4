package com.pritanix.zjdl.ui.orderAlter;

import com.pritanix.zjdl.bean.BaseResultBean;
import com.pritanix.zjdl.api.ApiClient;

import g.o;

class OrderAlterSubmitCallback extends o<BaseResultBean> {

    final OrderAlterPresenter presenter;

    OrderAlterSubmitCallback(OrderAlterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Throwable t) {
        t.printStackTrace();
        presenter.view.showToast("修改订单失败!");
        presenter.view.showEmpty();
    }

    @Override
    public void a(BaseResultBean item) {
        if (ApiClient.isSuccess(item.getCode())) {
            presenter.view.showToast(item.getMsg());
            presenter.view.onAlterSuccess();
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(item.getMsg()));
        }
        presenter.view.showEmpty();
    }

    @Override
    public void c() {
    }
}
