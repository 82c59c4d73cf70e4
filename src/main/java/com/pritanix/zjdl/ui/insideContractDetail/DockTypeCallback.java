/*
 * Handles the dock-type list request. A success response is cached in UserSession under
 * "dock_type" and then shown; an error or a failing code falls back to the cached list through
 * showCachedDockTypes.
 */
package com.pritanix.zjdl.ui.insideContractDetail;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.TypeListBean;
import com.pritanix.zjdl.session.UserSession;

import rx.Subscriber;

class DockTypeCallback extends Subscriber<TypeListBean> {

    final InsideContractDetailPresenter presenter;

    DockTypeCallback(InsideContractDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        presenter.showCachedDockTypes();
    }

    @Override
    public void onNext(TypeListBean resultBean) {
        if (ApiClient.isSuccess(resultBean.getCode())) {
            // Saving before showing keeps the cache current for later offline loads.
            UserSession.getInstance().saveTypeList("dock_type", resultBean);
            presenter.view.showTypeList(resultBean.getData());
        } else {
            presenter.showCachedDockTypes();
        }
    }
}
