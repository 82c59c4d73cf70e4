/*
 * Starts each home-screen network request through ApiClient and hands the result stream to its own
 * subscriber, which reports back to the attached HomeView. Every subscription is registered with
 * addSubscription from BasePresenter. Requests that need a user identity read the token from the
 * UserSession singleton at the moment they are made.
 */
package com.pritanix.zjdl.ui.main.home;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

public class HomePresenter extends BasePresenter<HomeView> {
    public void loadProducts() {
        // Only a logged-in outsider sends the session token; anyone else requests the product list
        // with an empty token string.
        addSubscription(ApiClient.getProductList(UserSession.getInstance().isOutsiderLoggedIn()
                ? UserSession.getInstance().getToken() : "")
                .subscribe(new ProductListCallback(this)));
    }

    public void loadAdverts() {
        addSubscription(ApiClient.getAdvertList().subscribe(new AdvertListCallback(this)));
    }

    public void loadAdjustPrices() {
        addSubscription(ApiClient.getAdjustPriceList().subscribe(new AdjustPriceCallback(this)));
    }

    public void loadContactInfo() {
        addSubscription(ApiClient.getContactInfo().subscribe(new ContactInfoObserver(this)));
    }

    public void removeCollect(String productId) {
        // the uncollect path (the row flag is already flipped to "0")
        addSubscription(ApiClient.removeCollect(UserSession.getInstance().getToken(), productId)
                .subscribe(new EmptyResultCallback(this)));
    }

    public void addToCart(String productId) {
        addSubscription(ApiClient.addToCart(UserSession.getInstance().getToken(), productId)
                .subscribe(new AddToCartCallback(this)));
    }

    public void collectProduct(String productId) {
        addSubscription(ApiClient.collectProduct(UserSession.getInstance().getToken(), productId)
                .subscribe(new ActionResultCallback(this)));
    }

    public void loadHomeData() {
        addSubscription(ApiClient.refreshLogin(UserSession.getInstance().getToken()).subscribe(new LoginCallback(this)));
    }

    public void loadVersion() {
        addSubscription(ApiClient.getVersion().subscribe(new VersionObserver(this)));
    }

    public void loadCollectNum() {
        // Skips the request when no outsider is logged in, so the view's collect count is left as
        // it was.
        if (!UserSession.getInstance().isOutsiderLoggedIn()) {
            return;
        }
        addSubscription(ApiClient.getCollectNum(UserSession.getInstance().getToken()).subscribe(new CollectNumObserver(this)));
    }

}
