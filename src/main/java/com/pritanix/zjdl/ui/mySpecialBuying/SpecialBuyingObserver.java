/*
 * Receives one page of special-buying items. It stores totalPages, sends the items to the view and
 * always ends with showEmpty. On an error or a failed code it shows a toast and calls
 * previousPage.
 */
package com.pritanix.zjdl.ui.mySpecialBuying;

import com.pritanix.zjdl.bean.SpecialBuyingListBean;
import com.pritanix.zjdl.api.ApiClient;

import rx.Subscriber;

class SpecialBuyingObserver extends Subscriber<SpecialBuyingListBean> {
    final SpecialBuyingPresenter presenter;

    SpecialBuyingObserver(SpecialBuyingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        // previousPage is called before the view is told, so showEmpty runs with the page state
        // already changed.
        presenter.previousPage();
        presenter.view.showToast("获取数据失败!");
        presenter.view.showEmpty();
    }

    @Override
    public void onNext(SpecialBuyingListBean bean) {
        if (ApiClient.isSuccess(bean.getCode())) {
            // totalPages is set before showItems so that isLastPage inside showItems sees this
            // response's total.
            presenter.totalPages = bean.getTotalPage();
            presenter.view.showItems(bean.getData());

        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(bean.getMsg()));
            // showItems(null) runs before previousPage, so getCurrentPage inside showItems still
            // reports the requested page, for example 3 after a failed load of page 3.
            presenter.view.showItems(null);
            presenter.previousPage();
        }
        presenter.view.showEmpty();
    }
}
