/*
 * Handles the storage request made from the update dialog: a grant starts DownLoadService with the
 * version download URL, and a denial shows a toast so nothing downloads.
 */
package com.pritanix.zjdl.ui.main.home;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.service.DownLoadService;
import com.pritanix.zjdl.utils.PermissionHelper;

class StoragePermissionCallback implements PermissionHelper.PermissionCallback {
    final UpdateConfirmListener owner;

    StoragePermissionCallback(UpdateConfirmListener listener) {
        owner = listener;
    }

    @Override
    public void onGranted() {
        DownLoadService.launchDownload(owner.fragment.getContext(), ApiClient.getVersionDownloadUrl(), 2, "");
    }

    @Override
    public void onDenied() {
        owner.fragment.showToast("授权失败，无法更新!");
    }
}
