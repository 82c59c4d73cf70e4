/*
 * Receives the product type list. On a success code it stores the list under "product_type" and
 * passes it to the view. Otherwise it asks the presenter for the stored copy, which is ignored
 * when absent. A request error takes the same fallback.
 */
package com.pritanix.zjdl.ui.main.product.teamBuying;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.TypeListBean;
import com.pritanix.zjdl.session.UserSession;

import rx.Subscriber;

class ProductTypeCallback extends Subscriber<TypeListBean> {
    final TeamBuyingPresenter presenter;

    ProductTypeCallback(TeamBuyingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable error) {
        presenter.loadCachedProductTypes();
    }

    @Override
    public void onNext(TypeListBean data) {
        if(ApiClient.isSuccess(data.getCode())) {
            UserSession.getInstance().saveTypeList("product_type", data);
            presenter.view.onProductTypesLoaded(data.getData());
        } else {
            presenter.loadCachedProductTypes();
        }
    }

    @Override
    public void onCompleted() {
    }
}
