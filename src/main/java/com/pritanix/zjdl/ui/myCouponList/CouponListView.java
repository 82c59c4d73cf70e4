/*
 * Screen contract that receives one page of coupons from the presenter.
 */
package com.pritanix.zjdl.ui.myCouponList;

import com.pritanix.zjdl.bean.CouponItemBean;
import com.pritanix.zjdl.ui.base.BaseView;

import java.util.List;

interface CouponListView extends BaseView {
    void showCoupons(List<CouponItemBean> data);
}
