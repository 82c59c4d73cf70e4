package com.pritanix.zjdl.ui.main.product.selling;

import com.pritanix.zjdl.bean.BaseResultBean;

import g.o;

/**
 * Every outcome is ignored, so an uncollect request gives the view no feedback.
 */
class UncollectCallback extends o<BaseResultBean> {
    final SellingPresenter presenter;

    UncollectCallback(SellingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseResultBean bean) {
    }

    @Override
    public void a(Throwable error) {
    }

    @Override
    public void c() {
    }
}
