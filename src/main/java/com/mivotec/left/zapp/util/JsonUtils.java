/*
 * Serializes a map to a JSON string, using a new Gson on each call.
 */
package com.mivotec.left.zapp.util;

import com.google.gson.Gson;

import java.util.Map;

/**
 * json工具
 */
public final class JsonUtils {

    public static String mapToJsonString(Map map) {
        return new Gson().toJson(map);
    }
}
