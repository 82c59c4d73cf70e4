/*
 * Holds one order entry as ten String fields with plain getters and setters and no validation.
 */
package com.pritanix.zjdl.bean;

/**
 * Description: 指令申请
 */

public class InsideContractOrderItemBean {
    
    /**
     * state and state_text are stored separately, so nothing keeps the text in step with the state
     * value. total_amount is also stored as given rather than derived from price and num. For
     * example, calling setNum leaves total_amount unchanged.
     */
    private String chuanhao, id, matou_name, num, order_no, price, product_name, state, state_text,
            total_amount;

    public String getChuanhao() {
        return chuanhao;
    }

    public String getId() {
        return id;
    }

    public String getMatou_name() {
        return matou_name;
    }

    public String getNum() {
        return num;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getState() {
        return state;
    }

    public String getState_text() {
        return state_text;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setChuanhao(String chuanhao) {
        this.chuanhao = chuanhao;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMatou_name(String matou_name) {
        this.matou_name = matou_name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setState_text(String state_text) {
        this.state_text = state_text;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
