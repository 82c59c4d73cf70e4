/*
 * Handles the system's download-complete broadcast for DownLoadService and shares that service's
 * downloadTypes map and downloadManager. For an id the service enqueued, it queries the download
 * and, on success, builds an ACTION_VIEW intent that fits the recorded type. An APK gets an
 * install intent, a contract gets a Word document view plus a toast, and any other type gets the
 * raw local URI. The id is then removed, and the service stops itself when no tracked downloads
 * remain.
 */
package com.pritanix.zjdl.service;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.utils.NetworkUtils;
import com.pritanix.zjdl.utils.ToastUtils;
import com.yongchun.library.utils.UriUtils;

import java.io.File;

class DownloadCompleteReceiver extends BroadcastReceiver {
    /**
     * Holds the service so the map, the manager and the resources all come from the instance that
     * enqueued the download.
     */
    final DownLoadService downloadService;
    DownloadCompleteReceiver(DownLoadService downLoadService){
        this.downloadService = downLoadService;
    }

    @Override
    public void onReceive(Context paramContext, Intent paramIntent) {
        // A broadcast without the id extra gives -1, which matches no stored id and goes straight
        // to the empty-map check.
        long downId = paramIntent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        String downIdStr = String.valueOf(downId);
        // Completion broadcasts for ids not in the map, such as downloads from other apps, skip
        // the query entirely.
        if(downloadService.downloadTypes.containsKey(downIdStr)){
            DownloadManager.Query localQuery = new DownloadManager.Query();
            localQuery.setFilterById(downId);
            Cursor localCursor = downloadService.downloadManager.query(localQuery);// 查询下载任务
            // An empty cursor opens nothing, but the id is still dropped below.
            if(localCursor.moveToFirst()){
                // Other statuses open nothing, but the id is still removed below.
                if(DownloadManager.STATUS_SUCCESSFUL == localCursor.getInt(localCursor
                        .getColumnIndex(DownloadManager.COLUMN_STATUS))){
                    String downloadPath = localCursor.getString(localCursor
                            .getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));// 获取下载后文件的URL

                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    // 根据不同的类型打开不同的文件
                    if(downloadService.downloadTypes.get(downIdStr) == 2){
                        // The APK is opened from COLUMN_LOCAL_URI, falling back to the fixed Downloads
                        // path and name used in DownLoadService when that column is empty.
                        File apkFile = TextUtils.isEmpty(downloadPath) ? new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS
                                + "/" + downloadService.getResources().getString(R.string.update_file_name)) : new File(Uri.parse(downloadPath).getPath());
                        installIntent.setDataAndType(UriUtils.parseUri(paramContext, apkFile), "application/vnd.android.package-archive");
                    }else if(downloadService.downloadTypes.get(downIdStr) == 1){
                        installIntent.addCategory("android.intent.category.DEFAULT");
                        String fileName = "contract.doc";
                        if(!TextUtils.isEmpty(downloadPath))
                            fileName = downloadPath.substring(downloadPath.lastIndexOf(File.separator));
                        installIntent.setDataAndType(UriUtils.parseUri(paramContext, new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS
                                + "/" + fileName)), "application/msword");
                        ToastUtils.showToast(paramContext,"合同下载完成!");
                    }else{
                        // Other types use the local URI as it is, with no MIME type, so an app is
                        // matched on the URI alone.
                        installIntent.setData(Uri.parse(downloadPath));
                    }
                    // On API 24 and above, the app handling the intent also gets read permission
                    // on the data URI. NEW_TASK is needed because the activity is started from the
                    // receiver's Context.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
                        installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    if (NetworkUtils.isIntentAvailable(paramContext, installIntent))
                        paramContext.startActivity(installIntent);
                }
            }
            // The cursor is closed and the id removed whatever the download's status, so a failed
            // download is dropped rather than tracked further.
            localCursor.close();
            downloadService.downloadTypes.remove(downIdStr);
        }
        // Runs for every broadcast, tracked or not, so the service stops once its last download is
        // handled. An untracked broadcast that arrives while the map is empty also stops it.
        if(downloadService.downloadTypes.size() == 0){
            downloadService.stopSelf();
        }
    }
}
