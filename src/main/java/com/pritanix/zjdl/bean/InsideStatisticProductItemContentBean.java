/*
 * One child entry under an InsideStatisticProductItemBean group: a hangci with its total as text,
 * null until set.
 */
package com.pritanix.zjdl.bean;

public class InsideStatisticProductItemContentBean {

    private String total_num;
    private String hangci;

    public String getTotal_num() {
        return total_num;
    }

    public String getHangci() {
        return hangci;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public void setHangci(String hangci) {
        this.hangci = hangci;
    }
}
