/*
 * Presenter for the team-buying fragment. It fetches the type lists, reading the UserSession
 * copies when offline, runs the paged team-buying search filtered by the view's current ids, and
 * sends join and cancel requests. Each subscription goes through addSubscription and is handled by
 * a Subscriber holding this presenter. Those subscribers read and write the inherited currentPage
 * and totalPages and call the view. A view must be attached before loadTeamBuyingList runs,
 * because the search reads the filter ids from it.
 */
package com.pritanix.zjdl.ui.main.product.teamBuying;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.TypeListBean;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;
import com.pritanix.zjdl.utils.MyApplication;
import com.pritanix.zjdl.utils.NetworkUtils;

class TeamBuyingPresenter extends BasePresenter<TeamBuyingView> {

    /**
     * Package-private so the type callbacks can fall back to the saved list after a failed
     * request.
     */
    final void loadCachedDockTypes() {
        TypeListBean data = UserSession.getInstance().loadTypeList("dock_type");
        if(data != null) {
            view.onDockTypesLoaded(data.getData());
        }
    }

    final void loadCachedProductTypes() {
        TypeListBean data = UserSession.getInstance().loadTypeList("product_type");
        if(data != null) {
            view.onProductTypesLoaded(data.getData());
        }
    }

    public void fetchDockTypes() {
        if(!NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
            loadCachedDockTypes();
            return;
        }
        addSubscription(ApiClient.getBrandList().subscribe(new DockTypeCallback(this)));
    }

    public void fetchProductTypes() {
        if(!NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
            loadCachedProductTypes();
            return;
        }
        addSubscription(ApiClient.getTypeList().subscribe(new ProductTypeCallback(this)));
    }

    public void loadTeamBuyingList(boolean isLoadMore) {
        // Load more advances the page and anything else resets it. For example, from page 2 a load
        // more requests "3", while a refresh requests "1".
        if(isLoadMore) {
            currentPage ++;
        } else {
            currentPage = 1;
        }
        // the token is only sent when the user is logged in
        addSubscription(ApiClient.searchTeamBuying(UserSession.getInstance().isOutsiderLoggedIn()? UserSession.getInstance().getToken():"",
                "", view.getDockId(), view.getProductId(), String.valueOf(currentPage)).subscribe(new TeamBuyingListCallback(this)));
    }

    /**
     * Join and cancel send the token with no login check, unlike the search.
     */
    public void applyTeamBuying(String dockId, String productId) {
        addSubscription(ApiClient.joinTeamBuying(UserSession.getInstance().getToken(), dockId, productId).subscribe(new ApplyCallback(this)));
    }

    public void cancelTeamBuying(String buyId) {
        addSubscription(ApiClient.auditApply(UserSession.getInstance().getToken(), buyId).subscribe(new CancelCallback(this)));
    }
}
