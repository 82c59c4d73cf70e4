/*
 * Pairs the list of ShipRecordItemBean rows with one ShipRecordYearBean on top of the
 * BaseResultBean fields; both stay null until set.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

/**
 * 月度发货统计查询
 *
 */
public class ShipRecordResultBean extends BaseResultBean
{
    private List<ShipRecordItemBean> data;
    private ShipRecordYearBean year;
    public List<ShipRecordItemBean> getData()
    {
        return data;
    }
    public ShipRecordYearBean getYear()
    {
        return year;
    }
    public void setData(List<ShipRecordItemBean> data)
    {
        this.data = data;
    }
    public void setYear(ShipRecordYearBean year)
    {
        this.year = year;
    }
}
