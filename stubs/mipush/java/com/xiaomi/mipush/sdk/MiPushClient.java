/*
 * Stand-in for MiPushClient of Xiaomi push (com.xiaomi.mipush.sdk), a service that can't be had
 * here. Written from this app's callers: the registration and the alias are only recorded on the
 * device, in the SharedPreferences file "mipush" (keys app_id, app_key, alias).
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class MiPushClient {
    static final String PREFS_NAME = "mipush";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void registerPush(Context context, String appId, String appKey) {
        prefs(context).edit()
                .putString("app_id", appId)
                .putString("app_key", appKey)
                .apply();
    }

    // One alias at a time; the category is not used
    public static void setAlias(Context context, String alias, String category) {
        prefs(context).edit().putString("alias", alias).apply();
    }

    // Removes the alias only if it is the one recorded
    public static void unsetAlias(Context context, String alias, String category) {
        SharedPreferences prefs = prefs(context);
        if (alias != null && alias.equals(prefs.getString("alias", null))) {
            prefs.edit().remove("alias").apply();
        }
    }
}
