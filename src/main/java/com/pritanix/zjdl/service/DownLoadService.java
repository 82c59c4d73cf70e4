/*
 * Runs downloads through the system DownloadManager. launchDownload packs url, type and title into
 * an Intent and starts the service. onStartCommand registers one completion receiver and passes
 * the request to enqueueDownload, which records each download id with its type in downloadTypes.
 * DownloadCompleteReceiver reads that map and the shared downloadManager to open finished files,
 * removes each handled id, and stops the service when the map is empty. Type 2 is an update APK,
 * type 1 a contract .doc, and any other type gets a MIME type guessed from the URL.
 */
package com.pritanix.zjdl.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.pritanix.zjdl.R;

import java.util.HashMap;
import java.util.Map;

public class DownLoadService extends Service {
    private BroadcastReceiver receiver;
    /**
     * Set in enqueueDownload and read by DownloadCompleteReceiver to query the status and local
     * URI of a finished download.
     */
    DownloadManager downloadManager;

    // key 是downid 的内容，value 是下载任务的 类型
    Map<String,Integer> downloadTypes = new HashMap<>();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is used through startService; binding to it returns no interface.
        return null;
    }

    @Override
    public void onDestroy() {
        // Undoes the receiver registration made in onStartCommand and drops the id-to-type map.
        unregisterReceiver(receiver);
        downloadTypes.clear();
        downloadTypes = null;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The null check registers the completion receiver only on the first start, so repeated
        // launchDownload calls share one receiver and one downloadTypes map.
        if (receiver == null) {
            receiver = new DownloadCompleteReceiver(this);
            registerReceiver(receiver,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        // A null intent, which the system passes when it restarts a sticky service, carries no
        // download, so the service stops.
        if (intent == null) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        // type defaults to -1 when the extra is missing, which sends it to the generic MIME-type
        // branch. The title extra arrives as contractId.
        enqueueDownload(intent.getStringExtra("url"),
                intent.getIntExtra("type",-1),
                intent.getStringExtra("title"));
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Entry point for callers. Type 2 saves a fixed-name update APK, type 1 saves
     * contract_<title>.doc, and any other value keeps DownloadManager's default destination.
     */
    public static void launchDownload(Context paramContext,String url,int type,String title){
        Intent localIntent = new Intent(paramContext, DownLoadService.class);
        localIntent.putExtra("url",url);
        localIntent.putExtra("type",type);
        localIntent.putExtra("title",title);
        paramContext.startService(localIntent);
    }


    private void enqueueDownload(String downloadUrl, int type, String contractId) {
        if(TextUtils.isEmpty(downloadUrl)){
            stopSelf();
            return;
        }
        DownloadManager.Request localRequest = new DownloadManager.Request(Uri.parse(downloadUrl));
        // The APK always lands on the same Downloads file name from R.string.update_file_name.
        // DownloadCompleteReceiver falls back to that same path when COLUMN_LOCAL_URI is empty.
        if(type == 2){// apk
            localRequest
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                            getResources().getString(com.pritanix.zjdl.R.string.update_file_name));
            localRequest
                    .setMimeType("application/vnd.android.package-archive");
            localRequest.setTitle("更新" + getResources().getString(R.string.app_name));
        }else if(type == 1){// 合同
            localRequest.setTitle("合同下载");
            // The title argument becomes part of the file name, e.g. title 42 saves
            // Downloads/contract_42.doc.
            localRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                    "contract_" + contractId +".doc");
            localRequest.setMimeType("application/msword");
        }else{// 其他类型
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            // The extension is taken from the URL, e.g. ".../a.pdf" yields "application/pdf". An
            // unknown extension yields null.
            String mimeString = mime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(downloadUrl));
            localRequest.setMimeType(mimeString);// 设置下载文件的类型
        }

        localRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        localRequest.setVisibleInDownloadsUi(true);
        downloadManager = (DownloadManager) this.getSystemService(DOWNLOAD_SERVICE);
        // The id is stored as a String key to match the String.valueOf lookup in
        // DownloadCompleteReceiver.
        long idStr = downloadManager.enqueue(localRequest);
        downloadTypes.put(String.valueOf(idStr),type);
    }

}
