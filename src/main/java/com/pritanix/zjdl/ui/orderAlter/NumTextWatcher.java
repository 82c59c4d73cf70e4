/*
 * Keeps the order-alter screen's totals in step with the number field: after each edit it asks the
 * activity to recompute, first turning a leading point into a leading zero.
 */
package com.pritanix.zjdl.ui.orderAlter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the quantity and cost totals after every edit of the number field.
 */
class NumTextWatcher implements TextWatcher {
    final OrderAlterActivity activity;

    NumTextWatcher(OrderAlterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A leading point becomes "0.", which fires this watcher again with a number.
        if (s.toString().startsWith(".")) {
            s.insert(0, "0");
            // Returning here avoids a second updateTotal for the same edit, since the nested call
            // has already run it.
            return;
        }
        activity.updateTotal();
    }
}
