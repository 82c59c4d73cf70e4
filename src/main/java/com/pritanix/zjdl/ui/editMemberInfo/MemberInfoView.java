/*
 * Contract between MemberInfoPresenter and EditMemberInfoActivity. The getters return raw input
 * text, and saveMemberInfo and startCountdown let the callbacks act on the screen.
 */
package com.pritanix.zjdl.ui.editMemberInfo;

import com.pritanix.zjdl.ui.base.BaseView;

interface MemberInfoView extends BaseView {
    String getUserName();

    String getCompany();

    String getLoginName();

    String getJob();

    /**
     * 获取电话
     */
    String getPhone();

    String getVerifyCode();

    String getObjectId();

    void saveMemberInfo();

    void startCountdown();

    String getStoreName();
}
