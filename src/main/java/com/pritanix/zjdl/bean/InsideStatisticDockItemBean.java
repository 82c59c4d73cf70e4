/*
 * One dock statistics row: a matou_name with its total_num as text, and a group list of per-wuliao
 * totals beneath it.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

/**
 * 按矿口统计数据项
 */
public class InsideStatisticDockItemBean {

    private String matou_name;
    private String total_num;
    /**
     * Null until set; nothing here checks that the group totals add up to total_num.
     */
    private List<InsideStatisticDockItemContentBean> group;

    public List<InsideStatisticDockItemContentBean> getGroup() {
        return group;
    }

    public String getMatou_name() {
        return matou_name;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setGroup(List<InsideStatisticDockItemContentBean> group) {
        this.group = group;
    }

    public void setMatou_name(String matou_name) {
        this.matou_name = matou_name;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

}
