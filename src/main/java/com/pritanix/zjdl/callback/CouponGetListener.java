/*
 * Callback that receives the coupon whose get button was pressed in CouponCenterListAdapter.
 */
package com.pritanix.zjdl.callback;

import com.pritanix.zjdl.bean.CouponItemBean;

public interface CouponGetListener {
    void onCouponGet(CouponItemBean data);
}
