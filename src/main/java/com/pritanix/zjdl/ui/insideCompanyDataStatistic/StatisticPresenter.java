/*
 * Requests the filtered statistic for the logged-in user's token. The company id, type code and
 * date range are read from the attached view at call time.
 */
package com.pritanix.zjdl.ui.insideCompanyDataStatistic;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

class StatisticPresenter extends BasePresenter<StatisticView> {
    public void loadStatistic() {
        // loadStatistic needs an attached view, since it reads every request parameter from it.
        view.showLoading();
        addSubscription(ApiClient.getFilterStatisticByCompany(UserSession.getInstance().getToken(), view.getId(), view.getType(), view.getStartDate(), view.getEndDate()).subscribe(new StatisticCallback(this)));
    }
}
