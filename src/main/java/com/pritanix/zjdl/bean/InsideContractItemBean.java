/*
 * Pairs one InsideContractItemHeadBean with a list of InsideContractItemInfoBean entries. head and
 * item are set separately, so either can be null independently of the other.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

/**
 * Description: 单条合同
 */

public class InsideContractItemBean {
    
    private InsideContractItemHeadBean head;
    private List<InsideContractItemInfoBean> item;

    public InsideContractItemHeadBean getHead() {
        return head;
    }

    public List<InsideContractItemInfoBean> getItem() {
        return item;
    }

    public void setHead(InsideContractItemHeadBean head) {
        this.head = head;
    }

    public void setItem(List<InsideContractItemInfoBean> item) {
        this.item = item;
    }
}
