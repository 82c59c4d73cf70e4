package com.pritanix.zjdl.ui.myCollectList;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.CollectListBean;

import g.o;

/**
 * Handles one collect-list page. Every path ends in showEmpty, so the loading indicators always
 * stop.
 */
class CollectListCallback extends o<CollectListBean> {
    private final CollectListPresenter presenter;

    CollectListCallback(CollectListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c() {

    }

    @Override
    public void a(Throwable e) {
        e.printStackTrace();

        // step back so the failed page is requested again
        presenter.previousPage();
        presenter.view.showToast("获取数据失败!");
        presenter.view.showEmpty();
    }

    @Override
    public void a(CollectListBean data) {
        if (ApiClient.isSuccess(data.getCode())) {
            // Stored before showList because the view calls isLastPage inside it.
            presenter.totalPages = data.getTotalPage();
            presenter.view.showList(data.getData());
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(data.getMsg()));
            // Runs before previousPage, so the view still sees the page number that failed.
            presenter.view.showList(null);
            presenter.previousPage();
        }
        presenter.view.showEmpty();
    }
}
