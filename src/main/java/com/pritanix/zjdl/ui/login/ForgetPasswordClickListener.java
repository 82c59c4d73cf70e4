/*
 * Forwards a debounced tap on the forget-password text to LoginActivity.actionForgetPassword,
 * which saves the typed name before opening the recovery screen.
 */
package com.pritanix.zjdl.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    ForgetPasswordClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionForgetPassword(view);
    }
}
