/*
 * Wraps a list of InsideContractOrderItemBean entries as data. Unlike the contract and company
 * list results, it carries no page counts.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

/**
 * Description: 指令列表
 */

public class InsideContractOrderListResultBean extends BaseResultBean {

    private List<InsideContractOrderItemBean> data;

    public List<InsideContractOrderItemBean> getData() {
        return data;
    }

    public void setData(List<InsideContractOrderItemBean> data) {
        this.data = data;
    }
}
