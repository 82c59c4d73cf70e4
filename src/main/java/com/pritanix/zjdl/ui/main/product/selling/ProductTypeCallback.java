/*
 * Feeds product types to the filter popup. A successful response is saved in UserSession under
 * "product_type" and given to the view; an error or a non-success code falls back to
 * presenter.loadCachedProductTypes.
 */
package com.pritanix.zjdl.ui.main.product.selling;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.TypeListBean;
import com.pritanix.zjdl.session.UserSession;

import rx.Subscriber;

class ProductTypeCallback extends Subscriber<TypeListBean> {
    final SellingPresenter presenter;

    ProductTypeCallback(SellingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable error) {
        // An error arrives without any onNext, so the cached fallback is needed here as well.
        this.presenter.loadCachedProductTypes();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(TypeListBean bean) {
        if (ApiClient.isSuccess(bean.getCode())) {
            UserSession.getInstance().saveTypeList("product_type", bean);
            this.presenter.view.setProductTypes(bean.getData());
        } else {
            this.presenter.loadCachedProductTypes();
        }

    }
}
