/*
 * Thin Gson wrapper used for all response parsing in this package.
 */
package com.obsalin.app.net;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JSON {
    /**
     * One instance is shared by every request thread, which works because Gson instances are
     * thread-safe.
     */
    private static Gson gson = new Gson();

    /**
     * 解析json，格式错误返回null
     */
    public static <T> T tofrom(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
