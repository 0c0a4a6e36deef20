/*
 * Builds signed request URLs and MD5 digests. md5sing adds a signtoken entry computed by md5sign
 * over the other parameters and appends them all to the URL. md5sign sorts the keys, joins
 * key=value pairs with &, adds the fixed key suffix and hashes the result with MD5, producing
 * lowercase hex. RssMd5 is a separate MD5 helper that gives uppercase hex.
 */
package com.obsalin.app.net.utils;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignUtils {
    static private String signtoken = "&key=SIGN_KEY_PLACEHOLDER";

    /**
     * 接口发送前的签名
     */
    public static String md5sing(String url, Map<String, String> parmas) {
        if (parmas == null) {
            parmas = new HashMap<>();
        }
        // The map passed in is changed. signtoken is put only after signing, so it is not part of
        // its own hash, but a map reused from an earlier call already holds one and that entry
        // gets signed too.
        parmas.put("signtoken", md5sign(parmas));
        return url + "?" + StringUtils.strUrl2Map(parmas);
    }

    /**
     * 签名算法
     */
    public static String md5sign(Map<String, String> parmas) {
        Log.e("param:", parmas.toString());
//        对参数名进行字典排序 （例如：appname参数按了字母a开头对顺序排在其他参数的前面，如果有2个参数AA,aa那么AA排序在aa之前）。
// 将参数名和参数进行拼接。如有有两个参数a=a,z=z则拼接后的字符串是a=a&z=z
// 然后进行拼接上字符串后md5
        List<String> strings = new ArrayList<>();
        List<String> stringlist = new ArrayList<>();
        String key;
        for (Map.Entry<String, String> stringStringEntry : parmas.entrySet()) {
            strings.add(stringStringEntry.getKey());
        }
        // Natural String order compares char codes; e.g. {b=2, a=1} yields the pieces "a=1&" and
        // "b=2", then the key suffix, which begins with its own &.
        Collections.sort(strings);
        for (int i = 0; i < strings.size(); i++) {
            key = strings.get(i);
            if (i == strings.size() - 1) {
                // A null value is written as the text "null".
                stringlist.add(key + "=" + parmas.get(key));
            } else {
                stringlist.add(key + "=" + parmas.get(key) + "&");
            }

        }
        stringlist.add(signtoken);
        return MD5(StringUtils.list2String(stringlist));
    }

    /**
     * * 将返回Openid 签名算法 md5(md5(openId)+md5(key));
     */
    public static String md5Openidsign(String openid) {
        String openidmd5 = MD5(openid);
        String md5key = MD5("SIGN_KEY_PLACEHOLDER");
        return MD5(openidmd5 + md5key);
    }

    public static String MD5(String sourceStr) {
        String result = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(sourceStr.getBytes());
            byte[] b = md.digest();
            int i = 0;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Bytes are signed, so -1 becomes 255 here; values below 16 get a leading zero, so
                // 0x0a prints as "0a" and every digest is 32 characters.
                i = b[offset];
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            result = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String RssMd5(String str) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            byte[] btInput = str.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            char str1[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The shift works on the sign-extended int and & 0xf keeps only the high nibble:
                // byte -1 gives 0xF for both halves, printing "FF".
                str1[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str1[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str1);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
