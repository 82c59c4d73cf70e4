/*
 * Starts one of four statistics requests, one per chart type, with the current session token,
 * after telling the view to show loading. Each request is subscribed by its own type-specific
 * subscriber, which calls back into the view. The subscription is handed to the base presenter
 * through addSubscription.
 */
package com.pritanix.zjdl.ui.insideCharts;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

class InsideChartsPresenter extends BasePresenter<InsideChartsView> {


    public void loadStatisticsType3() {
        view.showLoading();
        addSubscription(ApiClient.getLeaderStatisticMonthly(UserSession.getInstance().getToken()).subscribe(new ResultSubscriberType3(this)));
    }


    public void loadStatisticsType1() {
        view.showLoading();
        addSubscription(ApiClient.getLeaderStatisticDaily(UserSession.getInstance().getToken()).subscribe(new ResultSubscriberType1(this)));
    }

    public void loadStatisticsType0() {
        view.showLoading();
        addSubscription(ApiClient.getLeaderStatistic(UserSession.getInstance().getToken()).subscribe(new ResultSubscriberType0(this)));
    }

    public void loadStatisticsType2() {
        view.showLoading();
        addSubscription(ApiClient.getLeaderStatisticYearly(UserSession.getInstance().getToken()).subscribe(new ResultSubscriberType2(this)));
    }


}
