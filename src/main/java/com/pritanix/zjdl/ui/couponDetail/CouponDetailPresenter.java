/*
 * Starts a coupon claim from the detail screen.
 */
package com.pritanix.zjdl.ui.couponDetail;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

class CouponDetailPresenter extends BasePresenter<CouponDetailView> {
	
	public void receiveCoupon(String id) {
		// Opens the loading dialog before the request is sent. The observer closes it with
		// showEmpty.
		view.showLoading();
		addSubscription(ApiClient.receiveCoupon(UserSession.getInstance().getToken(), id).subscribe(new CouponDetailReceiveObserver(this)));
	}
}
