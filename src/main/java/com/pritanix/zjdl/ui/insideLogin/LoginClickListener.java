/*
 * Click handler that sends each debounced click on the login button to the activity's actionLogin
 * method, where input is validated first.
 */
package com.pritanix.zjdl.ui.insideLogin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
    final InsideLoginActivity_ViewBinding binding;
    final InsideLoginActivity activity;

    LoginClickListener(InsideLoginActivity_ViewBinding binding, InsideLoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionLogin(view);
    }
}
