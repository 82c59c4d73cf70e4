/*
 * Uploads a batch of images and reports the result once per round. upload() resets state and
 * starts a pipeline: ImageCompressor encodes each path off the main thread, and
 * CompressResultSubscriber sends each one for upload. Every image, uploaded or failed, ends in
 * onImageProcessed. When failures plus successes reach totalCount, it shows a retry dialog if
 * anything failed and otherwise calls the callback. Its package-private fields are shared with
 * those helpers, and nothing may be called after release().
 */
package com.pritanix.zjdl.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.pritanix.zjdl.utils.BitmapUtil;
import com.pritanix.zjdl.utils.LogUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageUploader {

    /**
     * Maps each local path to its uploaded URL; a remote path maps to itself. As a HashMap, its
     * order is not the input order.
     */
    Map<String, String> uploadedUrls;
    private int uploadedCount;
    /**
     * Set only by upload() and not by a retry, so a retry round ends when all successes so far
     * plus the new failures reach the original count.
     */
    int totalCount;
    List<String> failedPaths;
    private Context context;
    UploadCallback callback;
    private String errorMessage;
    private AlertDialog errorDialog;
    CompositeSubscription subscriptions;

    public ImageUploader(Context context, UploadCallback callback, String errorMessage) {
        uploadedUrls = new HashMap<>();
        failedPaths = new ArrayList<>();
        this.context = context;
        this.callback = callback;
        this.errorMessage = errorMessage;
        subscriptions = new CompositeSubscription();
    }

    /**
     * subscribeOn(io) runs from() and the compression map off the main thread. The true flag
     * delays an error until the entries already emitted have been delivered.
     */
    private Observable<Map.Entry<String, String>> buildPipeline(List<String> paths) {
        return Observable.from(paths)
                .map(new ImageCompressor(this))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true);
    }

    void startUpload(List<String> paths) {
        Subscription subscription = buildPipeline(paths).subscribe(new CompressResultSubscriber(this));
        subscriptions.add(subscription);
    }

    /**
     * Joins non-empty URLs with commas in map order; two entries give "u1,u2", with no leading
     * comma.
     */
    final String joinUrls() {
        StringBuffer buffer = new StringBuffer();
        for (String url : uploadedUrls.values()) {
            if (!TextUtils.isEmpty(url)) {
                if (buffer.length() != 0) {
                    buffer.append("," + url);
                } else {
                    buffer.append(url);
                }
            }
        }
        return buffer.toString();
    }

    private void showRetryDialog() {
        if (errorDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (TextUtils.isEmpty(errorMessage)) {
                builder.setMessage("图片上传失败，是否重新上传?");
            } else {
                builder.setMessage(errorMessage);
            }
            builder.setTitle("提示");
            builder.setNegativeButton("重新上传", new RetryClickListener(this));
            builder.setPositiveButton("取消", new CancelClickListener(this));
            errorDialog = builder.create();
        }
        errorDialog.show();
    }

    /**
     * A null or empty list is ignored, and no callback fires. clear() cancels the previous round,
     * and because an unsubscribed CompositeSubscription rejects later adds, a fresh one replaces
     * it.
     */
    public void upload(List<String> paths) {
        if (paths != null && paths.size() != 0) {
            if (subscriptions.hasSubscriptions()) {
                subscriptions.clear();
                subscriptions.unsubscribe();
                subscriptions = null;
                subscriptions = new CompositeSubscription();
            }
            uploadedUrls.clear();
            failedPaths.clear();
            totalCount = paths.size();
            uploadedCount = 0;
            startUpload(paths);
        }
    }

    /**
     * With isWidthDominant true, the shorter side becomes maxDimension; otherwise the longer side
     * does. The ratio is kept in integer math, so 4000x1400 with 1280 and true gives 3657x1280.
     * Only the scaled copy is recycled, because the caller owns the source.
     */
    String compressBitmap(Bitmap bitmap, int maxDimension, boolean isWidthDominant) {
        if (bitmap == null) {
            return "";
        }
        Bitmap resultBitmap = null;
        if (isWidthDominant) {
            if (bitmap.getWidth() < bitmap.getHeight()) {
                resultBitmap = Bitmap.createScaledBitmap(bitmap, maxDimension, (bitmap.getHeight() * maxDimension) / bitmap.getWidth(), true);
            } else {
                resultBitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.getWidth() * maxDimension) / bitmap.getHeight(), maxDimension, true);
            }
        } else if (bitmap.getWidth() > bitmap.getHeight()) {
            resultBitmap = Bitmap.createScaledBitmap(bitmap, maxDimension, (bitmap.getHeight() * maxDimension) / bitmap.getWidth(), true);
        } else {
            resultBitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.getWidth() * maxDimension) / bitmap.getHeight(), maxDimension, true);
        }
        String base64 = BitmapUtil.bitmapToBase64(resultBitmap, 80);
        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            resultBitmap.recycle();
        }
        return base64;
    }

    /**
     * An empty url marks a failure. With 3 images and one failure, the third call makes 1 + 2 >= 3
     * and opens the dialog. A successful retry then brings 0 + 3 >= 3 and fires the callback.
     */
    void onImageProcessed(String path, String url, int totalCount) {
        if (TextUtils.isEmpty(url)) {
            failedPaths.add(path);
        } else {
            uploadedUrls.put(path, url);
            uploadedCount++;
        }

        LogUtil.log("ttt", failedPaths.size() + "----" + uploadedUrls.size() + "----" + uploadedCount + "----" + totalCount);
        if (failedPaths.size() + uploadedCount >= totalCount) {
            if (failedPaths.size() > 0) {
                showRetryDialog();
            } else if (callback != null) {
                callback.onUploadFinished(uploadedUrls, joinUrls());
            }
        }
    }

    protected boolean isRemoteUrl(String path) {
        return path.startsWith("http");
    }

    public void release() {
        uploadedUrls = null;
        failedPaths = null;
        context = null;
        callback = null;
        errorMessage = null;
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
        subscriptions.clear();
        subscriptions = null;
    }

    /**
     * Receives the live uploadedUrls map, not a copy, so the next upload() clears what the
     * receiver holds.
     */
    public interface UploadCallback {
        void onUploadFinished(Map<String, String> uploadedUrls, String formattedUrls);
    }

}
