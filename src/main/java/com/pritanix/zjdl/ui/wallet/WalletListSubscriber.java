/*
 * Handles one wallet page response. On success it stores the total page count and shows the items
 * with the total amount. A server error code or a failed request shows a toast, passes null items
 * to showItems and calls previousPage.
 */
package com.pritanix.zjdl.ui.wallet;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.WalletListBean;

import rx.Subscriber;

class WalletListSubscriber extends Subscriber<WalletListBean> {

    final WalletListPresenter presenter;

    WalletListSubscriber(WalletListPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        final int currentPage = presenter.currentPage;
        presenter.view.showItems(null,0);
        presenter.view.showToast("获取数据失败!");
        presenter.view.showEmpty();
        presenter.previousPage();
    }

    @Override
    public void onNext(WalletListBean dataBean) {
        if(ApiClient.isSuccess(dataBean.getCode())){
            // totalPages is stored before showItems, which asks the presenter whether this is the
            // last page.
            presenter.totalPages = dataBean.getTotalPage();
            presenter.view.showItems(dataBean.getData(),dataBean.getTotalAmount());
        }else{
            presenter.view.showToast(ApiClient.toDisplayMessage(ApiClient.toDisplayMessage(dataBean.getMsg())));
            presenter.view.showItems(null,0);
            presenter.previousPage();
        }
        // Ends the loading, refresh and load-more states in both branches.
        presenter.view.showEmpty();
    }

    @Override
    public void onCompleted() {

    }
}
