/*
 * Requests statistics for the view's current choice, reading the date, type and today flag from
 * the view at each call, and passes the reply to StatisticDockListSubscriber; there is no paging.
 */
package com.pritanix.zjdl.ui.insideStatisticDockList;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

/**
 * 负责
 * 1.处理数据，加工数据，转换数据
 * 2.数据的逻辑处理
 * 3.与网络进行关联处理
 */
class StatisticDockListPresenter extends BasePresenter<StatisticDockListView> {

    public void fetchList() {
        addSubscription(ApiClient.getStatisticDockList(
                UserSession.getInstance().getToken(),
                view.getDateParam(),
                view.getType(),
                view.isToday())
                .subscribe(new StatisticDockListSubscriber(this)));
    }
}
