/*
 * Cancel button of the retry dialog: it hands the callback the uploads that succeeded, leaving out
 * the failed paths, then closes the dialog.
 */
package com.pritanix.zjdl.api;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final ImageUploader uploader;

    CancelClickListener(ImageUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (uploader.callback != null) {
            uploader.callback.onUploadFinished(uploader.uploadedUrls, uploader.joinUrls());
        }
        dialog.dismiss();
    }
}
