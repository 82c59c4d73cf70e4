/*
 * Receives the contract-detail response started by InsideContractDetailPresenter.loadDetail and
 * routes it to the presenter's view. A success code shows the detail, while any other code or an
 * error shows a toast; every outcome ends with showEmpty.
 */
package com.pritanix.zjdl.ui.insideContractDetail;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.InsideContractDetailResultBean;

import rx.Subscriber;

class DetailInfoCallback extends Subscriber<InsideContractDetailResultBean> {

    final InsideContractDetailPresenter presenter;

    DetailInfoCallback(InsideContractDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        presenter.view.showToast("\u83b7\u53d6\u6570\u636e\u5931\u8d25!");
        presenter.view.showEmpty();
    }

    @Override
    public void onNext(InsideContractDetailResultBean resultBean) {
        // ApiClient.isSuccess decides from the code alone, so a failing code never reaches
        // showDetail.
        if (ApiClient.isSuccess(resultBean.getCode())) {
            presenter.view.showDetail(resultBean.getData());
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(resultBean.getMsg()));
        }
        presenter.view.showEmpty();
    }
}
