/*
 * Forwards a debounced tap on the login button to LoginActivity.actionLogin; the password field's
 * done action also reaches it through performClick.
 */
package com.pritanix.zjdl.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionLogin(view);
    }
}
