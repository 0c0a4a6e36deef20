/*
 * Fluent builder of string request parameters.
 */
package com.obsalin.app.net;

import java.util.HashMap;

public class MapParam {
    private HashMap<String, String> map = new HashMap<>();

    /**
     * Returns this so calls can chain, and a repeated key replaces the earlier value.
     */
    public MapParam putParam(String key, String value) {
        map.put(key, value);
        return this;
    }

    /**
     * Stores the decimal text of the number, so 12 becomes "12".
     */
    public MapParam putParam(String key, int value) {
        map.put(key, String.valueOf(value));
        return this;
    }

    /**
     * Returns the live map, not a copy; HttpConnect.get copies it before signing.
     */
    public HashMap<String, String> getMap() {
        return map;
    }
}
