/*
 * Editor listener for the password field. On the keyboard's Done action it hides the soft keyboard
 * and clicks the login button, so login from the keyboard follows the same path as a tap.
 */
package com.pritanix.zjdl.ui.insideLogin;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    final InsideLoginActivity activity;

    PasswordEditorActionListener(InsideLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done is handled. Other actions return false and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.mEdit_password.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Going through performClick reuses the login button's listener, so input validation
            // still applies.
            activity.mTv_login.performClick();
            return true;
        }
        return false;
    }

}
