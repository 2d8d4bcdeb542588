/*
 * Reads and writes flags and strings in the default SharedPreferences of the application context
 * held by Left, so Left must be configured first.
 */
package com.mivotec.left.zapp.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mivotec.left.zapp.app.Left;

/**
 * 应用级的SharedPreferences存储
 */
public final class LeftPreference {

    private static SharedPreferences getAppPreference() {
        return PreferenceManager.getDefaultSharedPreferences(Left.getApplicationContext());
    }

    public static void setAppFlag(String key, boolean flag) {
        // apply updates memory at once and writes to disk in the background.
        getAppPreference()
                .edit()
                .putBoolean(key, flag)
                .apply();
    }

    public static boolean getAppFlag(String key) {
        // Missing keys read as false.
        return getAppPreference().getBoolean(key, false);
    }

    public static void addCustomAppProfile(String key, String value) {
        getAppPreference()
                .edit()
                .putString(key, value)
                .apply();
    }
}
