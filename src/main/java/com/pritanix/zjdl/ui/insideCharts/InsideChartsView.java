/*
 * Extends the base view contract with the callback that receives a loaded statistics list for
 * charting.
 */
package com.pritanix.zjdl.ui.insideCharts;

import com.pritanix.zjdl.bean.InsideLeaderStatisticInfoBean;
import com.pritanix.zjdl.ui.base.BaseView;

import java.util.List;

interface InsideChartsView extends BaseView {
    void showStatistics(List<InsideLeaderStatisticInfoBean> infoBeans);
}
