/*
 * Collects filter pairs in a HashMap and renders them through StringUtils.str2Map inside braces
 * for a request's rsswhere parameter. Key order is whatever the HashMap yields.
 */
package com.obsalin.app.net.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RssWhere {
    private Map<String, String> rsswhere = new HashMap<>();

    public RssWhere putParam(String key, String value) {
        rsswhere.put(key, value);
        return this;
    }

    /**
     * @return 花括号包裹的查询条件字符串
     */
    public String getRsswhere() {
        return "{" + StringUtils.str2Map(rsswhere) + "}";
    }

    public RssWhere removeParam(String key) {
        // A key mapped to null is left in place; only keys with a value are removed.
        if (rsswhere.get(key) != null) {
            rsswhere.remove(key);
        }
        return this;
    }

    public RssWhere putParam(RssWhere rssWhere) {
        Set<String> strings = rssWhere.rsswhere.keySet();
        for (String key : strings) {
            rsswhere.put(key, rssWhere.rsswhere.get(key));
        }
        return this;
    }
}
