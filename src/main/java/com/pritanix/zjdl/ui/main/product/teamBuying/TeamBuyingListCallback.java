/*
 * Handles one page of the team-buying search. On success it stores the total page count on the
 * presenter and passes the rows to the view. On a failing code or an error, page 1 shows the empty
 * view and later pages show a toast, and then the presenter's previousPage is called.
 */
package com.pritanix.zjdl.ui.main.product.teamBuying;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.TeamBuyingListBean;

import rx.Subscriber;

class TeamBuyingListCallback extends Subscriber<TeamBuyingListBean> {
    final TeamBuyingPresenter presenter;

    TeamBuyingListCallback(TeamBuyingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable error) {
        error.printStackTrace();
        if(presenter.currentPage == 1) {
            presenter.view.hideLoading();
        } else {
            presenter.view.showToast("获取数据失败!");
        }
        presenter.previousPage();
        // RxJava does not call onCompleted after onError, so the indicators are cleared here as
        // well.
        presenter.view.showEmpty();
    }

    @Override
    public void onNext(TeamBuyingListBean data) {
        if(ApiClient.isSuccess(data.getCode())) {
            // The view's showTeamBuyingList checks isLastPage, so totalPages must be set before
            // the rows are passed on.
            presenter.totalPages = data.getTotalPage();
            presenter.view.showTeamBuyingList(data.getData());
        } else {
            if(presenter.currentPage == 1) {
                presenter.view.hideLoading();
            } else {
                presenter.view.showToast(ApiClient.toDisplayMessage(data.getMsg()));
            }
            presenter.previousPage();
        }
    }

    @Override
    public void onCompleted() {
        // Runs after a successful stream, whether the page succeeded or failed, so the indicators
        // stop in both cases.
        presenter.view.showEmpty();
    }
}
