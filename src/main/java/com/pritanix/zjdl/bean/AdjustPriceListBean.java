/*
 * Carries a list of AdjustPriceItemBean as the data payload of a BaseResultBean; data stays null
 * until it is set.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

public class AdjustPriceListBean extends BaseResultBean {
    private List<AdjustPriceItemBean> data;

    public List<AdjustPriceItemBean> getData() {
        return data;
    }

    public void setData(List<AdjustPriceItemBean> data) {
        this.data = data;
    }
}
