/*
 * One entry of a company search, pairing a company's id with its name; both are plain strings and
 * null until set.
 */
package com.pritanix.zjdl.bean;

/**
 * Description: 公司搜索条目
 * Its field names differ from InsideCompanyItemBean: company_id and company_name.
 */

public class InsideCompanySearchItemBean {

    private String company_id, company_name;

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
}
