/*
 * Turns the screen's two actions into API calls. Each shows loading, passes the view's phone, and
 * leaves hiding loading to its callback.
 */
package com.pritanix.zjdl.ui.checkTelActivity;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.ui.base.BasePresenter;

class CheckTelPresenter extends BasePresenter<CheckTelView> {

    /**
     * 验证码验证
     **/
    public void verifyCode() {
        view.showLoading();
        addSubscription(ApiClient.checkAuthCode(view.getPhone(), view.getCode()).subscribe(new VerifyCodeCallback(this)));
    }

    /**
     * 发送验证码
     **/
    public void sendCode() {
        view.showLoading();
        // The template name goes to the SMS endpoint as-is; view is dereferenced first, so it must
        // be attached.
        addSubscription(ApiClient.sendSmsCode(view.getPhone(), "change_userinfo_tpl").subscribe(new GetCodeCallback(this)));
    }
}
