/*
 * Receives the ship-record response and sends the result to the presenter's view. Each path ends
 * in showEmpty, which closes the loading dialog opened by loadRecords.
 */
package com.pritanix.zjdl.ui.myShipRecord;

import com.pritanix.zjdl.bean.ShipRecordResultBean;
import com.pritanix.zjdl.api.ApiClient;

import rx.Subscriber;

class ShipRecordObserver extends Subscriber<ShipRecordResultBean> {
    final ShipRecordPresenter presenter;

    ShipRecordObserver(ShipRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable t) {
        // Any failure gives a toast ("failed to get data") and ends loading; the record labels
        // stay as they were.
        t.printStackTrace();

        presenter.view.showToast("获取数据失败!");
        presenter.view.showEmpty();
    }

    @Override
    public void onNext(ShipRecordResultBean bean) {
        // The response code decides success. Otherwise the server's message is turned into display
        // text by ApiClient.
        if (ApiClient.isSuccess(bean.getCode())) {
            presenter.view.showShipRecord(bean);

        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(bean.getMsg()));
        }
        presenter.view.showEmpty();
    }
}
