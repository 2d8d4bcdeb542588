/*
 * Stores strings in one private SharedPreferences file; each of the three public methods reopens
 * it through getSp, so callers only need a Context.
 */
package com.student.jiaoyuxue.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录信息等的本地存储, 一个SharedPreferences文件
 */
public class SpUtils {

    private static final String SP_NAME = "jiaoyuxue_config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有存过的键返回"" (值直接用作请求参数)
     */
    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static boolean setString(Context context, String key, String value) {
        // commit writes before returning and reports whether the write succeeded, which apply
        // would not.
        return getSp(context).edit().putString(key, value).commit();
    }

    /**
     * 退出登录时清空
     */
    public static void clearData(Context context) {
        // Removes every key in this file, so later getString calls return "".
        getSp(context).edit().clear().commit();
    }
}
