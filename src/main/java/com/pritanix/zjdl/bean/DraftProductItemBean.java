/*
 * Groups DraftItemBean entries under one product_id, forming the middle level of DraftListBean,
 * DraftProductItemBean and DraftItemBean. The list is stored as given, without checks.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

public class DraftProductItemBean {
    
    private List<DraftItemBean> postal_order;
    private String product_id;

    public List<DraftItemBean> getPostal_order() {
        return postal_order;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setPostal_order(List<DraftItemBean> postal_order) {
        this.postal_order = postal_order;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
