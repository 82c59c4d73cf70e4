/*
 * Update button of the version dialog: asks for storage read and write permission with code 9997,
 * which HomeFragment.onRequestPermissionsResult forwards with the same code.
 */
package com.pritanix.zjdl.ui.main.home;

import android.Manifest;
import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final HomeFragment fragment;

    UpdateConfirmListener(HomeFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.permissionHelper.requestPermissionsFragment(fragment, 9997, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, new StoragePermissionCallback(this));
        // The dialog closes right after the request is made, whatever the answer.
        dialog.dismiss();
    }
}
