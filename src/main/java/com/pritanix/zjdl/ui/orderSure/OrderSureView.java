/*
 * Callbacks that the order screen's subscribers invoke on the activity. Each reply method carries
 * back the key, type or index given when its request started, so the screen can apply the result
 * to the matching row.
 */
package com.pritanix.zjdl.ui.orderSure;

import com.pritanix.zjdl.bean.CheTiPriceItemBean;
import com.pritanix.zjdl.bean.CouponItemBean;
import com.pritanix.zjdl.bean.DraftProductItemBean;
import com.pritanix.zjdl.bean.TypeItemBean;
import com.pritanix.zjdl.ui.base.BaseView;

import java.util.List;

interface OrderSureView extends BaseView {

    void showTypes(List<TypeItemBean> types);

    void showCoupons(String key, List<CouponItemBean> data, int orderId);
    void showCheTiPrices(List<CheTiPriceItemBean> data, int orderId);

    void removeItem(int selectedItem);
    void onVerifyCodeSent();
    void onOrderSubmitted();

    void showDraftProducts(List<DraftProductItemBean> data, int index, int orderId);
}
