/*
 * Carries a single ComplainInfoBean, not a list, as the data payload of a BaseResultBean.
 */
package com.pritanix.zjdl.bean;

public class ComplainResultBean extends BaseResultBean {
    private ComplainInfoBean data;

    public ComplainInfoBean getData() {
        return data;
    }

    public void setData(ComplainInfoBean data) {
        this.data = data;
    }
}
