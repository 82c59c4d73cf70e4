/*
 * Wraps a list of InsideLeaderStatisticInfoBean records as data. This gives a two-level tree: the
 * result, its parent records, and each parent's child_statis entries.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

/**
 * Description: 统计查询返回结果
 */

public class InsideLeaderStatisticResultBean extends BaseResultBean {

    private List<InsideLeaderStatisticInfoBean> data;

    public List<InsideLeaderStatisticInfoBean> getData() {
        return data;
    }

    public void setData(List<InsideLeaderStatisticInfoBean> data) {
        this.data = data;
    }
}
