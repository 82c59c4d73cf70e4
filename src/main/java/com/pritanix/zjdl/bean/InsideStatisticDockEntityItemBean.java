/*
 * Pairs one matou_name total with one wuliao_name total in a single flat object. Its fields line
 * up with InsideStatisticDockItemBean's matou_name and total_num and a group entry's wuliao_name
 * and total_num, so one instance can carry a parent row together with one of its child rows.
 */
package com.pritanix.zjdl.bean;

/**
 * 按矿口统计数据实体项
 */
public class InsideStatisticDockEntityItemBean {
    private String matou_name;
    private String total_num;
    private String wuliao_name;
    private String total_num_wuliao;

    /**
     * The only constructor takes all four values, so there is no empty instance; nulls are
     * accepted and stored as given.
     */
    public InsideStatisticDockEntityItemBean(String matou_name, String total_num,
                                             String wuliao_name, String total_num_wuliao) {
        this.matou_name = matou_name;
        this.total_num = total_num;
        this.wuliao_name = wuliao_name;
        this.total_num_wuliao = total_num_wuliao;
    }


    public String getMatou_name() {
        return matou_name;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getTotal_num_wuliao() {
        return total_num_wuliao;
    }

    public String getWuliao_name() {
        return wuliao_name;
    }


    public void setMatou_name(String matou_name) {
        this.matou_name = matou_name;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public void setTotal_num_wuliao(String total_num_wuliao) {
        this.total_num_wuliao = total_num_wuliao;
    }

    public void setWuliao_name(String wuliao_name) {
        this.wuliao_name = wuliao_name;
    }
}
