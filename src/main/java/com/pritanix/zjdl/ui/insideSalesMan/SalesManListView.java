/*
 * Contract between SalesManPresenter and its list screen: the view supplies the contract type
 * filter and receives company or contract rows for display.
 */
package com.pritanix.zjdl.ui.insideSalesMan;

import com.pritanix.zjdl.bean.InsideCompanyItemBean;
import com.pritanix.zjdl.bean.InsideContractItemInfoBean;
import com.pritanix.zjdl.ui.base.BaseView;

import java.util.List;

interface SalesManListView extends BaseView {
    /**
     * Sent as the contract type filter in the contract list request.
     */
    String getType();

    /**
     * 显示合作企业列表数据
     */
    void showCompanyList(List<InsideCompanyItemBean> items);

    /**
     * 显示合同列表数据
     */
    void showContractList(List<InsideContractItemInfoBean> items);
}
