/*
 * Wraps one InsideFilterStatisticInfoBean as data; data is null until setData is called.
 */
package com.pritanix.zjdl.bean;

public class InsideFilterStatisticResultBean extends BaseResultBean {
    
    private InsideFilterStatisticInfoBean data;

    public InsideFilterStatisticInfoBean getData() {
        return data;
    }

    public void setData(InsideFilterStatisticInfoBean data) {
        this.data = data;
    }
}
