/*
 * Handles the response to the cancel request that MyTeambuyingPresenter.cancelTeamBuying
 * subscribes, and reports it through the presenter's view. A success code hands the cancelled id
 * back through onCancelSuccess. A failure code or an error shows a toast, and both onNext and
 * onError end by hiding the loading indicator.
 */
package com.pritanix.zjdl.ui.myTeambuying;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.BaseResultBean;

import rx.Subscriber;

class CancelTeamBuyingCallback extends Subscriber<BaseResultBean> {
    final MyTeambuyingPresenter presenter;
    /**
     * Kept so that a successful response can tell the view which entry was cancelled.
     */
    final String teamBuyingId;

    CancelTeamBuyingCallback(MyTeambuyingPresenter presenter, String teamBuyingId) {
        this.presenter = presenter;
        this.teamBuyingId = teamBuyingId;
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showToast("取消团购失败!");
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(BaseResultBean bean) {
        if (ApiClient.isSuccess(bean.getCode()))
            presenter.view.onCancelSuccess(teamBuyingId);
        else
            presenter.view.showToast(ApiClient.toDisplayMessage(bean.getMsg()));

        // Loading is hidden here for both outcomes because onCompleted() does nothing.
        presenter.view.hideLoading();
    }

    @Override
    public void onCompleted() {
        // do nothing
    }
}
