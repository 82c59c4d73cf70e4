/*
 * One product statistics row: a wuliao_name with its total_num as text, and a group list of
 * per-hangci totals under it.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

/**
 * 按商品统计数据项
 */
public class InsideStatisticProductItemBean {

    private String total_num;
    private String wuliao_name;
    /**
     * Null until set; no check ties the sum of the group totals to total_num.
     */
    private List<InsideStatisticProductItemContentBean> group;

    public List<InsideStatisticProductItemContentBean> getGroup() {
        return group;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getWuliao_name() {
        return wuliao_name;
    }

    public void setGroup(List<InsideStatisticProductItemContentBean> group) {
        this.group = group;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public void setWuliao_name(String wuliao_name) {
        this.wuliao_name = wuliao_name;
    }

}
