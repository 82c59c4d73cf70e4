/*
 * Wraps a single InsideContractDetailInfoBean as data on top of BaseResultBean; data is null until
 * setData is called.
 */
package com.pritanix.zjdl.bean;

public class InsideContractDetailResultBean extends BaseResultBean {
    
    private InsideContractDetailInfoBean data;

    public InsideContractDetailInfoBean getData() {
        return data;
    }

    public void setData(InsideContractDetailInfoBean data) {
        this.data = data;
    }
}
