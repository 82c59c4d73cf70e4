/*
 * Presenter that starts the statistics request: it shows loading, then queries the API with the
 * session token and the view's filter values.
 */
package com.pritanix.zjdl.ui.insideDataStatistic;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

class DataStatisticPresenter extends BasePresenter<FilterStatisticView> {
    /**
     * 加载数据
     */
    public void loadData() {
        view.showLoading();
        String token = UserSession.getInstance().getToken();
        // Type and both dates are read from the view at call time. The subscription goes through
        // addSubscription so the base presenter holds it.
        addSubscription(ApiClient.getFilterStatistic(token, view.getType(), view.getStartDate(), view.getEndDate()).subscribe(new FilterStatisticCallback(this)));
    }
}
