// Stand-in for the Ezviz open SDK's EZOpenSDK (com.videogo): the devices of the account the access token names, read from the
// camera account service (the backend replacement's /api/camera/devices), and players for them.
package com.videogo.openapi;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class EZOpenSDK {
    private static final EZOpenSDK INSTANCE = new EZOpenSDK();
    private volatile String accessToken;

    public static EZOpenSDK getInstance() { return INSTANCE; }

    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }

    /** One page (0-based) of the account's devices. Blocking: call it off the main thread. */
    public List<EZDeviceInfo> getDeviceList(int pageIndex, int pageSize) throws BaseException {
        // Unlike the SDK, which asks its server for just the requested page, this fetches every
        // device on each call and slices the page locally. For example, page 2 of size 10 over 25
        // devices gives items 20 to 24, and a page past the end gives an empty list.
        List<EZDeviceInfo> all = fetchDevices();
        int from = Math.min(all.size(), pageIndex * pageSize);
        return new ArrayList<EZDeviceInfo>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(this, deviceSerial, cameraNo);
    }

    List<EZDeviceInfo> fetchDevices() throws BaseException {
        if (accessToken == null) throw new BaseException("no access token", 401);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://sys.venue.example/api/camera/devices?token="
                    + URLEncoder.encode(accessToken, "UTF-8")).openConnection();
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            if (c.getResponseCode() != 200) throw new BaseException(c.getResponseMessage(), c.getResponseCode());
            InputStream in = c.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            in.close();
            c.disconnect();
            JSONObject o = new JSONObject(out.toString("UTF-8"));
            if (!"0".equals(o.optString("rsscode"))) throw new BaseException(o.optString("msg"), o.optInt("rsscode", -1));
            List<EZDeviceInfo> devices = new ArrayList<EZDeviceInfo>();
            JSONArray data = o.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject d = data.getJSONObject(i);
                List<EZCameraInfo> cameras = new ArrayList<EZCameraInfo>();
                JSONArray channels = d.optJSONArray("channels");
                for (int j = 0; channels != null && j < channels.length(); j++) {
                    cameras.add(new EZCameraInfo(channels.getJSONObject(j).getInt("channelid")));
                }
                devices.add(new EZDeviceInfo(d.getString("deviceid"), cameras));
            }
            return devices;
        } catch (BaseException e) {
            throw e;
        } catch (Exception e) {
            throw new BaseException(String.valueOf(e.getMessage()), -1);
        }
    }
}
