/*
 * Holds one child statistics entry with the same four fields as InsideLeaderStatisticInfoBean,
 * minus the child list. statis_sn is text, order_total is an int, and num_total and total_amount
 * are doubles defaulting to 0.
 */
package com.pritanix.zjdl.bean;

/**
 * Description: 子统计条目
 */

public class InsideLeaderStatisticItemBean {
    
    private double num_total;
    private int order_total;
    /**
     * The only non-numeric field; it stays null until set.
     */
    private String statis_sn;
    private double total_amount;

    public double getNum_total() {
        return num_total;
    }

    public int getOrder_total() {
        return order_total;
    }

    public String getStatis_sn() {
        return statis_sn;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public void setNum_total(double num_total) {
        this.num_total = num_total;
    }

    public void setOrder_total(int order_total) {
        this.order_total = order_total;
    }

    public void setStatis_sn(String statis_sn) {
        this.statis_sn = statis_sn;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }
}
