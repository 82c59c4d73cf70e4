/*
 * Receives the partner-company list response for SalesManPresenter and pushes results or errors
 * into the presenter's view. On the first page a failure only clears the loading state, while
 * later pages show a toast. Both failure paths call previousPage on the presenter. Every outcome
 * ends in showEmpty, which in the fragment stops the refresh and load-more spinners.
 */
package com.pritanix.zjdl.ui.insideSalesMan;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.InsideCompanyListResultBean;

import rx.Subscriber;

class CompanyListCallback extends Subscriber<InsideCompanyListResultBean> {
  final SalesManPresenter presenter;

  CompanyListCallback(SalesManPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onError(Throwable t) {
    t.printStackTrace();
    // currentPage has already been set by loadCompanies before the request, so page 1 here means a
    // fresh load and not a load-more.
    if (presenter.currentPage == 1) {
      presenter.view.hideLoading();
    } else {
      presenter.view.showToast("获取数据失败!");
    }
    presenter.previousPage();
    presenter.view.showEmpty();
  }

  @Override
  public void onNext(InsideCompanyListResultBean result) {
    if (ApiClient.isSuccess(result.getCode())) {
      // The total is stored before the list is shown, because the view checks
      // presenter.isLastPage() while handling showCompanyList.
      presenter.totalPages = result.getTotalPage();
      presenter.view.showCompanyList(result.getData());
    } else {
      if (presenter.currentPage == 1) {
        presenter.view.hideLoading();
      } else {
        presenter.view.showToast(ApiClient.toDisplayMessage(result.getMsg()));
      }
      presenter.previousPage();
    }
    // This runs on success too, so the pull-to-refresh and load-more indicators are cleared
    // whatever the result.
    presenter.view.showEmpty();
  }

  @Override
  public void onCompleted() {

  }
}
