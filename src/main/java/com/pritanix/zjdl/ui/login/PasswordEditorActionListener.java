/*
 * When the password keyboard sends its done action, hides the soft keyboard and clicks the login
 * button, so validation and login run as they do for a tap.
 */
package com.pritanix.zjdl.ui.login;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class PasswordEditorActionListener implements TextView.OnEditorActionListener {

    final LoginActivity activity;

    PasswordEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.mEdit_password.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            activity.mTv_login.performClick();
            return true;
        }
        // Returning false leaves other actions to the default handling.
        return false;
    }
}
