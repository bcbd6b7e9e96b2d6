/*
 * Thin wrappers over the platform permission calls, handling one permission at a time.
 */
package com.priberio.airfinder.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }
    public static void requestPermission(Context context, String permission) {
        // The context must be an Activity, or the cast throws. The answer arrives in that
        // activity's onRequestPermissionsResult with request code 1.
        ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 1);
    }
}
