/*
 * Positive-button handler for the exit-confirmation dialog: it dismisses the dialog first, then
 * calls MemberFragment.logout to clear the user and return to home.
 */
package com.pritanix.zjdl.ui.main.member;

import android.content.DialogInterface;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final MemberFragment fragment;

    LogoutClickListener(MemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.logout();
    }
}
