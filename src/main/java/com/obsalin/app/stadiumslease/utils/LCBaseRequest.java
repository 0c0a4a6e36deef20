/*
 * Fetches the channels of the account's devices through the lechange open SDK and turns them into
 * ChannelInfo objects. getChannelList starts a worker thread that sends a DeviceList request
 * through request(), which maps the HTTP and business result codes into a RetObject.
 * devicesElementToResult then turns each returned device into one ChannelInfo per channel. The
 * result goes back to the caller's Handler as a Message: what holds the error code and obj holds
 * the RetObject carrying the list. StringToAbility turns an SDK ability string into a bit mask
 * stored on each channel.
 */
package com.obsalin.app.stadiumslease.utils;

import android.os.Handler;
import android.util.Log;

import com.lechange.opensdk.api.LCOpenSDK_Api;
import com.lechange.opensdk.api.bean.DeviceList;
import com.lechange.opensdk.api.bean.ShareDeviceList;
import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：乐橙设备数据获取API类
 */
public class LCBaseRequest {
    private static String tag = "lcbaserequest";
    /**
     * Created lazily and shared by every caller. Each request fills and hands out a list of its own.
     */
    private static LCBaseRequest instance = null;

    private LCBaseRequest() {
    }

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static LCBaseRequest newInstance() {
        if (instance == null) {
            instance = new LCBaseRequest();
        }
        return instance;
    }

    /**
     * 从服务器获取通道对象列表
     */

