/*
 * Receives each reserve list response for ReservePresenter and updates its stored totals and its
 * view. Both errors and failed results roll the page back through previousPage.
 */
package com.pritanix.zjdl.ui.main.shopcar.reserve;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.ReserveListBean;

import rx.Subscriber;

// 预留数据请求回调
class ReserveListCallback extends Subscriber<ReserveListBean> {
    final ReservePresenter presenter;

    ReserveListCallback(ReservePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        // A failed first page shows only the emptied list; later pages also show a toast.
        if (presenter.currentPage != 1) {
            presenter.view.showToast("获取数据失败!");
        }
        presenter.view.showEmpty();
        presenter.previousPage();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(ReserveListBean result) {
        if (ApiClient.isSuccess(result.getCode())) {
            // Totals are stored before showReserveList, which reads them through getTotalRow and
            // isLastPage.
            presenter.totalPages = result.getTotalPage();
            presenter.totalRow = result.getTotalRow();
            presenter.view.showReserveList(result.getData());
        } else {
            presenter.view.showReserveList(null);
            // Only requests beyond page 1 show the server message as a toast.
            if (presenter.currentPage != 1) {
                presenter.view.showToast(ApiClient.toDisplayMessage(result.getMsg()));
            }
            presenter.previousPage();
        }
        // Runs after success and failure alike, so the list's indicators always stop.
        presenter.view.showEmpty();
    }
}
