/*
 * Handles the reply to a team-buying join request. A success code tells the view the join was
 * applied, and any other code shows the server message. Every path ends with showEmpty so the
 * list's indicators stop.
 */
package com.pritanix.zjdl.ui.main.product.teamBuying;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.BaseResultBean;

import rx.Subscriber;

class ApplyCallback extends Subscriber<BaseResultBean> {
    final TeamBuyingPresenter presenter;

    ApplyCallback(TeamBuyingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable error) {
        presenter.view.showToast("申请团购失败!");
        presenter.view.showEmpty();
    }

    @Override
    public void onNext(BaseResultBean data) {
        if(ApiClient.isSuccess(data.getCode())) {
            presenter.view.onTeamBuyingApplied();
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(data.getMsg()));
        }
        // Runs on both branches so the loading view that onPairResult started is always hidden.
        presenter.view.showEmpty();
    }

    @Override
    public void onCompleted() {
    }
}