    public synchronized void getChannelList(Handler handler, final String mToken) {
        // The lock covers only this method body. The worker thread fills a list of its own, so a
        // second request leaves the list an earlier reply handed out alone.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //用户拥有的设备列表
                DeviceList deviceList = new DeviceList();
                deviceList.data.token = mToken;
                deviceList.data.queryRange = "1-99";//查询范围
                // Blocks this worker thread for up to 15000 ms. If the SDK call threw, resp is
                // null and the checks below leave the list empty.
                RetObject object = request(deviceList);
                DeviceList.Response deviceListResponse = (DeviceList.Response) object.resp;
                List<ChannelInfo> mChannelInfoList = new ArrayList<ChannelInfo>();
                if (deviceListResponse != null) {
                    if (deviceListResponse.data != null) {
                        if (deviceListResponse.data.devices != null) {
                            for (DeviceList.ResponseData.DevicesElement device : deviceListResponse.data.devices) {
                                // Covers own devices only. The shared-device argument is null, so
                                // only the first half of devicesElementToResult runs.
                                List<ChannelInfo> channelInfos = devicesElementToResult(device, null);
                                mChannelInfoList.addAll(channelInfos);
                            }
                        }
                    }
                }
                // Whatever the outcome, the handler gets this request's channel list in resp, in place
                // of the SDK response.
                object.resp = mChannelInfoList;
                // The Message's what is 0 on success, 1 for an HTTP failure, 2 for a business
                // error and -1000 when the call threw.
                handler.obtainMessage(object.mErrorCode, object).sendToTarget();
            }
        }).start();
    }

    /**
     * mErrorCode stays 0 only when the HTTP code is 200 and the API return code is "0". mMsg is
     * filled in every branch, including on success. resp holds the SDK response, or null if the
     * SDK call itself threw.
     */
    private RetObject request(BaseRequest request, int timeOut) {
        RetObject object = new RetObject();
        BaseResponse textResponse = null;
        try {
            textResponse = LCOpenSDK_Api.request(request, timeOut);
            if (textResponse.getCode() == 200) {
                if (!textResponse.getApiRetCode().equals("0")) {//错误类型是业务错误(对应错误码的值为2)
                    object.mErrorCode = 2;
                }
                object.mMsg = "business errorcode: " + textResponse.getApiRetCode() + ", error msg: " + textResponse.getApiRetMsg();
            } else {
                //httpcode非200 错误类型是http网络错误(对应错误码的值为1)
                object.mErrorCode = 1;
                object.mMsg = "HTTP errorcode: " + textResponse.getCode() + ", error msg: " + textResponse.getDesc();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception ends here with code -1000 and its message, including one raised while
            // reading a null response.
            object.mErrorCode = -1000;
            object.mMsg = "inner errorcode : " + -1000 + ", error msg: " + ex.getMessage();
            Log.d(tag, request.getBody() + "" + object.mMsg);
        }
        object.resp = textResponse;
        return object;
    }

    private RetObject request(BaseRequest request) {
        return request(request, 15000);
    }

    /**
     * Builds one ChannelInfo per channel of an own device and of a shared device. Either argument
     * may be null, and a null channel list adds nothing. Device-level fields such as id, model,
     * encrypt mode and the encryption flag are copied into every channel.
     */
    private List<ChannelInfo> devicesElementToResult(DeviceList.ResponseData.DevicesElement deviceList,
                                                     ShareDeviceList.ResponseData.DevicesElement shareDeviceList) {
        List<ChannelInfo> result = new ArrayList<ChannelInfo>();

        if (deviceList != null) {
            if (deviceList.channels != null) {
                for (DeviceList.ResponseData.DevicesElement.ChannelsElement channel : deviceList.channels) {
                    ChannelInfo channelInfo = new ChannelInfo();
                    channelInfo.setDeviceCode(deviceList.deviceId);
                    channelInfo.setDeviceModel(deviceList.deviceModel);
                    channelInfo.setEncryptMode(deviceList.encryptMode);

                    channelInfo.setIndex(channel.channelId);
                    channelInfo.setName(channel.channelName);
                    channelInfo.setBackgroudImgURL(channel.channelPicUrl);

                    channelInfo.setCloudMealStates(channel.csStatus);

                    channelInfo.setAlarmStatus(channel.alarmStatus);
                    // Encrypt is 1 when the device's ability string contains "HSEncrypt" anywhere,
                    // the same test that sets bit 7 in StringToAbility.
                    if (deviceList.ability.contains("HSEncrypt")) {
                        channelInfo.setEncrypt(1);
                    } else
                        channelInfo.setEncrypt(0);
                    // Joins the device and channel abilities. For example, device "WLAN,PTZ" (1 |
                    // 64) and channel "AlarmPIR" (2) give 67.
                    channelInfo.setAbility(StringToAbility(deviceList.ability) | StringToAbility(channel.channelAbility));
                    // State is set only when the channel is online and the device status is 0, 1
                    // or 3. For an offline channel, status 2 or any other status, the ChannelInfo
                    // keeps the state it was created with.
                    if (channel.channelOnline)
                        switch (deviceList.status) {
                            case 0:
                                channelInfo.setState(ChannelInfo.ChannelState.Offline);
                                break;
                            case 1:
                                channelInfo.setState(ChannelInfo.ChannelState.Online);
                                break;
                            case 2:
                                break;
                            case 3:
                                channelInfo.setState(ChannelInfo.ChannelState.Upgrade);
                                break;
                        }
                    result.add(channelInfo);
                }
            }
        }

        if (shareDeviceList != null) {
            if (shareDeviceList.channels != null) {
                for (ShareDeviceList.ResponseData.DevicesElement.ChannelsElement channel : shareDeviceList.channels) {
                    ChannelInfo channelInfo = new ChannelInfo();
                    channelInfo.setDeviceCode(shareDeviceList.deviceId);
                    channelInfo.setDeviceModel(shareDeviceList.deviceModel);
                    channelInfo.setEncryptMode(shareDeviceList.encryptMode);

                    channelInfo.setIndex(channel.channelId);
                    // Shared channels differ from own ones in three ways: the name gets a
                    // "[shared]" suffix, the ability comes from the device string alone, and no
                    // cloud storage state is set.
                    channelInfo.setName(channel.channelName + "[shared]");
                    channelInfo.setBackgroudImgURL(channel.channelPicUrl);

                    channelInfo.setAlarmStatus(channel.alarmStatus);
                    if (shareDeviceList.ability.contains("HSEncrypt")) {
                        channelInfo.setEncrypt(1);
                    } else
                        channelInfo.setEncrypt(0);
                    channelInfo.setAbility(StringToAbility(shareDeviceList.ability));
                    if (channel.channelOnline)
                        switch (shareDeviceList.status) {
                            case 0:
                                channelInfo.setState(ChannelInfo.ChannelState.Offline);
                                break;
                            case 1:
                                channelInfo.setState(ChannelInfo.ChannelState.Online);
                                break;
                            case 2:
                                break;
                            case 3:
                                channelInfo.setState(ChannelInfo.ChannelState.Upgrade);
                                break;
                        }
                    result.add(channelInfo);
                }
            }

        }
        return result;
    }

    /**
     * Holds the result of one request. mErrorCode is 0, 1, 2 or -1000, and getChannelList replaces
     * resp with its channel list.
     */
    static public class RetObject {
        public int mErrorCode = 0;
        public String mMsg;
        public Object resp;

        public RetObject() {

        }
    }

    /**
     * Matches substrings, so order and separators in the string don't matter. For example,
     * "WLAN,AlarmPIR,HSEncrypt" gives 1 + 2 + 128 = 131, and null gives 0.
     */
    public static int StringToAbility(String string) {
        if (string == null)
            return 0;
        int ability = 0;
        if (string.contains("WLAN"))
            ability |= 1;
        if (string.contains("AlarmPIR"))
            ability |= 1 << 1;
        if (string.contains("AudioTalk"))
            ability |= 1 << 3;
        if (string.contains("VVP2P"))
            ability |= 1 << 4;
        if (string.contains("PTZ"))
            ability |= 1 << 6;
        if (string.contains("HSEncrypt"))
            ability |= 1 << 7;
        if (string.contains("CloudStorage"))
            ability |= 1 << 8;
        return ability;
    }
}
