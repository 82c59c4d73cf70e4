/*
 * Forwards a debounced tap on the password-visibility image to
 * LoginActivity.actionPasswordVisible, which flips its selected state and the password field's
 * masking.
 */
package com.pritanix.zjdl.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordVisibleClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    PasswordVisibleClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionPasswordVisible(view);
    }
}
