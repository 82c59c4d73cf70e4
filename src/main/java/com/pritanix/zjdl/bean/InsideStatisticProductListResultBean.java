/*
 * Product statistics response adding a list of InsideStatisticProductItemBean rows to
 * BaseResultBean; data is null until set.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

/**
 * 内部-按商品统计列表返回数据模型
 */
public class InsideStatisticProductListResultBean extends BaseResultBean {
    private List<InsideStatisticProductItemBean> data;

    public List<InsideStatisticProductItemBean> getData() {
        return data;
    }

    public void setData(List<InsideStatisticProductItemBean> data) {
        this.data = data;
    }
}
