/*
 * Sets up app-wide state when the process starts: it stores itself for getInstance, sets up
 * ApiClient and UserSession, then registers for MiPush. Push registration in onCreate runs only in
 * the main process, found by matching this pid and the package name in the running process list.
 * This matters because onCreate runs again in every extra process of the app. The static
 * registerPush skips that check.
 */
package com.pritanix.zjdl.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class MyApplication extends Application {

    private static Application instance;

    public static Application getInstance() {
        return instance;
    }

    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager)getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public void initPush(){
        if (isMainProcess()) {
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before the other setup steps so code they run can already reach getInstance.
        instance = this;
        ApiClient.initClient();
        UserSession.getInstance().init(this);
        initPush();
    }


    public static void registerPush(Context context) {
        MiPushClient.registerPush(context.getApplicationContext(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
    }

}
