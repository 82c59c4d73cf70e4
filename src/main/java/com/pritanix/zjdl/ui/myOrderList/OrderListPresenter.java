/*
 * Requests a page of the user's orders, filtered by the state string from the attached view.
 */
package com.pritanix.zjdl.ui.myOrderList;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

class OrderListPresenter extends BasePresenter<OrderListView> {

    public void loadPage(boolean isLoadMore) {
        if (isLoadMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }

        // getState is read from the view on every load, so the view must still be attached when
        // loadPage runs.
        addSubscription(
                ApiClient.getMyOrderList(UserSession.getInstance().getToken(), view.getState(), String.valueOf(currentPage))
                        .subscribe(new OrderListCallback(this)));
    }
}
