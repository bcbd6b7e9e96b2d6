/*
 * Stores a first-run flag as one boolean in the private preferences file "config". The flag reads
 * true until setFirstRunning(false) is called. apply writes to disk in the background, but the
 * in-memory value changes at once, so the next read sees the new value.
 */
package com.priberio.airfinder.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigUtils {
    private final static String FILE_CONFIG = "config";
    private final static String KEY_CONFIG = "config";

    public static boolean isFirstRunning(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_CONFIG, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(KEY_CONFIG, true);
    }

    public static void setFirstRunning(Context context, boolean isFirstRunning) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_CONFIG, isFirstRunning);
        editor.apply();
    }
}
