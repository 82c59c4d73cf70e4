/*
 * Contract the login presenter and callback use to read credentials and move on after a successful
 * login.
 */
package com.pritanix.zjdl.ui.insideLogin;

import com.pritanix.zjdl.ui.base.BaseView;

interface InsideLoginView extends BaseView {
    String getPassword();

    String getUserName();

    void navigateToHome();
}
