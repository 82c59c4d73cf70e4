/*
 * Receives one page of the team-buying list requested by MyTeambuyingPresenter.loadPage. A success
 * code stores the total page count and passes the data to the view. A failure code shows a toast,
 * passes null to the view and calls previousPage; an error also shows a toast and calls
 * previousPage. Loading is hidden in onError and in onCompleted.
 */
package com.pritanix.zjdl.ui.myTeambuying;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.TeamBuyingListBean;

import rx.Subscriber;

class TeamBuyingListCallback extends Subscriber<TeamBuyingListBean> {
    final MyTeambuyingPresenter presenter;
    TeamBuyingListCallback(MyTeambuyingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.previousPage();
        presenter.view.showToast("获取数据失败!");
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(TeamBuyingListBean bean) {
        if (ApiClient.isSuccess(bean.getCode())) {
            // Stored before the list is shown, so that isLastPage, checked inside
            // showTeamBuyingList, sees this response's count.
            presenter.totalPages = bean.getTotalPage();
            presenter.view.showTeamBuyingList(bean.getData());
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(bean.getMsg()));
            presenter.view.showTeamBuyingList(null);
            presenter.previousPage();
        }
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }
}
