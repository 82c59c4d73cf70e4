/*
 * Holds one page of the order-list response: the inherited BaseResultBean fields plus paging
 * counts, a change_up_float string and the list of MyOrderItemBean rows, all as plain fields
 * behind unchecked getters and setters.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

public class MyOrderListResultBean extends BaseResultBean
{
    private int totalRow;
    private int totalPage;
    /**
     * Kept as a String; nothing in this class parses or validates it.
     */
    private String change_up_float;
    private List<MyOrderItemBean> data;

    public String getChange_up_float()
    {
        return change_up_float;
    }
    public List<MyOrderItemBean> getData()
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
    public void setChange_up_float(String change_up_float)
    {
        this.change_up_float = change_up_float;
    }
    public void setData(List<MyOrderItemBean> data)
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
