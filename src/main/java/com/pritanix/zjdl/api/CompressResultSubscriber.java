/*
 * Takes each (path, base64) entry on the main thread and either records it or starts its upload.
 * It adds each upload's subscription to the uploader's composite so that upload() and release()
 * can cancel it.
 */
package com.pritanix.zjdl.api;

import rx.Subscriber;
import rx.Subscription;

import java.util.Map;

class CompressResultSubscriber extends Subscriber<Map.Entry<String, String>> {

    final ImageUploader uploader;

    CompressResultSubscriber(ImageUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(Map.Entry<String, String> entry) {
        if (entry == null) {
            return;
        }
        // A remote URL needs no upload, so it counts as uploaded with itself as its URL.
        if (uploader.isRemoteUrl(entry.getKey())) {
            uploader.onImageProcessed(entry.getKey(), entry.getKey(), uploader.totalCount);
            return;
        }
        Subscription subscription = ApiClient.uploadImage(entry.getValue()).subscribe(new ImageUploadSubscriber(this, entry));
        uploader.subscriptions.add(subscription);
    }
}
