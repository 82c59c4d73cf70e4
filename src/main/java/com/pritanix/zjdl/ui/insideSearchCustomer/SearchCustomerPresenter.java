/*
 * Requests one page of customer search results for the view's current keyword and passes the reply
 * to SearchResultSubscriber. currentPage resets to 1 for a new search or refresh and steps up by
 * one for load-more; the subscriber rolls it back on failure.
 */
package com.pritanix.zjdl.ui.insideSearchCustomer;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

/**
 * 负责
 * 1.处理数据，加工数据，转换数据
 * 2.数据的逻辑处理
 * 3.与网络进行关联处理
 */
class SearchCustomerPresenter extends BasePresenter<SearchCustomerView> {

    //按关键字分页搜索客户
    public void fetchPage(boolean isLoadMore) {
        // Example: with page 3 shown, load-more requests page 4, while a refresh or new search
        // requests page 1.
        if (isLoadMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        // The keyword is read from the view when the call is made, so the activity must have
        // stored it first.
        addSubscription(ApiClient.searchCompany(UserSession.getInstance().getToken(),
                view.getKeyword(),
                String.valueOf(currentPage))
                .subscribe(new SearchResultSubscriber(this)));
    }
}
