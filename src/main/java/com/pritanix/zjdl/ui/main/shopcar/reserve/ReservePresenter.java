/*
 * Requests pages of the reserve list with the session token and keeps the page counter.
 * ReserveListCallback fills in totalRow and the page totals from each response.
 */
package com.pritanix.zjdl.ui.main.shopcar.reserve;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

// 预留列表相关Presenter
class ReservePresenter extends BasePresenter<ReserveView> {
    int totalRow;
    public int getTotalRow(){
        return this.totalRow;
    }

    public void loadReserveList(boolean isLoadMore) {
        // Load-more advances from the current page, for example from 2 to 3; anything else
        // restarts at 1.
        if (isLoadMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        addSubscription(ApiClient.getReserveList(UserSession.getInstance().getToken(), String.valueOf(currentPage))
                .subscribe(new ReserveListCallback(this)));
    }

}
