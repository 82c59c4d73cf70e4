/*
 * Receives the company statistic response and passes the data or an error message to the
 * presenter's view. The loading indicator is dismissed through showEmpty on every path.
 */
package com.pritanix.zjdl.ui.insideCompanyDataStatistic;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.InsideFilterStatisticResultBean;

import rx.Subscriber;

class StatisticCallback extends Subscriber<InsideFilterStatisticResultBean> {
    final StatisticPresenter presenter;

    StatisticCallback(StatisticPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable p0) {
        p0.printStackTrace();
        presenter.view.showToast("获取数据失败!");
        presenter.view.showEmpty();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(InsideFilterStatisticResultBean result) {
        // The API result code decides between showing the data and showing the server message
        // converted by ApiClient.
        if (ApiClient.isSuccess(result.getCode()))
            presenter.view.showStatistic(result.getData());
        else presenter.view.showToast(ApiClient.toDisplayMessage(result.getMsg()));
        presenter.view.showEmpty();
    }
}
