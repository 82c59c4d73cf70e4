/*
 * Contract LoginPresenter uses to read credentials and report success.
 */
package com.pritanix.zjdl.ui.login;

import com.pritanix.zjdl.ui.base.BaseView;

interface LoginView extends BaseView {

    String getUserName();

    String getPassword();

    void onLoginSuccess();
}
