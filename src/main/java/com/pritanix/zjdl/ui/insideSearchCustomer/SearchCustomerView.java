/*
 * Defines the callbacks used by the search presenter and subscriber: getKeyword supplies the term
 * to search and showSearchResult receives one page of items; showToast and showEmpty come through
 * BaseView.
 */
package com.pritanix.zjdl.ui.insideSearchCustomer;

import com.pritanix.zjdl.bean.InsideCompanySearchItemBean;
import com.pritanix.zjdl.ui.base.BaseView;

import java.util.List;

/**
 * 负责
 * 1.显示界面
 * 2.与用户进行交互
 */
interface SearchCustomerView extends BaseView {

    String getKeyword();

    void showSearchResult(List<InsideCompanySearchItemBean> data);
}
