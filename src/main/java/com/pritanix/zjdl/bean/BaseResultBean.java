/*
 * Holds the status code and message that every server reply carries; the result beans here extend
 * it and add their own data field.
 */
package com.pritanix.zjdl.bean;

/**
 * Description: 接口返回结果的公共部分
 * code is passed to ApiClient.isSuccess; msg is the server's text (or a word such as "unsuccess").
 * Both stay null until set.
 */
public class BaseResultBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
