/*
 * Forwards debounced clicks on the submit button to ForgetPasswordActivity.actionSubmit, whose
 * local checks decide whether the presenter sends the reset request.
 */
package com.pritanix.zjdl.ui.forgetPassword;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
    final ForgetPasswordActivity_ViewBinding binding;
    final ForgetPasswordActivity activity;

    SubmitClickListener(ForgetPasswordActivity_ViewBinding binding, ForgetPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionSubmit(view);
    }

}
