/*
 * Contract between the order presenter and its screen: supply the title filter and show loaded
 * orders.
 */
package com.pritanix.zjdl.ui.insideContractOrder;

import com.pritanix.zjdl.bean.InsideContractOrderItemBean;
import com.pritanix.zjdl.ui.base.BaseView;

import java.util.List;

interface InsideContractOrderView extends BaseView {

    String getTitle();

    void showList( List<InsideContractOrderItemBean> data );

}
