/*
 * Receives one page of the order list and reports it to the presenter's view. A success code
 * stores the total page count and shows the orders. An error code or a thrown error shows a
 * message or the empty view and calls previousPage on the presenter. In every case showEmpty runs
 * last to stop the loading indicators.
 */
package com.pritanix.zjdl.ui.insideCompanyDetail;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.InsideOrderListResultBean;

import rx.Subscriber;

class OrderListCallback extends Subscriber<InsideOrderListResultBean> {

  final InsideCompanyDetailPresenter presenter;

  OrderListCallback(InsideCompanyDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onCompleted() {

  }

  @Override public void onNext(InsideOrderListResultBean bean) {
    if (ApiClient.isSuccess(bean.getCode())) {
      presenter.totalPages = bean.getTotalPage();
      presenter.view.showOrders(bean.getData());
    } else {
      // Only a failed first page leaves the list with nothing to show, so the empty view is shown
      // only then.
      if (presenter.currentPage == 1) {
        presenter.view.hideLoading();
      }
      presenter.view.showToast(ApiClient.toDisplayMessage(bean.getMsg()));
      presenter.previousPage();
    }

    presenter.view.showEmpty();
  }

  @Override public void onError(Throwable error) {
    error.printStackTrace();

    if (presenter.currentPage == 1) {
      presenter.view.hideLoading();
    } else {
      presenter.view.showToast("获取数据失败!");
    }

    presenter.previousPage();
    presenter.view.showEmpty();
  }
}
