/*
 * Stand-in for UriUtils of the yongchun image selector (com.yongchun.library), which no registry
 * here serves. Written from this app's callers: the Uri of a local file.
 */
package com.yongchun.library.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class UriUtils {

    public static Uri parseUri(Context context, File file) {
        return Uri.fromFile(file);
    }
}
