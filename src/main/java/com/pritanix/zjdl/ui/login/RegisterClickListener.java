/*
 * Forwards a tap on the register text to LoginActivity.actionRegister, which opens the
 * registration screen; DebouncingOnClickListener ignores rapid repeat taps.
 */
package com.pritanix.zjdl.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    RegisterClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionRegister(view);
    }
}
