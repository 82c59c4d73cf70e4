/*
 * Requests one page of the default coupon list with the session token. It either resets to page 1
 * or moves ahead one page, and CouponListCallback handles the response.
 */
package com.pritanix.zjdl.ui.myCouponList;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

class CouponListPresenter extends BasePresenter<CouponListView> {

    public void loadPage(boolean isLoadMore) {
        if (isLoadMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }

        addSubscription(
                ApiClient.getDefaultCouponList(UserSession.getInstance().getToken(), "", "1"
                        , String.valueOf(currentPage))
                        .subscribe(new CouponListCallback(this)));
    }
}
