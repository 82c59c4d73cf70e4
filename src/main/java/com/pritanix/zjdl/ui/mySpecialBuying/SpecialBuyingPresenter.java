/*
 * Builds each page request for the special-buying list. The page number is sent as a string with
 * the session token, and the answer goes to a SpecialBuyingObserver.
 */
package com.pritanix.zjdl.ui.mySpecialBuying;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

class SpecialBuyingPresenter extends BasePresenter<SpecialBuyingView> {

    public void loadPage(boolean isLoadMore) {
        // Load-more steps from the current page, and a refresh resets to 1. After pages 1 and 2,
        // load-more asks for "3" and a refresh asks for "1".
        if (isLoadMore) {
            currentPage++;
        } else {
            currentPage=1;
        }
        String uid = UserSession.getInstance().getToken();

        addSubscription(ApiClient
                .getSpecialBuyingList(uid, String.valueOf(currentPage))
                .subscribe(new SpecialBuyingObserver(this)));
    }
}
