/*
 * Shows no screen of its own: it reads the permission names from the "permissions" extra, asks the
 * system for them if any is not yet granted, and then closes.
 * XiaoMiPushMessageReceiver.onRequirePermissions starts it. When the result arrives with at least
 * one grant, it calls MyApplication.registerPush so that push registration is tried again.
 */
package com.pritanix.zjdl.receiver;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.pritanix.zjdl.utils.MyApplication;

/**
 * 如果检测到需要动态权限申请时，开启一个本Activity并动态申请权限
 */
public class PermissionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            String permissions[] = this.getIntent().getStringArrayExtra("permissions");
            // One missing permission is enough to request the whole array in a single dialog with
            // request code 1. The return stops finish() from closing the activity before the
            // result comes back.
            for(int i = 0; i < permissions.length; i++) {
                if(this.checkSelfPermission(permissions[i]) !=
                        PackageManager.PERMISSION_GRANTED) {
                    this.requestPermissions(permissions,1);
                    return;
                }
            }
        }
        // Nothing to ask (all granted, or below API 23): no result will come, so close now.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1, the code used in onCreate, reaches the grant check and finish.
        switch (requestCode) {
            case 1:
                boolean request = false;
                // A single granted entry is enough, e.g. results {DENIED, GRANTED} still set
                // request to true. An empty result array, as when the dialog is cancelled, leaves
                // it false.
                for(int i = 0; i < grantResults.length; i++) {
                    /*
                     * 如果检测到有授权的一个权限
                     * 则重新尝试初始化推送
                     */
                    if(grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        request = true;
                    }
                }
                if(request) {
                    Log.w("PermissionActivity", "Permissions granted:");
                    MyApplication.registerPush(this);
                }
                this.finish();
        }
    }
}
