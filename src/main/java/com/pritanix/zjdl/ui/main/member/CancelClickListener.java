/*
 * Negative-button handler for the exit-confirmation dialog built in MemberFragment.actionExit; it
 * only dismisses the dialog and leaves the session as it was.
 */
package com.pritanix.zjdl.ui.main.member;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final MemberFragment fragment;

    CancelClickListener(MemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
