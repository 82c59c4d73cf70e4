/*
 * Starts the cart page's requests through ApiClient with the session token and registers each
 * subscription with addSubscription. The matching subscriber reports back through the attached
 * view, so attachView must come before any call. currentPage and totalPages live in BasePresenter,
 * while totalRow is written by ShopcarListSubscriber.
 */
package com.pritanix.zjdl.ui.main.shopcar.shopcarList;

import com.google.gson.JsonArray;
import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

class ShopcarListPresenter extends BasePresenter<ShopcarListView> {
    int totalRow = 0;

    public void receiveCoupon(String couponId) {
        addSubscription(ApiClient.receiveCoupon(UserSession.getInstance().getToken(), couponId).subscribe(new CouponReceiveSubscriber(this, couponId)));
    }

    public int getTotalRow() {
        return this.totalRow;
    }

    /**
     * A refresh resets to page 1; load-more advances first, so after page 2 the request asks for
     * page 3.
     */
    public void loadShopcarList(boolean more) {
        if (more) {
            currentPage ++;
        } else {
            currentPage = 1;
        }
        addSubscription(ApiClient.getShopcarList(UserSession.getInstance().getToken(), String.valueOf(currentPage)).subscribe(new ShopcarListSubscriber(this)));
    }

    public void deleteItem(String key) {
        addSubscription(ApiClient.deleteCartItem(UserSession.getInstance().getToken(), key).subscribe(new DeleteItemSubscriber(this, key)));
    }

    public void loadCoupons(String rowId, String id) {
        // The loading view shown here is ended by showEmpty in CouponListSubscriber.
        view.showLoading();
        // Coupons are requested from the first page with a page size of 100.
        addSubscription(ApiClient.getCouponList(UserSession.getInstance().getToken(), id, "", "1", String.valueOf(100)).subscribe(new CouponListSubscriber(this, rowId)));
    }

    public void updateCart(JsonArray arrays) {
        // A null or empty change list sends nothing.
        if (arrays == null || arrays.size() == 0) {
            return;
        }
        addSubscription(ApiClient.checkoutCart(UserSession.getInstance().getToken(), arrays).subscribe(new EmptySubscriber(this)));
    }
}
