/*
 * Runs Android runtime permission requests for an Activity or a support Fragment and asks only for
 * the permissions not yet granted. When nothing needs asking, onGranted is called at once. That
 * includes versions before M, a permission code of -1, or an empty permission list. Otherwise the
 * callback is kept in a single field until the host passes its result to
 * onRequestPermissionsResult, so a second request made before that result replaces the first
 * callback.
 */
package com.pritanix.zjdl.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    private PermissionCallback permissionCallback;

    public void requestPermissions(Activity target, int permissionCode, String[] permissions, PermissionCallback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permissionCode == -1 || permissions == null || permissions.length == 0) {
            callback.onGranted();
            return;
        }

        permissionCallback = callback;

        List<String> deniedPermissions = findDeniedPermissions(target, permissions);
        if (deniedPermissions.size() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                target.requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), permissionCode);
            } else {
                permissionCallback.onGranted();
            }
        } else {
            permissionCallback.onGranted();
        }
    }

    public void requestPermissionsFragment(Fragment target, int permissionCode, String[] permissions, PermissionCallback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permissionCode == -1 || permissions == null || permissions.length == 0) {
            callback.onGranted();
            return;
        }

        permissionCallback = callback;

        List<String> deniedPermissions = findDeniedPermissionsForFragment(target, permissions);
        if (deniedPermissions.size() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                target.requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), permissionCode);
            } else {
                permissionCallback.onGranted();
            }
        } else {
            permissionCallback.onGranted();
        }
    }

    /**
     * Collects, in their given order, the permissions whose checkSelfPermission result is not
     * PERMISSION_GRANTED.
     */
    private List<String> findDeniedPermissions(Context activity, String[] permissions) {
        List<String> denyPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                denyPermissions.add(permissions[i]);
            }
        }
        return denyPermissions;
    }

    private List<String> findDeniedPermissionsForFragment(Fragment fragment, String[] permissions) {
        List<String> denyPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // Checks against the fragment's Activity, so the fragment must be attached when
            // asking.
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                denyPermissions.add(permissions[i]);
            }
        }
        return denyPermissions;
    }

    /**
     * Acts only when requestCode equals callbackRequestCode, so results for other requests are
     * ignored. onGranted fires only if every result is granted, and an empty result array counts
     * as denied.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults, int callbackRequestCode) {
        if (requestCode == callbackRequestCode) {
            if (grantResults.length == 0) {
                permissionCallback.onDenied();
                return;
            }
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissionCallback.onDenied();
                    return;
                }
            }
            permissionCallback.onGranted();
        }
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
