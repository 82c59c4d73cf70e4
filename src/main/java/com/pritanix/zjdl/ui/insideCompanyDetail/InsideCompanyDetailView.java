/*
 * Lets the presenter read the detail id for each request and hand each loaded page of orders back
 * to the screen.
 */
package com.pritanix.zjdl.ui.insideCompanyDetail;

import com.pritanix.zjdl.bean.InsideOrderItemBean;
import com.pritanix.zjdl.ui.base.BaseView;

import java.util.List;

interface InsideCompanyDetailView extends BaseView {

  String getDetailId();

  void showOrders(List<InsideOrderItemBean> orders);
}
