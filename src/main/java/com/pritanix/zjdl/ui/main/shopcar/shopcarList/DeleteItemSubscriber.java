package com.pritanix.zjdl.ui.main.shopcar.shopcarList;

import com.pritanix.zjdl.bean.BaseResultBean;

import g.o;

class DeleteItemSubscriber extends o<BaseResultBean> {
    final ShopcarListPresenter presenter;
    /**
     * The cart key given to deleteItem, handed back unchanged.
     */
    final String itemId;

    DeleteItemSubscriber(ShopcarListPresenter presenter, String itemId) {
        this.presenter = presenter;
        this.itemId = itemId;
    }

    @Override
    public void a(BaseResultBean bean) {
        // Reports the delete as finished whatever the response code is.
        presenter.view.onDeleteFinished(itemId);
    }

    @Override
    public void c() {

    }

    @Override
    public void a(Throwable e) {

    }
}
