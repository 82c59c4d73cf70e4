/*
 * Carries a page of InsideContractItemBean entries, each holding a head and its item list. The
 * totalPage and totalRow counts default to 0 and are not checked against the list.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

/**
 * Description: 合同列表
 */

public class InsideContractListResultBean extends BaseResultBean {

    private List<InsideContractItemBean> data;
    private int totalPage, totalRow;

    public List<InsideContractItemBean> getData() {
        return data;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setData(List<InsideContractItemBean> data) {
        this.data = data;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }
}
