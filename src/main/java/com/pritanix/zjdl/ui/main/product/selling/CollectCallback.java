package com.pritanix.zjdl.ui.main.product.selling;

import com.pritanix.zjdl.bean.BaseResultBean;

import g.o;

/**
 * Every outcome is ignored, so a collect request gives the view no feedback.
 */
class CollectCallback extends o<BaseResultBean> {
    final SellingPresenter presenter;

    CollectCallback(SellingPresenter presenter) {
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
