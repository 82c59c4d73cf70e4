/*
 * Reports one image's upload result to the owning ImageUploader under its local path. A success
 * code stores the returned image path. A failure code or an error passes an empty URL, so the path
 * counts as failed and can be retried.
 */
package com.pritanix.zjdl.api;

import com.pritanix.zjdl.bean.ImageUploadResultBean;

import rx.Subscriber;

import java.util.Map;

class ImageUploadSubscriber extends Subscriber<ImageUploadResultBean> {

    final CompressResultSubscriber owner;
    final Map.Entry entry;

    ImageUploadSubscriber(CompressResultSubscriber owner, Map.Entry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        owner.uploader.onImageProcessed((String) entry.getKey(), "", owner.uploader.totalCount);
    }

    @Override
    public void onNext(ImageUploadResultBean result) {
        if (ApiClient.isSuccess(result.getCode())) {
            owner.uploader.onImageProcessed((String) entry.getKey(), result.getData().getImage_path(), owner.uploader.totalCount);
        } else {
            owner.uploader.onImageProcessed((String) entry.getKey(), "", owner.uploader.totalCount);
        }
    }
}
