/*
 * RxJava subscriber for the statistics request. It sends successful data to the presenter's view,
 * or shows a toast with the server message or a fixed failure text. Both paths clear the loading
 * state afterwards.
 */
package com.pritanix.zjdl.ui.insideDataStatistic;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.InsideFilterStatisticResultBean;

import rx.Subscriber;

class FilterStatisticCallback extends Subscriber<InsideFilterStatisticResultBean> {

    final DataStatisticPresenter presenter;

    FilterStatisticCallback(DataStatisticPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(InsideFilterStatisticResultBean model) {
        // A non-success code still counts as a normal reply, not an error, so it lands here and
        // its message is shown.
        if (ApiClient.isSuccess(model.getCode())) {
            presenter.view.onStatisticLoaded(model.getData());
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(model.getMsg()));
        }
        // This runs after both branches, so the loading indicator is dismissed whether or not the
        // code was a success.
        presenter.view.showEmpty();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.view.showToast("获取数据失败!");
        // Network or parse failures skip onNext, so the loading state must also be cleared here.
        presenter.view.showEmpty();
    }

    @Override
    public void onCompleted() {

    }
}
