/*
 * Implemented by MyOrderListFragment; getState supplies the state filter for each request.
 */
package com.pritanix.zjdl.ui.myOrderList;

import com.pritanix.zjdl.bean.MyOrderItemBean;
import com.pritanix.zjdl.ui.base.BaseView;

import java.util.List;

interface OrderListView extends BaseView {
    String getState();

    void showOrders(List<MyOrderItemBean> data);
}
