/*
 * Carries a page of InsideCompanyItemBean entries along with totalPage and totalRow counts. Both
 * counts are ints that default to 0 and are stored as set. Nothing checks them against the list
 * size or against each other.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

/**
 * Description: 公司返回列表结果
 */

public class InsideCompanyListResultBean extends BaseResultBean {

    private List<InsideCompanyItemBean> data;
    private int totalPage, totalRow;

    public List<InsideCompanyItemBean> getData() {
        return data;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setData(List<InsideCompanyItemBean> data) {
        this.data = data;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }
}
