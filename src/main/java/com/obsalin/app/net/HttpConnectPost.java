/*
 * Sends a signed form POST: the parameters are copied, a signtoken computed over them is added,
 * and the map is converted into the request body.
 */
package com.obsalin.app.net;

import com.obsalin.app.net.utils.SignUtils;
import com.obsalin.app.net.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 表单 POST 请求，参数签名后放在请求体中
 */
public class HttpConnectPost {
    public static <T> void get(Map<String, String> params, String url, Class<T> clazz, HttpCallback<T> callback) {
        Map<String, String> map = params == null ? new HashMap<String, String>() : new HashMap<>(params);
        // The signature is taken before signtoken is put into the map, and any signtoken the
        // caller supplied is replaced.
        map.put("signtoken", SignUtils.md5sign(map));
        HttpConnect.request(url, StringUtils.strUrl2Map(map), clazz, callback);
    }
}
