/*
 * Sends the team-buying list and cancel requests with the session token and subscribes the
 * matching callbacks, which report to the attached view. loadPage keeps the inherited currentPage:
 * load-more advances it, and any other load resets it to 1.
 */
package com.pritanix.zjdl.ui.myTeambuying;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

class MyTeambuyingPresenter extends BasePresenter<MyTeambuyingView> {

    public void loadPage(boolean loadMore) {
        // For example, after pages 1 and 2 are loaded, load-more requests "3", while a refresh
        // requests "1" again.
        if (loadMore)
            currentPage += 1;
        else
            currentPage = 1;

        addSubscription(ApiClient.getTeamBuyingList(UserSession.getInstance().getToken(), String.valueOf(currentPage))
                .subscribe(new TeamBuyingListCallback(this)));
    }

    public void cancelTeamBuying(String teamBuyingId) {
        addSubscription(ApiClient.auditApply(UserSession.getInstance().getToken(), teamBuyingId)
                .subscribe(new CancelTeamBuyingCallback(this, teamBuyingId)));
    }
}
