/*
 * Holds one top-level statistics record. Its totals sit beside a child_statis list of
 * InsideLeaderStatisticItemBean entries that carry the same four total fields.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

/**
 * Description: 统计信息
 */

public class InsideLeaderStatisticInfoBean {
    
    /**
     * Parent totals are stored as set, not computed from the children. So num_total here need not
     * equal the sum of the children's num_total, and the child list itself may be null.
     */
    private List<InsideLeaderStatisticItemBean> child_statis;
    private double num_total;
    /**
     * order_total is an int while num_total and total_amount are doubles, so the count stays whole
     * while the amounts allow fractions.
     */
    private int order_total;
    private String statis_sn;
    private double total_amount;

    public List<InsideLeaderStatisticItemBean> getChild_statis() {
        return child_statis;
    }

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

    public void setChild_statis(List<InsideLeaderStatisticItemBean> child_statis) {
        this.child_statis = child_statis;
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
