package com.pritanix.zjdl.ui.main.home;

import com.pritanix.zjdl.bean.BaseResultBean;

/**
 * Every override is empty, so the result and any Throwable are discarded.
 */
class EmptyResultCallback extends g.o<BaseResultBean> {
    final HomePresenter presenter;

    EmptyResultCallback(HomePresenter homePresenter) {
        presenter = homePresenter;
    }

    @Override
    public void a(Throwable throwable) {
    }

    @Override
    public void c() {
    }

    @Override
    public void a(BaseResultBean result) {
    }
}
