/*
 * Requests product statistics for the view's year-month with the session token and hands the
 * response to ProductListSubscriber, registering the subscription through addSubscription.
 */
package com.pritanix.zjdl.ui.insideStatisticProductList;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

class ProductListPresenter extends BasePresenter<ProductListView> {

    public void loadProducts() {
        UserSession session = UserSession.getInstance();
        addSubscription(
                ApiClient.getProductStatistic(
                        session.getToken(),
                        view.getYearMonth(),
                        "0")
                .subscribe(new ProductListSubscriber(this)));
    }
}
