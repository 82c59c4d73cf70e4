/*
 * Holds one draft line as id, price and total Strings plus an orderPosition index.
 */
package com.pritanix.zjdl.bean;

/**
 * Description: 草稿零星内容
 */

public class DraftItemBean {
    
    private String id, price, total;
    
    /**
     * Starts at -1 so an item never given a position can be told apart from one at index 0.
     * Neither constructor touches it, so only setOrderPosition changes it.
     */
    private int orderPosition = -1;

    public String getId() {
        return id;
    }

    public int getOrderPosition() {
        return orderPosition;
    }

    public String getPrice() {
        return price;
    }

    public String getTotal() {
        return total;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderPosition(int orderPosition) {
        this.orderPosition = orderPosition;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public DraftItemBean() {
    }

    public DraftItemBean(String id, String price, String total) {
        this.id = id;
        this.price = price;
        this.total = total;
    }
}
