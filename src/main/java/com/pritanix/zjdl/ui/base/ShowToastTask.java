/*
 * Runnable posted by BaseAppCompatActivity.showToast that shows the message through ToastUtils
 * with the activity as context.
 */
package com.pritanix.zjdl.ui.base;

import com.pritanix.zjdl.utils.ToastUtils;

class ShowToastTask implements Runnable {

    final BaseAppCompatActivity activity;
    final String message;

    ShowToastTask(BaseAppCompatActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtils.showToast(activity, message);
    }
}
