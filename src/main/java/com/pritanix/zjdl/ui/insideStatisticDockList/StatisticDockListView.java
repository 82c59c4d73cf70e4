/*
 * Defines the callbacks used by the statistics presenter and subscriber: three getters supply the
 * request values as strings, and showStatistic receives the computed total and the flat rows.
 */
package com.pritanix.zjdl.ui.insideStatisticDockList;

import com.pritanix.zjdl.bean.InsideStatisticDockEntityItemBean;
import com.pritanix.zjdl.ui.base.BaseView;

import java.util.List;

/**
 * 负责
 * 1.显示界面
 * 2.与用户进行交互
 */
interface StatisticDockListView extends BaseView {
    
    String getType();

    String isToday();

    String getDateParam();

    void showStatistic(String totalPay, List<InsideStatisticDockEntityItemBean> list);
}
