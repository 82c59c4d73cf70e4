/*
 * Callbacks the presenter's subscribers use to update the cart fragment; showLoading, hideLoading,
 * showEmpty and showToast, also called through this type, come from BaseView.
 */
package com.pritanix.zjdl.ui.main.shopcar.shopcarList;

import com.pritanix.zjdl.bean.CouponItemBean;
import com.pritanix.zjdl.bean.ShopcarItemBean;
import com.pritanix.zjdl.ui.base.BaseView;

import java.util.List;

interface ShopcarListView extends BaseView {
    void showItems(List<ShopcarItemBean> data);
    void showCoupons(String relatedName, List<CouponItemBean> coupons);
    void showCouponReceived(String rowId);

    void onDeleteFinished(String key);
}
