/*
 * Handles the update button. It asks for read and write external storage under request code 9997
 * through the activity's permissionHelper, then dismisses the dialog. The outcome arrives later
 * through onRequestPermissionsResult and UpdatePermissionListener.
 */
package com.pritanix.zjdl.ui.companyAbout;

import android.Manifest;
import android.content.DialogInterface;

class UpdateDialogListener implements DialogInterface.OnClickListener {
  final CompanyAboutActivity activity;

  UpdateDialogListener(CompanyAboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface p0, int p1) {
    activity.permissionHelper.requestPermissions(activity, 9997, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
            new UpdatePermissionListener(UpdateDialogListener.this));
    // Dismissal does not wait for the permission result.
    p0.dismiss();
  }
}
