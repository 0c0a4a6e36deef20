// Stand-in for the LeChange open SDK's LCOpenSDK_Api (com.lechange.opensdk): sends a request to the camera account service
// (the backend replacement's /api/camera/devices) and reads its answer.
package com.lechange.opensdk.api;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class LCOpenSDK_Api {
    /** Blocking: call it off the main thread. */
    public static BaseResponse request(BaseRequest request, int timeOut) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        c.setConnectTimeout(timeOut);
        c.setReadTimeout(timeOut);
        try {
            int code = c.getResponseCode();
            String body = null;
            if (code == 200) {
                InputStream in = c.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
                in.close();
                body = out.toString("UTF-8");
            }
            BaseResponse response = request.createResponse();
            response.parse(code, c.getResponseMessage(), body);
            return response;
        } finally {
            c.disconnect();
        }
    }
}
