/*
 * One customer company of a salesperson: its name, its id and its order count, all held as strings
 * and null until set.
 */
package com.pritanix.zjdl.bean;

/**
 * Description: 业务员的客户
 */

public class InsideCompanyItemBean {

    /**
     * order_num is text, shown through a format string.
     */
    private String company, id, order_num;

    public String getCompany() {
        return company;
    }

    public String getId() {
        return id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }
}
