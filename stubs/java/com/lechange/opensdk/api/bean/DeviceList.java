// Stand-in for the LeChange open SDK's DeviceList (com.lechange.opensdk): the devices and channels of the account the token names.
package com.lechange.opensdk.api.bean;

import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK, whose service applies queryRange, this stub applies it to the answer itself:
 * "3-5" keeps entries 3 to 5, at indexes 2 to 4.
 */
public class DeviceList extends BaseRequest {
    public RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        /** "first-last", 1-based and inclusive, e.g. "1-99"; null for all devices. */
        public String queryRange;
    }

    @Override
    public String getBody() {
        try {
            return new JSONObject().put("token", data.token).put("queryRange", data.queryRange).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getUrl() {
        try {
            return "http://sys.venue.example/api/camera/devices?token=" + URLEncoder.encode(data.token == null ? "" : data.token, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public BaseResponse createResponse() {
        Response r = new Response();
        if (data.queryRange != null) {
            String[] range = data.queryRange.split("-");
            r.first = Integer.parseInt(range[0].trim());
            r.last = Integer.parseInt(range[1].trim());
        }
        return r;
    }

    public static class Response extends BaseResponse {
        public ResponseData data;
        int first = 1, last = Integer.MAX_VALUE;

        @Override
        protected void parseData(JSONObject o) throws JSONException {
            data = new ResponseData();
            data.devices = new ArrayList<ResponseData.DevicesElement>();
            JSONArray devices = o.getJSONArray("data");
            for (int i = first - 1; i < devices.length() && i < last; i++) {
                JSONObject d = devices.getJSONObject(i);
                ResponseData.DevicesElement device = new ResponseData.DevicesElement();
                device.deviceId = d.getString("deviceid");
                device.deviceModel = d.optString("model");
                device.ability = d.optString("ability");
                device.channels = new ArrayList<ResponseData.DevicesElement.ChannelsElement>();
                JSONArray channels = d.optJSONArray("channels");
                for (int j = 0; channels != null && j < channels.length(); j++) {
                    JSONObject ch = channels.getJSONObject(j);
                    ResponseData.DevicesElement.ChannelsElement channel = new ResponseData.DevicesElement.ChannelsElement();
                    channel.channelId = ch.getInt("channelid");
                    channel.channelName = ch.optString("name");
                    channel.channelOnline = ch.optBoolean("online");
                    channel.channelAbility = ch.optString("ability");
                    // Unlike the SDK, status is worked out from the channels here, and
                    // encryptMode, csStatus, alarmStatus and channelPicUrl are never filled.
                    if (channel.channelOnline) device.status = 1;
                    device.channels.add(channel);
                }
                data.devices.add(device);
            }
        }
    }

    public static class ResponseData {
        public List<DevicesElement> devices;

        public static class DevicesElement {
            public String deviceId, deviceModel, ability;
            /** 1 online (a channel is online), 0 offline. */
            public int encryptMode, status;
            public List<ChannelsElement> channels;

            public static class ChannelsElement {
                public int channelId, csStatus, alarmStatus;
                public String channelName, channelPicUrl, channelAbility;
                public boolean channelOnline;
            }
        }
    }
}
