/*
 * Handles the response to the daily statistics request (type 1). Success sends the data to
 * showStatistics. A failure code or a thrown error reveals the empty panel for a reload and shows
 * a toast. Every path ends by dismissing the loading dialog through showEmpty.
 */
package com.pritanix.zjdl.ui.insideCharts;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.InsideLeaderStatisticResultBean;

import rx.Subscriber;

class ResultSubscriberType1 extends Subscriber<InsideLeaderStatisticResultBean> {
    final InsideChartsPresenter presenter;

    ResultSubscriberType1(InsideChartsPresenter presenter) {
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
        // This call comes after either branch, so the dialog closes on success and on a failure
        // code alike.
        presenter.view.showEmpty();
    }
};
