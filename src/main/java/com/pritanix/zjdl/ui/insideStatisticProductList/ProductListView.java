/*
 * Contract the product list presenter uses: read the selected year-month and receive the total
 * plus flattened rows.
 */
package com.pritanix.zjdl.ui.insideStatisticProductList;

import com.pritanix.zjdl.bean.InsideStatisticProductEntityItemBean;
import com.pritanix.zjdl.ui.base.BaseView;

import java.util.List;

interface ProductListView extends BaseView {

    String getYearMonth();

    void showProducts(String coastMoney, List<InsideStatisticProductEntityItemBean> products);
}
