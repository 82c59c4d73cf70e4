/*
 * Contract between the statistic presenter and its screen: the getters supply request parameters
 * and showStatistic receives the result.
 */
package com.pritanix.zjdl.ui.insideCompanyDataStatistic;

import com.pritanix.zjdl.bean.InsideFilterStatisticInfoBean;
import com.pritanix.zjdl.ui.base.BaseView;

interface StatisticView extends BaseView {
    void showStatistic(InsideFilterStatisticInfoBean statisticInfo);

    String getType();

    String getId();

    String getEndDate();

    String getStartDate();
}
