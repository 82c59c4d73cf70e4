/*
 * Confirm-button handler for the adapter's apply dialog. It passes the dialog's current value to
 * the adapter's listener when one is set, then dismisses the dialog either way.
 */
package com.pritanix.zjdl.adapter;

import android.view.View;

class TeambuyingConfirmClickListener implements View.OnClickListener {
    final MyTeambuyingListAdapter adapter;
    TeambuyingConfirmClickListener(MyTeambuyingListAdapter myTeambuyingListAdapter) {
        this.adapter = myTeambuyingListAdapter;
    }
    @Override
    public void onClick(View view) {
        if (this.adapter.callPhoneListener != null) {
            this.adapter.callPhoneListener.onMessage(this.adapter.applyDialog.getValue());
        }
        this.adapter.applyDialog.dismiss();
    }
}
