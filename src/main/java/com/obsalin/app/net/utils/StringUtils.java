/*
 * Text helpers for requests and display: a URL query string, an unbraced JSON member list, plain
 * concatenation, and HTML shown in a TextView. Output follows the map's iteration order.
 */
package com.obsalin.app.net.utils;

import android.text.Html;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class StringUtils {

    /**
     * 参数转为 url 查询串 k1=v1&k2=v2，值按 UTF-8 编码
     */
    public static String strUrl2Map(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // The separator goes only between entries, so an empty map gives no leading "&".
            if (sb.length() > 0) {
                sb.append("&");
            }
            // Keys are appended unencoded; a null value becomes the text "null" before encoding.
            sb.append(entry.getKey()).append("=").append(encode(String.valueOf(entry.getValue())));
        }
        return sb.toString();
    }

    static String encode(String value) {
        try {
            // URLEncoder writes a space as "+", which is then swapped for "%20": "a b" becomes
            // "a%20b". A literal "+" has already been encoded as "%2B", so it is untouched.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * 参数转为 json 对象内容 "k1":"v1","k2":"v2"（不含花括号）
     */
    public static String str2Map(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            // Values are not escaped, and a null value is written as "null" inside quotes. A map
            // {a=1} gives "a":"1".
            sb.append("\"").append(entry.getKey()).append("\":\"").append(entry.getValue()).append("\"");
        }
        return sb.toString();
    }

    /**
     * 依次拼接
     */
    public static String list2String(List<String> list) {
        StringBuilder sb = new StringBuilder();
        // No separator is added; a null element appends "null".
        for (String s : list) {
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * 显示 html 文本
     */
    public static void htmltext2String(TextView textView, String html) {
        textView.setText(Html.fromHtml(html));
    }
}
