/*
 * Carries one page of CouponItemBean results with a totalPage count. The count defaults to 0 and
 * is never checked against the list size.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

/**
 * Description: 优惠券列表
 */

public class CouponListBean extends BaseResultBean {

    private List<CouponItemBean> data;
    private int totalPage;

    public List<CouponItemBean> getData() {
        return data;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setData(List<CouponItemBean> data) {
        this.data = data;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
