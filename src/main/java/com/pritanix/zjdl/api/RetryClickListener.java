/*
 * Retry button of the upload dialog: it resubmits only the failed paths. The list is copied first
 * because failedPaths is cleared and refilled while the new round reads its list lazily.
 */
package com.pritanix.zjdl.api;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

class RetryClickListener implements DialogInterface.OnClickListener {

    final ImageUploader uploader;

    RetryClickListener(ImageUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        List<String> failedList = new ArrayList<>(uploader.failedPaths);
        uploader.failedPaths.clear();
        uploader.startUpload(failedList);
        dialog.dismiss();
    }
}
