/*
 * Carries a list of AdvertItemBean as the data payload of a BaseResultBean, null until it is set.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

public class AdvertListResultBean extends BaseResultBean {
    private List<AdvertItemBean> data;

    public List<AdvertItemBean> getData() {
        return data;
    }

    public void setData(List<AdvertItemBean> data) {
        this.data = data;
    }
}
