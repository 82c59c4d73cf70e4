/*
 * Holds the detail record for one contract entry as nineteen String properties with plain getters
 * and setters. It is reached through InsideContractDetailResultBean.getData(). Ids, names,
 * quantities, price and the start and end times are all kept as text. No parsing, range check or
 * ordering of the two times happens here.
 */
package com.pritanix.zjdl.bean;

/**
 * Description: 合同对应条目信息
 */

public class InsideContractDetailInfoBean {
    
    /**
     * Several values come in pairs: matou_id with matou_name, wuliao_code with wuliao_name, and
     * zhuangyun with zhuangyun_name. Each half has its own setter, so nothing keeps a pair
     * consistent when only one half changes.
     */
    private String buy_num, chuanhao, company, contact, contract_sn, end_time, hangci, id, matou_id,
            matou_name, num, order_beizhu, price, start_time, tel, wuliao_code, wuliao_name,
            zhuangyun, zhuangyun_name;

    /**
     * buy_num and num are separate fields with separate setters; nothing here derives one from the
     * other or compares them.
     */
    public String getBuy_num() {
        return buy_num;
    }

    public String getChuanhao() {
        return chuanhao;
    }

    public String getCompany() {
        return company;
    }

    public String getContact() {
        return contact;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getHangci() {
        return hangci;
    }

    public String getId() {
        return id;
    }

    public String getMatou_id() {
        return matou_id;
    }

    public String getMatou_name() {
        return matou_name;
    }

    public String getNum() {
        return num;
    }

    public String getOrder_beizhu() {
        return order_beizhu;
    }

    /**
     * price is a String. Any total built from price and a quantity must parse both and decide how
     * to treat null or non-numeric text.
     */
    public String getPrice() {
        return price;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTel() {
        return tel;
    }

    public String getWuliao_code() {
        return wuliao_code;
    }

    public String getWuliao_name() {
        return wuliao_name;
    }

    public String getZhuangyun() {
        return zhuangyun;
    }

    public String getZhuangyun_name() {
        return zhuangyun_name;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public void setChuanhao(String chuanhao) {
        this.chuanhao = chuanhao;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContract_sn(String contract_sn) {
        this.contract_sn = contract_sn;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setHangci(String hangci) {
        this.hangci = hangci;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMatou_id(String matou_id) {
        this.matou_id = matou_id;
    }

    public void setMatou_name(String matou_name) {
        this.matou_name = matou_name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOrder_beizhu(String order_beizhu) {
        this.order_beizhu = order_beizhu;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setWuliao_code(String wuliao_code) {
        this.wuliao_code = wuliao_code;
    }

    public void setWuliao_name(String wuliao_name) {
        this.wuliao_name = wuliao_name;
    }

    public void setZhuangyun(String zhuangyun) {
        this.zhuangyun = zhuangyun;
    }

    public void setZhuangyun_name(String zhuangyun_name) {
        this.zhuangyun_name = zhuangyun_name;
    }
}
