/*
 * Same shape as InsideCompanyListResultBean, but typed for InsideCompanySearchItemBean entries. It
 * holds a list plus totalPage and totalRow, both defaulting to 0 and stored without checks.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

/**
 * Description: 公司搜索结果
 */

public class InsideCompanySearchResultBean extends BaseResultBean {

    private List<InsideCompanySearchItemBean> data;
    private int totalPage, totalRow;

    public List<InsideCompanySearchItemBean> getData() {
        return data;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setData(List<InsideCompanySearchItemBean> data) {
        this.data = data;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }
}
