/*
 * Keeps the coupon center's page counter and starts the list and receive requests. Each
 * subscription is handed to addSubscription, and results reach the view through the observer
 * classes.
 */
package com.pritanix.zjdl.ui.couponCenter;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

class CouponCenterPresenter extends BasePresenter<CouponCenterView> {
	
	public void loadCoupons(boolean next) {
		if(next) {
			// With next true the page number goes up by one, so from page 2 the request asks for
			// "3". With next false it resets to 1.
			this.currentPage = this.currentPage + 1;
		} else {
			this.currentPage = 1;
		}
		// The token is sent only for an outsider login and is an empty string otherwise. The next
		// two arguments are always empty strings.
		addSubscription(ApiClient.getDefaultCouponList(
				UserSession.getInstance().isOutsiderLoggedIn() ? UserSession.getInstance().getToken():"",
						"", "", String.valueOf(this.currentPage)).subscribe(new CouponListObserver(this)));
	}

	public void receiveCoupon(String id) {
		// Unlike the list request, this one always sends the session token.
		addSubscription(ApiClient.receiveCoupon(UserSession.getInstance().getToken(), id).subscribe(new CouponReceiveObserver(this, id)));
	}

}
