/*
 * Stores strings in one private SharedPreferences file; getString returns defValue when the key is
 * missing.
 */
package com.obsalin.app.stadiumslease.utils;

import android.content.Context;

/**
 * SharedPreferences缓存
 */
public class CacheUtils {

    private static final String CACHE_NAME = "stadiumslease";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory store at once and writes to disk in the background.
        context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
