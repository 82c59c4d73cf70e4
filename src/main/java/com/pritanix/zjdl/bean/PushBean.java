/*
 * Content of a push message, of which only the type is read.
 */
package com.pritanix.zjdl.bean;

/**
 * Description: 推送消息内容
 * type "2" is an order message.
 */
public class PushBean {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
