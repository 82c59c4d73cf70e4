/*
 * Reply that carries the user's info as data, next to the inherited code and msg.
 */
package com.pritanix.zjdl.bean;

/**
 * Description: 登录结果
 * Also the result of refreshing the user info. data is null until set.
 */
public class LoginResultBean extends BaseResultBean {
    private UserInfoBean data;

    public UserInfoBean getData() {
        return data;
    }

    public void setData(UserInfoBean data) {
        this.data = data;
    }
}
