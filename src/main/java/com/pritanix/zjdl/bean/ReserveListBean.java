/*
 * Wraps one page of ReserveItemBean rows with row and page totals on top of the BaseResultBean
 * fields; the totals are 0 and data is null until set.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

public class ReserveListBean extends BaseResultBean
{
    private int totalRow;
    private int totalPage;
    private List<ReserveItemBean> data;

    public List<ReserveItemBean> getData()
    {
        return data;
    }
    public int getTotalPage()
    {
        return totalPage;
    }
    public int getTotalRow()
    {
        return totalRow;
    }
    public void setData(List<ReserveItemBean> data)
    {
        this.data = data;
    }
    public void setTotalPage(int totalPage)
    {
        this.totalPage = totalPage;
    }
    public void setTotalRow(int totalRow)
    {
        this.totalRow = totalRow;
    }
}
