/*
 * Receives the dock type list. A success code saves it in UserSession under "dock_type" before
 * handing it to the view, so a later offline fetch can reuse it. A failing code or an error falls
 * back to the saved list, and nothing is shown if none was saved.
 */
package com.pritanix.zjdl.ui.main.product.teamBuying;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.TypeListBean;
import com.pritanix.zjdl.session.UserSession;

import rx.Subscriber;

class DockTypeCallback extends Subscriber<TypeListBean> {
    final TeamBuyingPresenter presenter;

    DockTypeCallback(TeamBuyingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable error) {
        presenter.loadCachedDockTypes();
    }

    @Override
    public void onNext(TypeListBean data) {
        if(ApiClient.isSuccess(data.getCode())) {
            UserSession.getInstance().saveTypeList("dock_type", data);
            presenter.view.onDockTypesLoaded(data.getData());
        } else {
            presenter.loadCachedDockTypes();
        }
    }

    @Override
    public void onCompleted() {
    }
}
