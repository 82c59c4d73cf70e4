package com.pritanix.zjdl.ui.myCollectList;

import com.pritanix.zjdl.bean.BaseResultBean;

import g.o;

/**
 * Result of removing a collected item. No handler updates the list or calls showEmpty.
 */
class CancelCollectCallback extends o<BaseResultBean> {
    private final CollectListPresenter presenter;

    CancelCollectCallback(CollectListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c() {

    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void a(BaseResultBean data) {

    }
}
