/*
 * Sends the collect list, remove-collect and add-to-cart requests with the session token. Each
 * request is registered through addSubscription and answered by its own callback class, which
 * reads this presenter's view and page fields.
 */
package com.pritanix.zjdl.ui.myCollectList;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

class CollectListPresenter extends BasePresenter<CollectListView> {

    /**
     * Sets the page number before the request. For example, after page 1 a load-more asks for page
     * 2, and a refresh goes back to 1.
     */
    public void loadPage(boolean isLoadMore) {
        if (isLoadMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }

        addSubscription(
                ApiClient.getCollectList(UserSession.getInstance().getToken(), String.valueOf(currentPage))
                        .subscribe(new CollectListCallback(this)));
    }

    public void removeCollect(String id) {
        addSubscription(
                ApiClient.removeCollect(UserSession.getInstance().getToken(),id)
                        .subscribe(new CancelCollectCallback(this)));
    }

    public void addToCart(String id) {
        addSubscription(
                ApiClient.addToCart(UserSession.getInstance().getToken(),id)
                        .subscribe(new AddToCartCallback(this)));
    }
}
