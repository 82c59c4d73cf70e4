/*
 * Holds one row of shipment statistics as five strings: complete_num, date, percent, task_num and
 * update_time. Nothing converts or checks them, so any numeric or date use is left to callers.
 */
package com.pritanix.zjdl.bean;

public class ShipRecordItemBean
{
    private String complete_num;
    private String date;
    /**
     * Stored as text; no range or format is enforced here.
     */
    private String percent;
    private String task_num;
    private String update_time;

    public String getComplete_num()
    {
        return complete_num;
    }

    public String getDate()
    {
        return date;
    }

    public String getPercent()
    {
        return percent;
    }

    public String getTask_num()
    {
        return task_num;
    }

    public String getUpdate_time()
    {
        return update_time;
    }

    public void setComplete_num(String complete_num)
    {
        this.complete_num = complete_num;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public void setPercent(String percent)
    {
        this.percent = percent;
    }

    public void setTask_num(String task_num)
    {
        this.task_num = task_num;
    }

    public void setUpdate_time(String update_time)
    {
        this.update_time = update_time;
    }
}
