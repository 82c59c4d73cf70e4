/*
 * Handles the reply to cancelling a team-buying entry. A success code makes the view reload the
 * list through onTeamBuyingCancelled, any other code shows the server message, and a request error
 * shows a fixed failure toast.
 */
package com.pritanix.zjdl.ui.main.product.teamBuying;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.BaseResultBean;

import rx.Subscriber;

class CancelCallback extends Subscriber<BaseResultBean> {
    final TeamBuyingPresenter presenter;

    CancelCallback(TeamBuyingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable error) {
        // showEmpty stops the loading indicator that onMessage started.
        presenter.view.showToast("取消团购失败!");
        presenter.view.showEmpty();
    }

    @Override
    public void onNext(BaseResultBean data) {
        if(ApiClient.isSuccess(data.getCode())) {
            presenter.view.onTeamBuyingCancelled();
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(data.getMsg()));
        }
        presenter.view.showEmpty();
    }

    @Override
    public void onCompleted() {
    }
}
