/*
 * One priced material line of a contract, linked to the contract head that supplies its company
 * and contract number.
 */
package com.pritanix.zjdl.bean;

/**
 * Description: 合同条目
 * company and contract_sn belong to the contract head: they are read from the head set with
 * setHeadData, and are null before it.
 */

public class InsideContractItemInfoBean {

    private String id, price, wuliao_name;
    /**
     * Transient, so Java serialization and serializers that honour the keyword leave it out; the
     * head must be set again after such a copy. Items given the same head share it, so a change to
     * the head shows in all of them.
     */
    private transient InsideContractItemHeadBean headData;

    public String getCompany() {
        return headData != null ? headData.getCompany() : null;
    }

    public String getContract_sn() {
        return headData != null ? headData.getContract_sn() : null;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getWuliao_name() {
        return wuliao_name;
    }

    public void setHeadData(InsideContractItemHeadBean headData) {
        this.headData = headData;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setWuliao_name(String wuliao_name) {
        this.wuliao_name = wuliao_name;
    }
}
