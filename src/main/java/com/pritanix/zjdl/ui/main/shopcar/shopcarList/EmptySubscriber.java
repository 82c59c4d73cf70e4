package com.pritanix.zjdl.ui.main.shopcar.shopcarList;

import com.pritanix.zjdl.bean.BaseResultBean;

import g.o;

/**
 * Used for cart checkout. The response and any error are ignored, so the screen shows no result.
 */
class EmptySubscriber extends o<BaseResultBean> {
    final ShopcarListPresenter presenter;

    EmptySubscriber(ShopcarListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseResultBean bean) {

    }

    @Override
    public void c() {

    }

    @Override
    public void a(Throwable e) {

    }
}
