/*
 * Holds three double totals, pingcang, total_num and zhixiao, each defaulting to 0.0. Nothing here
 * sums them or checks how total_num relates to the other two.
 */
package com.pritanix.zjdl.bean;

/**
 * Description: 筛选统计信息
 */

public class InsideFilterStatisticInfoBean {
    
    private double pingcang, total_num, zhixiao;

    public double getPingcang() {
        return pingcang;
    }

    public double getTotal_num() {
        return total_num;
    }

    public double getZhixiao() {
        return zhixiao;
    }

    public void setPingcang(double pingcang) {
        this.pingcang = pingcang;
    }

    public void setTotal_num(double total_num) {
        this.total_num = total_num;
    }

    public void setZhixiao(double zhixiao) {
        this.zhixiao = zhixiao;
    }
}
