// Stand-in for the LeChange open SDK's ShareDeviceList (com.lechange.opensdk): only its element types are used, as parameter types.
package com.lechange.opensdk.api.bean;

import java.util.List;

public class ShareDeviceList {
    public static class ResponseData {
        public static class DevicesElement {
            public String deviceId, deviceModel, ability;
            public int encryptMode, status;
            public List<ChannelsElement> channels;

            public static class ChannelsElement {
                public int channelId, alarmStatus;
                public String channelName, channelPicUrl;
                public boolean channelOnline;
            }
        }
    }
}
