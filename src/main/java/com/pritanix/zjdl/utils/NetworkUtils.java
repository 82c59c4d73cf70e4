/*
 * Static helpers with no shared state, each needing only the Context or value passed in: opening
 * the dialer, status-bar setup and height, checks for a resolvable intent and a connected network,
 * the installed versionCode, the pager page tag, and regex checks for phones and plain decimals.
 */
package com.pritanix.zjdl.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.WindowManager;

/**
 * Device, phone and number helpers.
 */
public class NetworkUtils {

    /**
     * Opens the dial screen with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String tel) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed; the number goes
        // into the tel: URI as given.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        context.startActivity(intent);
    }

    /**
     * The content is drawn under the status bar (API 19 and later).
     */
    public static void setTranslucentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * The system's status bar height in pixels, 0 if it has none.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the system has no such dimen, which the check below turns
        // into a height of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        // True when at least one installed activity can take the intent; flags 0 adds no extra
        // match filter.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which reads as offline, as does a known network that is
        // not connected.
        return info != null && info.isConnected();
    }

    /**
     * The installed versionCode, 0 if the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The tag FragmentPagerAdapter gives the page at position inside the ViewPager viewPagerId.
     */
    public static String getFragmentTag(FragmentPagerAdapter adapter, int viewPagerId, int position) {
        // For example viewPagerId 7 and an item id of 2 give "android:switcher:7:2"; the last part
        // comes from getItemId, not from the position itself.
        return "android:switcher:" + viewPagerId + ":" + adapter.getItemId(position);
    }

    /**
     * An 11-digit mainland mobile number, e.g. "13812345678".
     */
    public static boolean isValidPhone(String phone) {
        // Starts with 1, then a digit 3 to 9, then nine more digits: "12812345678" and the
        // ten-digit "1381234567" both fail.
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * Digits with an optional decimal part, e.g. "85" or "85.5". Null and "" are not numeric.
     */
    public static boolean isNumeric(String value) {
        // A sign, a leading or trailing point, or exponent notation all fail, so "-1", ".5" and
        // "85." are rejected.
        return !TextUtils.isEmpty(value) && value.matches("^\\d+(\\.\\d+)?$");
    }
}
