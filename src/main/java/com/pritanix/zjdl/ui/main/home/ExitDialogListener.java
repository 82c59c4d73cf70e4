/*
 * Cancel button of the non-cancelable update dialog: dismisses it, then finishes the host
 * activity, so declining the update leaves the screen.
 */
package com.pritanix.zjdl.ui.main.home;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final HomeFragment fragment;

    ExitDialogListener(HomeFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.getActivity().finish();
    }
}
