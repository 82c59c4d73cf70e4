/*
 * Reply for the cart count. It adds a nested data object to the inherited code and msg, with the
 * count kept as a string.
 */
package com.pritanix.zjdl.bean;

/**
 * Description: 购物车数量
 * Despite the name it holds the shopping-cart count: data.number. data is null until set.
 */
public class CollectNumBean extends BaseResultBean {
    private NumberData data;

    public NumberData getData() {
        return data;
    }

    public void setData(NumberData data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an enclosing CollectNumBean.
     */
    public static class NumberData {
        private String number;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
