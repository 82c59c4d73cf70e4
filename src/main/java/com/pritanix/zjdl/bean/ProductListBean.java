package com.pritanix.zjdl.bean;

import java.util.List;

/**
 * One page of products. totalPage is 0 and data is null until set.
 */
public class ProductListBean extends BaseResultBean {

    private int totalPage;
    private List<ProductItemBean> data;

    public List<ProductItemBean> getData() {
        return data;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setData(List<ProductItemBean> data) {
        this.data = data;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
