/*
 * On the approval dialog's OK press, hands the dialog's stored value to the adapter's listener
 * through onMessage, when set, then always dismisses the dialog.
 */
package com.pritanix.zjdl.adapter;

import android.view.View;

class ApprovalConfirmListener implements View.OnClickListener{
    final ProductTeambuyingListAdapter adapter;
    ApprovalConfirmListener(ProductTeambuyingListAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onMessage(adapter.approvalDialog.getValue());
        }
        adapter.approvalDialog.dismiss();
    }
}
