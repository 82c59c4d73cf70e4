/*
 * Handles the response to the type 0 statistics request. A success code passes the data to
 * showStatistics. Any other code reveals the empty panel and shows the server message as a toast.
 * A thrown error reveals the panel and shows a fixed failure toast.
 */
package com.pritanix.zjdl.ui.insideCharts;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.InsideLeaderStatisticResultBean;

import rx.Subscriber;

class ResultSubscriberType0 extends Subscriber<InsideLeaderStatisticResultBean> {
    final InsideChartsPresenter presenter;

    ResultSubscriberType0(InsideChartsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        presenter.view.hideLoading();
        presenter.view.showToast("获取数据失败!");
        presenter.view.showEmpty();
    }

    @Override
    public void onNext(InsideLeaderStatisticResultBean resultBean) {
        if (ApiClient.isSuccess(resultBean.getCode())) {
            presenter.view.showStatistics(resultBean.getData());
        } else {
            presenter.view.hideLoading();
            presenter.view.showToast(ApiClient.toDisplayMessage(resultBean.getMsg()));
        }
        // This runs on both branches, so the loading dialog is dismissed whether or not the code
        // was a success.
        presenter.view.showEmpty();
    }
};
