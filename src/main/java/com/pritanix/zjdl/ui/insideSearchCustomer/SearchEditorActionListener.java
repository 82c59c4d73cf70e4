/*
 * Turns the keyboard's search action in the text box into a click on the search icon, so a
 * keyboard search takes the same path as a tap on the icon: the empty check, the loading dialog
 * and a fetch of page 1.
 */
package com.pritanix.zjdl.ui.insideSearchCustomer;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final InsideSearchCustomerActivity activity;

    SearchEditorActionListener(InsideSearchCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.mIv_search.performClick();
            // Returning true consumes the search action; other actions return false and keep their
            // default handling.
            return true;
        }
        return false;
    }
}
