/*
 * Loads pages of partner companies or contracts for one list fragment, using the current session
 * token. Both loads set currentPage before the request: the next page for load-more, otherwise
 * page 1. The callbacks read that value when they report errors. Results and errors go back to the
 * attached view through CompanyListCallback or ContractListCallback.
 */
package com.pritanix.zjdl.ui.insideSalesMan;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

class SalesManPresenter extends BasePresenter<SalesManListView> {

    /**
     * 加载合作企业信息列表
     */
    public void loadCompanies(boolean loadMore) {
        // For example, page 3 with loadMore becomes page 4 and requests "4". A refresh always
        // resets to 1.
        if (loadMore) {
            currentPage = currentPage + 1;
        } else {
            currentPage = 1;
        }

        addSubscription(ApiClient.getInsideCompanyList(UserSession.getInstance().getToken(), String.valueOf(currentPage))
                .subscribe(new CompanyListCallback(this)));
    }

    /**
     * 加载列表数据
     */
    public void loadContracts(boolean loadMore) {
        if (loadMore) {
            currentPage = currentPage + 1;
        } else {
            currentPage = 1;
        }

        // The contract type comes from the attached view, so the view must be attached before this
        // call.
        addSubscription(ApiClient.getContractList(UserSession.getInstance().getToken(), view.getType(), String.valueOf(currentPage))
                .subscribe(new ContractListCallback(this)));
    }
}
