/*
 * Carries one inside order list response: the row and page totals plus the rows, on top of
 * whatever BaseResultBean holds. Until set, the totals are 0 and data is null, not an empty list.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

/**
 * 内部-订单列表返回数据模型
 */

public class InsideOrderListResultBean extends BaseResultBean {

    private int totalRow;
    private int totalPage;
    private List<InsideOrderItemBean> data;

    public int getTotalRow() {
        return totalRow;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<InsideOrderItemBean> getData() {
        return data;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setData(List<InsideOrderItemBean> data) {
        this.data = data;
    }
}
