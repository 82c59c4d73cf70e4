/*
 * Sends the order screen's server requests through ApiClient and passes each reply to a subscriber
 * class that calls back into view. Requests except submitOrder show loading first and register
 * with addSubscription, and their subscribers call hideLoading. Pay types are cached in
 * UserSession under "pay_type" and read back when offline or on failure.
 */
package com.pritanix.zjdl.ui.orderSure;

import android.text.TextUtils;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.TypeListBean;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;
import com.pritanix.zjdl.utils.MyApplication;
import com.pritanix.zjdl.utils.NetworkUtils;

class OrderSurePresenter extends BasePresenter<OrderSureView> {

    /**
     * Called from the offline branch of loadTypes and from TypeCallback; nothing is shown when
     * there is no cache entry.
     */
    final void showCachedTypes() {
        TypeListBean cache = UserSession.getInstance().loadTypeList("pay_type");
        if (cache != null) {
            this.view.showTypes(cache.getData());
        }
    }

    /**
     * Asks for up to 100 coupons from currentPage, inherited from BasePresenter, passing the fixed
     * argument "1" and the session token.
     */
    public void fetchCoupons(String key, int type) {
        view.showLoading();
        addSubscription(ApiClient.getCouponList(UserSession.getInstance().getToken(),
                key, "1", String.valueOf(currentPage), String.valueOf(100))
                .subscribe(new CouponCallback(this, key, type)));
    }

    /**
     * When offline, the cached types are shown and loading is hidden with no request. When online,
     * the indicator that onCreate turned on stays up until TypeCallback hides it.
     */
    public void loadTypes() {
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
            showCachedTypes();
            this.view.hideLoading();
            return;
        }

        addSubscription(ApiClient.getCategoryList().subscribe(new TypeCallback(this)));
    }

    public void loadCheTiPrices(String typeId, int cacheKey) {

        // The early return comes before showLoading, so an empty id never leaves the indicator on.
        if (TextUtils.isEmpty(typeId)) {
            return;
        }

        view.showLoading();
        addSubscription(ApiClient.getCheTiPrices(typeId)
                .subscribe(new CheTiPriceCallback(this, cacheKey)));
    }

    public void sendVerifyCode(String phone) {
        view.showLoading();

        addSubscription(ApiClient.sendSmsCode(phone, "order_auth_code")
                .subscribe(new VerifyCodeCallback(this)));
    }

    public void loadDraftProducts(String catId, int index, int orderId) {
        view.showLoading();
        addSubscription(ApiClient.getDraftList(UserSession.getInstance().getToken(), catId)
                .subscribe(new DraftProductCallback(this, index, orderId)));
    }

    /**
     * No showLoading here, because OrderSureClickListener opens the loading dialog before calling
     * this.
     */
    public void submitOrder(String body) {
        ApiClient.submitRawJson(body).subscribe(new SubmitOrderCallback(this));
    }

}
