/*
 * Logs JSON text at debug level, pretty-printed when it parses.
 */
package com.mivotec.left.zapp.util;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志输出
 */
public final class LeftLogger {

    /**
     * 格式化输出json; 不是json时原样输出
     */
    public static void json(String tag, String json) {
        String message = json;
        try {
            // null becomes "" here so startsWith is safe; the log then shows "null" through
            // String.valueOf.
            final String text = json == null ? "" : json.trim();
            if (text.startsWith("{")) {
                // Uses an indent of 4, so {"a":1} logs as three lines.
                message = new JSONObject(text).toString(4);
            } else if (text.startsWith("[")) {
                message = new JSONArray(text).toString(4);
            }
        } catch (JSONException e) {
            message = json;
        }
        Log.d(tag, String.valueOf(message));
    }
}
