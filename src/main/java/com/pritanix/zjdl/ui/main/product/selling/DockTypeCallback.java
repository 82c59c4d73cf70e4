/*
 * Feeds dock types to the filter popup. A successful response is saved in UserSession under
 * "dock_type" and given to the view; an error or a non-success code falls back to
 * presenter.loadCachedDockTypes.
 */
package com.pritanix.zjdl.ui.main.product.selling;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.TypeListBean;
import com.pritanix.zjdl.session.UserSession;

import rx.Subscriber;

class DockTypeCallback extends Subscriber<TypeListBean> {
    final SellingPresenter presenter;

    DockTypeCallback(SellingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable error) {
        // An error arrives without any onNext, so the cached fallback is needed here as well.
        this.presenter.loadCachedDockTypes();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(TypeListBean bean) {
        if (ApiClient.isSuccess(bean.getCode())) {
            UserSession.getInstance().saveTypeList("dock_type", bean);
            this.presenter.view.setDockTypes(bean.getData());
        } else {
            this.presenter.loadCachedDockTypes();
        }

    }
}
