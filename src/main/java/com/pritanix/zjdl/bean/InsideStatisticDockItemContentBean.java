/*
 * One child entry under an InsideStatisticDockItemBean group: a wuliao_name with its total kept as
 * text, null until set.
 */
package com.pritanix.zjdl.bean;

public class InsideStatisticDockItemContentBean {

    private String total_num;
    private String wuliao_name;

    public String getTotal_num() {
        return total_num;
    }

    public String getWuliao_name() {
        return wuliao_name;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public void setWuliao_name(String wuliao_name) {
        this.wuliao_name = wuliao_name;
    }
}
