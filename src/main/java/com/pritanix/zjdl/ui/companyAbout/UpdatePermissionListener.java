/*
 * Receives the storage-permission outcome for the update dialog. On grant it starts
 * DownLoadService with ApiClient's version download URL; on denial it shows a toast.
 */
package com.pritanix.zjdl.ui.companyAbout;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.service.DownLoadService;
import com.pritanix.zjdl.utils.PermissionHelper;

class UpdatePermissionListener implements PermissionHelper.PermissionCallback {
  /**
   * Gives access to the activity through the dialog listener that created this callback.
   */
  final UpdateDialogListener outer;

  UpdatePermissionListener(UpdateDialogListener outer) {
    this.outer = outer;
  }

  @Override
  public void onGranted() {
    DownLoadService.launchDownload(outer.activity, ApiClient.getVersionDownloadUrl(), 2, "");
  }

  @Override
  public void onDenied() {
    outer.activity.showToast("授权失败，无法更新!");
  }
}
