/*
 * Holds one shutdown step: release asks Glide for the app's instance and empties its in-memory
 * image cache, leaving the disk cache alone.
 */
package com.pritanix.zjdl.utils.app;

import android.app.Application;

import com.bumptech.glide.Glide;

/**
 * Releases app-wide resources when the main screen goes away.
 */
public class AppLifecycleHelper {

    /**
     * Drops the image memory cache. Called on the main thread from MainActivity.onDestroy.
     */
    public static void release(Application application) {
        Glide.get(application).clearMemory();
    }
}
