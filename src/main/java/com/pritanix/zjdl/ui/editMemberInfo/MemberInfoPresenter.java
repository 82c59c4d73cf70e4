/*
 * Starts the two network calls of the member-info screen. Both read their inputs through
 * MemberInfoView and register the subscription with addSubscription. The view must be attached
 * before either method runs; AlterCallback and GetCodeCallback receive the results.
 */
package com.pritanix.zjdl.ui.editMemberInfo;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

class MemberInfoPresenter extends BasePresenter<MemberInfoView> {

    public void submitMemberInfo() {
        view.showLoading();
        // Arguments follow ApiClient.updateProfile's parameter order: token, object id, then the
        // form fields, with the verify code before the store name.
        addSubscription(ApiClient.updateProfile(
                UserSession.getInstance().getToken(),
                view.getObjectId(),
                view.getUserName(),
                view.getCompany(),
                view.getLoginName(),
                view.getJob(),
                view.getPhone(),
                view.getVerifyCode(), view.getStoreName()

        ).subscribe(new AlterCallback(this)));
    }

    public void requestVerifyCode() {
        view.showLoading();
        // Sends a fixed template name with the phone and needs no session token.
        addSubscription(ApiClient.sendSmsCode(view.getPhone(), "change_userinfo_tpl").subscribe(new GetCodeCallback(this)));
    }
}
