/*
 * Carries a list of CheTiPriceItemBean as the data payload of a BaseResultBean, null until it is
 * set.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

public class CheTiPriceListBean extends BaseResultBean {
    private List<CheTiPriceItemBean> data;

    public List<CheTiPriceItemBean> getData() {
        return data;
    }

    public void setData(List<CheTiPriceItemBean> data) {
        this.data = data;
    }
}
