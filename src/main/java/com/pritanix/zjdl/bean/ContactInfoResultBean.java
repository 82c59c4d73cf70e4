/*
 * Wraps one ContactInfoBean as data on top of whatever BaseResultBean holds; data stays null until
 * setData is called.
 */
package com.pritanix.zjdl.bean;

/**
 * Description: 联系方式
 */

public class ContactInfoResultBean extends BaseResultBean {

    private ContactInfoBean data;

    public ContactInfoBean getData() {
        return data;
    }

    public void setData(ContactInfoBean data) {
        this.data = data;
    }
}
