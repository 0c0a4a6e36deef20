/*
 * Fetches an access token from the endpoint given by url by posting a signed JSON body, and
 * reports the outcome through an Android Handler. The body holds three parts: a system block
 * (version, app id, time in seconds, nonce, MD5 sign), a params block with the optional phone, and
 * an id equal to the nonce. Each call ends with exactly one message to the handler.
 */
package com.obsalin.app.net.lcyun;

import android.os.Handler;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obsalin.app.net.utils.SignUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * 直接向乐橙开放平台获取 accessToken（同步，须在子线程调用）
 * 成功 handler 收到 what=0，obj 为 token；失败 what=1
 */
public class LCNetUtils {
    static String appId = "LECHANGE_APP_ID_PLACEHOLDER";
    static String appSecret = "LECHANGE_APP_SECRET_PLACEHOLDER";

    public static void getToken(String url, String phone, Handler handler) {
        try {
            // Whole seconds. The same value goes into both the time field and the signed text, so
            // the two always agree.
            long time = System.currentTimeMillis() / 1000;
            String nonce = UUID.randomUUID().toString();
            JsonObject system = new JsonObject();
            system.addProperty("ver", "1.0");
            system.addProperty("appId", appId);
            system.addProperty("time", time);
            system.addProperty("nonce", nonce);
            // The signed text lists time, nonce and app secret in this fixed order and format, as
            // "time:<seconds>,nonce:<uuid>,appSecret:<secret>". Changing any part changes the
            // sign.
            system.addProperty("sign", SignUtils.MD5("time:" + time + ",nonce:" + nonce + ",appSecret:" + appSecret));
            JsonObject params = new JsonObject();
            // With a null or empty phone, params is sent as an empty object.
            if (phone != null && !phone.equals("")) {
                params.addProperty("phone", phone);
            }
            JsonObject body = new JsonObject();
            body.add("system", system);
            body.add("params", params);
            body.addProperty("id", nonce);

            HttpURLConnection uc = (HttpURLConnection) new URL(url).openConnection();
            uc.setConnectTimeout(10000);
            uc.setReadTimeout(10000);
            uc.setRequestMethod("POST");
            uc.setDoOutput(true);
            uc.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = uc.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // getInputStream throws on an HTTP error status; that lands in the catch and yields
            // what=1.
            InputStream in = uc.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            uc.disconnect();
            // Expects result.code and result.data.accessToken. A missing key throws, is caught and
            // also gives what=1.
            JsonObject result = JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject().getAsJsonObject("result");
            if ("0".equals(result.get("code").getAsString())) {
                // The early return stops the failure message below from being sent as well.
                handler.obtainMessage(0, result.getAsJsonObject("data").get("accessToken").getAsString()).sendToTarget();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.obtainMessage(1).sendToTarget();
    }
}
