/*
 * Keeps the page counter for the order list and requests one page per call: false resets to page 1
 * and true advances by one. The result goes to OrderListCallback, and the base presenter keeps the
 * subscription.
 */
package com.pritanix.zjdl.ui.insideCompanyDetail;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

class InsideCompanyDetailPresenter extends  BasePresenter<InsideCompanyDetailView> {

  public void loadOrders(boolean nextPage) {
    if (nextPage) {
      currentPage++;
    } else {
      currentPage = 1;
    }

    addSubscription(ApiClient.getInsideOrderList(UserSession.getInstance().getToken(),
        view.getDetailId(), String.valueOf(currentPage)).subscribe(new OrderListCallback(this)));
  }
}
