/*
 * Handles the search reply. A success code stores the total page count and delivers the items to
 * the view. An error code or a request failure shows a toast and rolls the page counter back.
 * showEmpty runs on every path to end the loading indicators.
 */
package com.pritanix.zjdl.ui.insideSearchCustomer;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.InsideCompanySearchResultBean;

import rx.Subscriber;

class SearchResultSubscriber extends Subscriber<InsideCompanySearchResultBean> {
    final SearchCustomerPresenter presenter;

    SearchResultSubscriber(SearchCustomerPresenter searchCustomerPresenter) {
        this.presenter = searchCustomerPresenter;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.view.showToast("获取数据失败!");
        presenter.view.showEmpty();
        // Example: a failed load-more of page 4 leaves the counter at 3, so the next load-more
        // asks for page 4 again.
        presenter.previousPage();//获取失败后，回到之前分页
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(InsideCompanySearchResultBean resultData) {
        if (ApiClient.isSuccess(resultData.getCode())) {//获取数据成功
            // Must be stored before showSearchResult, because the view calls isLastPage inside it
            // to decide whether load-more stays on.
            presenter.totalPages = resultData.getTotalPage();
            presenter.view.showSearchResult(resultData.getData());
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(resultData.getMsg()));
            presenter.previousPage();//获取失败后，回到之前分页
        }

        // Runs after successful replies too, since it is what dismisses the dialog and the refresh
        // indicators.
        presenter.view.showEmpty();
    }
}
