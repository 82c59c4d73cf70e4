/*
 * Forwards debounced clicks on the code label to ForgetPasswordActivity.actionGetCode, which
 * checks the phone number before the presenter requests an SMS code.
 */
package com.pritanix.zjdl.ui.forgetPassword;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetCodeClickListener extends DebouncingOnClickListener {
    final ForgetPasswordActivity_ViewBinding binding;
    final ForgetPasswordActivity activity;

    GetCodeClickListener(ForgetPasswordActivity_ViewBinding binding, ForgetPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionGetCode(view);
    }

}
