/*
 * Carries a list of CollectItemBean together with a totalPage count as a BaseResultBean payload.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

public class CollectListBean extends BaseResultBean {
    private List<CollectItemBean> data;
    /**
     * This is a primitive int, so it reads 0 until set rather than null.
     */
    private int totalPage;

    public List<CollectItemBean> getData() {
        return data;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setData(List<CollectItemBean> data) {
        this.data = data;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
