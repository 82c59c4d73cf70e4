/*
 * Runnable posted by BaseListFragment.showEmpty that sets the empty text and then makes the empty
 * view visible.
 */
package com.pritanix.zjdl.ui.base;

import android.text.TextUtils;
import android.view.View;

class ShowEmptyTask implements Runnable {

    final BaseListFragment fragment;
    final String message;

    ShowEmptyTask(BaseListFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        // A null or empty message keeps the text already shown.
        if (!TextUtils.isEmpty(message)) {
            fragment.mTv_empty.setText(message);
        }
        fragment.mV_empty.setVisibility(View.VISIBLE);
    }
}
