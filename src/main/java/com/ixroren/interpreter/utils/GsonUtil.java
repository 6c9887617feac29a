/*
 * Serializes any object to a JSON string through one shared Gson instance.
 */
package com.ixroren.interpreter.utils;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson gson = new Gson();

    /** 对象转 JSON 字符串 */
    public static String GsonToString(Object object) {
        return gson.toJson(object);
    }
}
