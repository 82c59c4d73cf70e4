/*
 * Dock statistics response adding a list of InsideStatisticDockItemBean rows to BaseResultBean;
 * data is null until set.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

/**
 * 内部-按矿口统计列表返回数据模型
 */
public class InsideStatisticDockListResultBean extends BaseResultBean {
    private List<InsideStatisticDockItemBean> data;

    public List<InsideStatisticDockItemBean> getData() {
        return data;
    }

    public void setData(List<InsideStatisticDockItemBean> data) {
        this.data = data;
    }
}
