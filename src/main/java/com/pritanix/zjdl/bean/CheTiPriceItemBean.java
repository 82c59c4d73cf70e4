/*
 * One price entry per dock, with the price kept as the text the server sends rather than as a
 * number.
 */
package com.pritanix.zjdl.bean;

/**
 * Description: 车提价格
 * id is the dock (matou) id the price belongs to. stop_cart 1 means the dock has suspended 车提.
 */
public class CheTiPriceItemBean {
    private String id;
    private String price;
    /**
     * An int, so it is 0 when never set, which is not the suspended value.
     */
    private int stop_cart;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public int getStop_cart() {
        return stop_cart;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStop_cart(int stop_cart) {
        this.stop_cart = stop_cart;
    }
}
