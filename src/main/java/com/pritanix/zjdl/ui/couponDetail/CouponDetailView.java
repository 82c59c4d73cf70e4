/*
 * View contract the detail presenter's claim observer calls.
 */
package com.pritanix.zjdl.ui.couponDetail;

import com.pritanix.zjdl.ui.base.BaseView;

interface CouponDetailView extends BaseView {

	/**
	 * Called only after the server confirms the claim.
	 */
	void markReceived();
}
