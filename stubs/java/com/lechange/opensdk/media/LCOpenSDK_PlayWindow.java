// Stand-in for the LeChange open SDK's LCOpenSDK_PlayWindow (com.lechange.opensdk): a plain window with no video decoding;
// playing asks the account the token names for the device and channel, then reports play began or an error.
package com.lechange.opensdk.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.lechange.opensdk.api.LCOpenSDK_Api;
import com.lechange.opensdk.api.bean.DeviceList;
import com.lechange.opensdk.listener.LCOpenSDK_EventListener;

/**
 * Unlike the SDK's window, this one decodes and shows no video: playing only checks that the
 * token's account lists the device and channel.
 */
public class LCOpenSDK_PlayWindow {
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private ViewGroup mContainer;
    private int mIndex, mPlayId;
    private boolean mPlaying, mAudio;
    private LCOpenSDK_EventListener mListener;

    public void initPlayWindow(Context context, ViewGroup parent, int index) {
        mContainer = parent;
        mIndex = index;
        parent.addView(new SurfaceView(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setWindowListener(LCOpenSDK_EventListener listener) {
        mListener = listener;
    }

    public void playRtspReal(final String token, final String deviceId, final int channel, int bateMode) {
        final int id = ++mPlayId;
        mPlaying = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error;
                try {
                    DeviceList request = new DeviceList();
                    request.data.token = token;
                    DeviceList.Response r = (DeviceList.Response) LCOpenSDK_Api.request(request, 15000);
                    if (r.getCode() != 200) error = "HTTP " + r.getCode() + " " + r.getDesc();
                    else if (!"0".equals(r.getApiRetCode())) error = r.getApiRetCode() + " " + r.getApiRetMsg();
                    else error = holds(r, deviceId, channel) ? null : "该账号下无此设备通道";
                } catch (Exception e) {
                    error = String.valueOf(e.getMessage());
                }
                final String result = error;
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        if (id != mPlayId || mListener == null) return;
                        if (result != null) {
                            mListener.onPlayerResult(mIndex, result, -1);
                            return;
                        }
                        mPlaying = true;
                        // Reports the container's size, not a video resolution; bateMode is
                        // ignored and onStreamCallback is never called.
                        mListener.onResolutionChanged(mIndex, mContainer.getWidth(), mContainer.getHeight());
                        mListener.onPlayBegan(mIndex);
                    }
                });
            }
        }).start();
    }

    private static boolean holds(DeviceList.Response r, String deviceId, int channel) {
        for (DeviceList.ResponseData.DevicesElement d : r.data.devices) {
            if (!d.deviceId.equals(deviceId)) continue;
            for (DeviceList.ResponseData.DevicesElement.ChannelsElement c : d.channels) {
                if (c.channelId == channel) return true;
            }
        }
        return false;
    }

    public void stopRtspReal() {
        mPlayId++;
        mPlaying = false;
        mAudio = false;
    }

    public void playAudio() {
        // Only a flag: unlike the SDK, no sound plays.
        mAudio = mPlaying;
    }

    public void stopAudio() {
        mAudio = false;
    }
}
