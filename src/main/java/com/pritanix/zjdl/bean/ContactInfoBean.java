/*
 * Holds a flat set of contact and service details as fourteen String properties. Each has a plain
 * getter and setter with no validation, and each stays null until set. ContactInfoResultBean
 * carries one instance as its data, so this object is reached through that result's getData().
 */
package com.pritanix.zjdl.bean;

/**
 * Description: 联系方式详细信息
 */

public class ContactInfoBean {
    
    /**
     * Accessor names keep the underscores of the fields, as in getCoal_yard and getQq_1. This
     * keeps the property names exposed through getters and setters identical to the field names,
     * one for one.
     */
    private String address;
    private String coal_yard;
    private String complain_tel;
    private String complain_time;
    private String fax_number;
    /**
     * Both tonnage bounds are Strings, so nothing here parses them or checks that the maximum is
     * not below the minimum. A caller comparing them numerically must parse them first and handle
     * null or non-numeric text.
     */
    private String max_buy_tonnage;
    private String min_buy_tonnage;
    private String postcode;
    private String qq_1;
    private String qq_2;
    private String report_tel;
    private String service_tel;
    private String service_time;
    /**
     * Held as text like every other field here. No percent scale or range is enforced, so the
     * value must be parsed before it is used in arithmetic.
     */
    private String wallet_percent;

    public String getAddress() {
        return address;
    }

    public String getCoal_yard() {
        return coal_yard;
    }

    public String getComplain_tel() {
        return complain_tel;
    }

    public String getComplain_time() {
        return complain_time;
    }

    public String getFax_number() {
        return fax_number;
    }

    public String getMax_buy_tonnage() {
        return max_buy_tonnage;
    }

    public String getMin_buy_tonnage() {
        return min_buy_tonnage;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getQq_1() {
        return qq_1;
    }

    public String getQq_2() {
        return qq_2;
    }

    public String getReport_tel() {
        return report_tel;
    }

    public String getService_tel() {
        return service_tel;
    }

    public String getService_time() {
        return service_time;
    }

    public String getWallet_percent() {
        return wallet_percent;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCoal_yard(String coal_yard) {
        this.coal_yard = coal_yard;
    }

    public void setComplain_tel(String complain_tel) {
        this.complain_tel = complain_tel;
    }

    public void setComplain_time(String complain_time) {
        this.complain_time = complain_time;
    }

    public void setFax_number(String fax_number) {
        this.fax_number = fax_number;
    }

    public void setMax_buy_tonnage(String max_buy_tonnage) {
        this.max_buy_tonnage = max_buy_tonnage;
    }

    public void setMin_buy_tonnage(String min_buy_tonnage) {
        this.min_buy_tonnage = min_buy_tonnage;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setQq_1(String qq_1) {
        this.qq_1 = qq_1;
    }

    public void setQq_2(String qq_2) {
        this.qq_2 = qq_2;
    }

    public void setReport_tel(String report_tel) {
        this.report_tel = report_tel;
    }

    public void setService_tel(String service_tel) {
        this.service_tel = service_tel;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public void setWallet_percent(String wallet_percent) {
        this.wallet_percent = wallet_percent;
    }
}
