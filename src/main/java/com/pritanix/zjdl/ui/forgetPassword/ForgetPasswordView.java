/*
 * What the presenter and observers need from the reset screen: input getters, closing the page,
 * and the code countdown.
 */
package com.pritanix.zjdl.ui.forgetPassword;

import com.pritanix.zjdl.ui.base.BaseView;

interface ForgetPasswordView extends BaseView {

    String getPhone();

    String getPassword();

    String getCode();

    void finishPage();

    void startCountdown();

}
