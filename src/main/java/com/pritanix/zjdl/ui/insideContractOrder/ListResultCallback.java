/*
 * Handles one contract-order response. A success code puts the data in the list; any other code
 * hides loading and shows the server message as a toast.
 */
package com.pritanix.zjdl.ui.insideContractOrder;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.InsideContractOrderListResultBean;

import rx.Subscriber;

class ListResultCallback extends Subscriber<InsideContractOrderListResultBean> {

    final InsideContractOrderPresenter presenter;

    ListResultCallback(InsideContractOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(InsideContractOrderListResultBean model) {
        if(ApiClient.isSuccess(model.getCode())){
            presenter.view.showList(model.getData());
        }else{
            presenter.view.hideLoading();
            presenter.view.showToast(ApiClient.toDisplayMessage(model.getMsg()));

        }

        // Runs on both branches, so progress and refresh indicators end either way.
        presenter.view.showEmpty();
    }

    @Override
    public void onError(Throwable e) {
        // Errors get no toast, only a reset of the loading state.
        e.printStackTrace();

        presenter.view.hideLoading();
        presenter.view.showEmpty();
    }

    @Override
    public void onCompleted() {

    }
}
