/*
 * Holds one product entry in which every field is a String, price and stock included. Nothing here
 * parses, validates or links fields, so callers that need numbers must convert the text themselves
 * and decide what null or empty means. Each field has a matching plain getter and setter.
 */
package com.pritanix.zjdl.bean;

public class ProductItemBean {
    private String beizhu;
    private String collect;
    private String hangci;
    private String hot;
    private String huifa;
    private String huifen;
    /**
     * Identifier as text; compare it with equals, since two parsed entries never share the same
     * String instance by default.
     */
    private String id;
    private String liu;
    /**
     * matou and matou_id are independent fields, as are meizhong and meizhong_id; setting one of a
     * pair never updates the other.
     */
    private String matou;
    private String matou_id;
    private String meizhong;
    private String meizhong_id;
    private String name;
    /**
     * Text like every other field; nothing here guarantees it parses as a number, so a consumer
     * must handle null, empty or malformed values itself.
     */
    private String price;
    private String shuifen;
    private String status;
    private String unload_time;
    private String coupon;
    private String is_new;
    private String stop_order;
    private String shopping;
    /**
     * Also text, with no range or format enforced here.
     */
    private String stock;

    public String getBeizhu() {
        return beizhu;
    }

    public String getCollect() {
        return collect;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getHangci() {
        return hangci;
    }

    public String getHot() {
        return hot;
    }

    public String getHuifa() {
        return huifa;
    }

    public String getHuifen() {
        return huifen;
    }

    public String getId() {
        return id;
    }

    public String getIs_new() {
        return is_new;
    }

    public String getLiu() {
        return liu;
    }

    public String getMatou() {
        return matou;
    }

    public String getMatou_id() {
        return matou_id;
    }

    public String getMeizhong() {
        return meizhong;
    }

    public String getMeizhong_id() {
        return meizhong_id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getShopping() {
        return shopping;
    }

    public String getShuifen() {
        return shuifen;
    }

    public String getStatus() {
        return status;
    }

    public String getStock() {
        return stock;
    }

    public String getStop_order() {
        return stop_order;
    }

    public String getUnload_time() {
        return unload_time;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setHangci(String hangci) {
        this.hangci = hangci;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setHuifa(String huifa) {
        this.huifa = huifa;
    }

    public void setHuifen(String huifen) {
        this.huifen = huifen;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public void setLiu(String liu) {
        this.liu = liu;
    }

    public void setMatou(String matou) {
        this.matou = matou;
    }

    public void setMatou_id(String matou_id) {
        this.matou_id = matou_id;
    }

    public void setMeizhong(String meizhong) {
        this.meizhong = meizhong;
    }

    public void setMeizhong_id(String meizhong_id) {
        this.meizhong_id = meizhong_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShopping(String shopping) {
        this.shopping = shopping;
    }

    public void setShuifen(String shuifen) {
        this.shuifen = shuifen;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setStop_order(String stop_order) {
        this.stop_order = stop_order;
    }

    public void setUnload_time(String unload_time) {
        this.unload_time = unload_time;
    }
}
