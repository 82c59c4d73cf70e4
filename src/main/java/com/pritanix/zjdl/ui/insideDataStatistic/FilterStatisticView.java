/*
 * Contract for the statistics screen: it supplies the filter type and date range and receives the
 * loaded totals.
 */
package com.pritanix.zjdl.ui.insideDataStatistic;

import com.pritanix.zjdl.bean.InsideFilterStatisticInfoBean;
import com.pritanix.zjdl.ui.base.BaseView;

interface FilterStatisticView extends BaseView {

    void onStatisticLoaded( InsideFilterStatisticInfoBean data);

    String getType();

    String getEndDate();

    String getStartDate();



}
