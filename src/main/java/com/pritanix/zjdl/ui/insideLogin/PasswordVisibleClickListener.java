/*
 * Click handler that sends each debounced click on the eye icon to the activity's
 * actionPasswordVisible method, which toggles whether the password is shown.
 */
package com.pritanix.zjdl.ui.insideLogin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordVisibleClickListener extends DebouncingOnClickListener {
    final InsideLoginActivity_ViewBinding binding;
    final InsideLoginActivity activity;

    PasswordVisibleClickListener(InsideLoginActivity_ViewBinding binding, InsideLoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionPasswordVisible(view);
    }
}
