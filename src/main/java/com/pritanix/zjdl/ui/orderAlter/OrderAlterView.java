/*
 * Contract between the order-alter presenter and its screen: getters expose the current form
 * values, and callbacks deliver the truck price and the alteration success.
 */
package com.pritanix.zjdl.ui.orderAlter;

import com.pritanix.zjdl.bean.CheTiPriceItemBean;
import com.pritanix.zjdl.ui.base.BaseView;

public interface OrderAlterView extends BaseView {
    String getNote();
    String getNumber();
    String getShipId();
    String getDestination();
    void onPriceLoaded(CheTiPriceItemBean item);
    String getOrderId();
    String getGetTypeCode();
    void onAlterSuccess();
}
