/*
 * Company and contract number shared by every item of one contract; each
 * InsideContractItemInfoBean reads both through its head.
 */
package com.pritanix.zjdl.bean;

/**
 * Description: 合同头信息
 */

public class InsideContractItemHeadBean {

    private String company, contract_sn;

    public String getCompany() {
        return company;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContract_sn(String contract_sn) {
        this.contract_sn = contract_sn;
    }
}
