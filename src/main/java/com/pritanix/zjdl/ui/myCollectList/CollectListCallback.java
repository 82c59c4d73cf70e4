/*
 * Handles one page of the collect list for CollectListPresenter. On success it stores the page
 * count and passes the items to the view; on failure it toasts and steps the page back. After
 * either outcome it clears the loading indicators.
 */
package com.pritanix.zjdl.ui.myCollectList;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.CollectListBean;

import rx.Subscriber;

class CollectListCallback extends Subscriber<CollectListBean> {
    private final CollectListPresenter presenter;

    CollectListCallback(CollectListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

        // step back so the failed page is requested again
        presenter.previousPage();
        presenter.view.showToast("获取数据失败!");
        presenter.view.showEmpty();
    }

    @Override
    public void onNext(CollectListBean data) {
        if (ApiClient.isSuccess(data.getCode())) {
            // Set before showList so that the view's isLastPage check uses this response's page
            // count.
            presenter.totalPages = data.getTotalPage();
            presenter.view.showList(data.getData());
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(data.getMsg()));
            // showList still runs with null before previousPage, so the view sees the page number
            // that was requested and updates its load-more state.
            presenter.view.showList(null);
            presenter.previousPage();
        }
        presenter.view.showEmpty();
    }
}
