/*
 * Callbacks the coupon center presenter's observers make on the list screen.
 */
package com.pritanix.zjdl.ui.couponCenter;

import com.pritanix.zjdl.bean.CouponItemBean;
import com.pritanix.zjdl.ui.base.BaseView;

import java.util.List;

/**
 * showCoupons may receive null after a failed server response.
 */
interface CouponCenterView extends BaseView {

	void showCoupons(List<CouponItemBean> result);

    void showMessage(String id);
}
