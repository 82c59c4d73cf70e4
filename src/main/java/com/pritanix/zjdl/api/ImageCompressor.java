/*
 * Shrinks each local image before upload. It reads the bounds first, picks a size rule by aspect
 * ratio, decodes, scales through ImageUploader.compressBitmap if the image is still too large,
 * then encodes at quality 80.
 */
package com.pritanix.zjdl.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.pritanix.zjdl.utils.BitmapUtil;

import rx.functions.Func1;

import java.util.AbstractMap;
import java.util.Map;

/**
 * Runs on the io scheduler. It maps a path to a (path, base64) entry, and an empty value means the
 * file could not be decoded (a null bitmap gives "" through BitmapUtil.bitmapToBase64).
 */
class ImageCompressor implements Func1<String, Map.Entry<String, String>> {

    final ImageUploader uploader;

    ImageCompressor(ImageUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public Map.Entry<String, String> call(String path) {
        // The emptiness check keeps a null path out of isRemoteUrl, whose startsWith call would
        // throw on null.
        if (!TextUtils.isEmpty(path) && uploader.isRemoteUrl(path)) {
            return new AbstractMap.SimpleEntry(path, "");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int outWidth = options.outWidth;
        // A value of -1 means the file could not be read as an image, so the entry gets an empty
        // value.
        if (outWidth == -1) {
            return new AbstractMap.SimpleEntry(path, "");
        }
        int outHeight = options.outHeight;
        if (outHeight == -1) {
            return new AbstractMap.SimpleEntry(path, "");
        }
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;
        String base64 = null;
        Bitmap bitmap = null;
        // An image more than 2.8 times as wide as high (or, in the next branch, as high as wide)
        // is decoded at full size. If its shorter side is over 1280, it is scaled so that side
        // becomes 1280: 4000x1400 becomes 3657x1280, while 3000x1000 is encoded as is.
        if (outWidth > outHeight && ((float) outWidth) > ((float) outHeight) * 2.8f) {
            bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null || Math.min(bitmap.getWidth(), bitmap.getHeight()) <= 1280) {
                base64 = BitmapUtil.bitmapToBase64(bitmap, 80);
            } else {
                base64 = uploader.compressBitmap(bitmap, 1280, true);
            }
        } else if (options.outHeight > options.outWidth && ((float) options.outHeight) > ((float) options.outWidth) * 2.8f) {
            bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null || Math.min(bitmap.getWidth(), bitmap.getHeight()) <= 1280) {
                base64 = BitmapUtil.bitmapToBase64(bitmap, 80);
            } else {
                base64 = uploader.compressBitmap(bitmap, 1280, true);
            }
        } else {
            // For other images, the long side divided by 1920 in integer math gives inSampleSize,
            // which outWidth now holds. 4000x3000 decodes at 2000x1500, still above 1920, and is
            // scaled to 1920x1440. 3000x2000 gets factor 1 and is scaled to 1920x1280.
            if (options.outWidth > options.outHeight && options.outWidth > 1920) {
                outWidth = Math.round(options.outWidth / 1920);
            } else if (options.outHeight > options.outWidth && options.outHeight > 1920) {
                outWidth = Math.round(options.outHeight / 1920);
            } else {
                outWidth = 1;
            }
            if (outWidth < 1) {
                outWidth = 1;
            }
            options.inSampleSize = outWidth;
            bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null || Math.max(bitmap.getWidth(), bitmap.getHeight()) <= 1920) {
                base64 = BitmapUtil.bitmapToBase64(bitmap, 80);
            } else {
                base64 = uploader.compressBitmap(bitmap, 1920, false);
            }
        }
        // compressBitmap recycles only its scaled copy, so the decoded bitmap is freed here.
        if (!(bitmap == null || bitmap.isRecycled())) {
            bitmap.recycle();
        }
        return new AbstractMap.SimpleEntry(path, base64);
    }
}
