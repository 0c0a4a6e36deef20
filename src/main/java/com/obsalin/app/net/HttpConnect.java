/*
 * Runs one HTTP request per call on a new background thread and reports the outcome on the main
 * thread. The map-based get copies and signs the parameters into a URL. The URL-based get and
 * HttpConnectPost both end in request, which sends a GET or a form POST depending on whether a
 * body is given. The reply is read as UTF-8 text and then either turned into an error message or
 * parsed with JSON.tofrom into the given class. The outcome is posted to the callback through a
 * main-looper Handler.
 */
package com.obsalin.app.net;

import android.os.Handler;
import android.os.Looper;

import com.obsalin.app.net.utils.SignUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * GET 请求：子线程访问，Gson 解析，主线程回调
 */
public class HttpConnect {
    /**
     * Fallback text for every failure that has no usable server msg: network errors, empty 200
     * bodies and parse failures.
     */
    static final String ERROR = "访问服务器错误";

    /**
     * 参数签名后发送（签名加在参数的副本上）
     */
    public static <T> void get(Map<String, String> params, String url, Class<T> clazz, HttpCallback<T> callback) {
        // A null params map is signed as an empty map instead of failing.
        Map<String, String> map = params == null ? new HashMap<String, String>() : new HashMap<>(params);
        get(SignUtils.md5sing(url, map), clazz, callback);
    }

    /**
     * url 已由 SignUtils.md5sing 签名
     */
    public static <T> void get(String signedUrl, Class<T> clazz, HttpCallback<T> callback) {
        // A null body makes request send a GET.
        request(signedUrl, null, clazz, callback);
    }

    /**
     * body 为 null 时 GET，否则以表单 POST
     */
    static <T> void request(final String url, final String body, final Class<T> clazz, final HttpCallback<T> callback) {
        // The Handler is built on the calling thread but bound to the main looper, so callbacks
        // run on the main thread whichever thread called request.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Each request gets a fresh thread with no pool and no cancellation, and the callback is
        // held until the request finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                String result = null;
                try {
                    HttpURLConnection uc = (HttpURLConnection) new URL(url).openConnection();
                    // Each limit is 10000 ms, so a host that does not answer fails with an
                    // IOException after about ten seconds of connecting or of waiting for data.
                    uc.setConnectTimeout(10000);
                    uc.setReadTimeout(10000);
                    if (body != null) {
                        uc.setRequestMethod("POST");
                        // Output must be enabled before getOutputStream is called, and the body is
                        // fully written before the response code is read.
                        uc.setDoOutput(true);
                        uc.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                        OutputStream out = uc.getOutputStream();
                        out.write(body.getBytes("UTF-8"));
                        out.close();
                    }
                    // Reading the code is what actually sends the request, so for a GET this is
                    // where the connection is made.
                    int code = uc.getResponseCode();
                    // For codes of 400 and above the body is on the error stream, which may be
                    // null, and then result stays null.
                    InputStream in = code < 400 ? uc.getInputStream() : uc.getErrorStream();
                    result = in == null ? null : read(in);
                    uc.disconnect();
                    // Any code other than 200, even another 2xx, is treated as an error, and the
                    // body is parsed as BaseMeassage to get its msg. For example, a 500 reply with
                    // {"msg":"busy"} gives onError("busy"), while a null, unparsable or empty msg
                    // gives ERROR.
                    if (code != 200) {
                        BaseMeassage meassage = JSON.tofrom(result, BaseMeassage.class);
                        error = meassage != null && meassage.getMsg() != null && !meassage.getMsg().equals("") ? meassage.getMsg() : ERROR;
                    } else if (result == null || result.equals("")) {
                        error = ERROR;
                    }
                } catch (IOException e) {
                    error = ERROR;
                }
                T data = null;
                // Parsing runs only when no error was found and a class was given. A body that
                // Gson maps to null, such as the text null, becomes ERROR. A 200 body's rsscode is
                // never checked here, so failures the server reports that way still reach
                // onSuccess.
                if (error == null && clazz != null) {
                    data = JSON.tofrom(result, clazz);
                    if (data == null) {
                        error = ERROR;
                    }
                }
                // These are copied into final locals so the posted Runnable can capture them.
                final String msg = error;
                // With a null class, the raw response text is delivered as T, so such callers must
                // declare the callback over String.
                final T t = clazz == null ? (T) result : data;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (msg != null) {
                            callback.onError(msg);
                        } else {
                            callback.onSuccess(t);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Reads the whole stream in 4096-byte chunks and closes it. It then decodes all the bytes at
     * once as UTF-8, so a multi-byte character split across two chunks stays intact.
     */
    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
