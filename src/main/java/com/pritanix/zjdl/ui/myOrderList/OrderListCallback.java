/*
 * Handles one page of orders for OrderListPresenter. On success it saves the response's
 * change_up_float value to the session, stores the page count and passes the orders to the view.
 * On failure it toasts and steps the page back. After either outcome it clears the progress
 * indicators.
 */
package com.pritanix.zjdl.ui.myOrderList;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.MyOrderListResultBean;
import com.pritanix.zjdl.session.UserSession;

import rx.Subscriber;

class OrderListCallback extends Subscriber<MyOrderListResultBean> {
    final OrderListPresenter presenter;

    OrderListCallback(OrderListPresenter presenter) {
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
    public void onNext(MyOrderListResultBean data) {
        if (ApiClient.isSuccess(data.getCode())) {
            UserSession.getInstance().setChangeUpFloat(data.getChange_up_float());
            // Set before showOrders so that the fragment's isLastPage check sees this response's
            // count.
            presenter.totalPages = data.getTotalPage();
            presenter.view.showOrders(data.getData());
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(data.getMsg()));
            // Runs before previousPage, so the view still sees the page number that failed.
            presenter.view.showOrders(null);
            presenter.previousPage();
        }
        presenter.view.showEmpty();
    }
}
