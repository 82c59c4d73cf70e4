/*
 * Pairs one wuliao_name total with one hangci total in a flat object, mirroring
 * InsideStatisticProductItemBean's fields and one of its group entries, so a parent row and one
 * child row travel together.
 */
package com.pritanix.zjdl.bean;

/**
 * 按商品统计数据实体项
 */
public class InsideStatisticProductEntityItemBean {
    private String wuliao_name;
    private String total_num;
    private String hangci;
    private String total_num_hangci;

    /**
     * All four values are required at construction and stored as given, nulls included; setters
     * can change them later.
     */
    public InsideStatisticProductEntityItemBean(String wuliao_name, String total_num, String hangci, String total_num_hangci) {
        this.wuliao_name = wuliao_name;
        this.total_num = total_num;
        this.hangci = hangci;
        this.total_num_hangci = total_num_hangci;
    }


    public String getHangci() {
        return hangci;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getTotal_num_hangci() {
        return total_num_hangci;
    }

    public String getWuliao_name() {
        return wuliao_name;
    }


    public void setHangci(String hangci) {
        this.hangci = hangci;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public void setTotal_num_hangci(String total_num_hangci) {
        this.total_num_hangci = total_num_hangci;
    }

    public void setWuliao_name(String wuliao_name) {
        this.wuliao_name = wuliao_name;
    }
}
