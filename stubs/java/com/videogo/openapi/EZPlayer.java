// Stand-in for the Ezviz open SDK's EZPlayer (com.videogo): no video decoding; starting play asks the account for the device
// and camera, then sends the handler 102 and 134 ("width:height" of the surface) on success, or 103 with an ErrorInfo.
package com.videogo.openapi;

import android.graphics.Rect;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

public class EZPlayer {
    private static final int MSG_PLAY_SUCCESS = 102, MSG_PLAY_FAIL = 103, MSG_VIDEO_SIZE_CHANGED = 134;
    private final EZOpenSDK sdk;
    private final String deviceSerial;
    private final int cameraNo;
    private volatile Handler handler;
    private volatile SurfaceHolder holder;
    private volatile int playId;

    EZPlayer(EZOpenSDK sdk, String deviceSerial, int cameraNo) {
        this.sdk = sdk;
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setHandler(Handler handler) { this.handler = handler; }
    public void setSurfaceHold(SurfaceHolder holder) { this.holder = holder; }

    public boolean startRealPlay() {
        final int id = ++playId;
        new Thread() {
            @Override
            public void run() {
                ErrorInfo error = null;
                try {
                    if (!holds()) error = error(-1, "该账号下无此设备或通道");
                } catch (BaseException e) {
                    error = error(e.getErrorCode(), e.getMessage());
                }
                final ErrorInfo result = error;
                final Handler h = handler;
                if (h == null) return;
                // Checked on the handler's thread, where stop and release are called, so a stopped play reports nothing.
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        if (id != playId) return;
                        if (result != null) {
                            h.obtainMessage(MSG_PLAY_FAIL, result).sendToTarget();
                            return;
                        }
                        h.sendEmptyMessage(MSG_PLAY_SUCCESS);
                        // The size sent is the surface's, or 0:0 without a surface, whereas the
                        // SDK reports the stream's video size.
                        Rect frame = holder == null || holder.getSurfaceFrame() == null ? new Rect() : holder.getSurfaceFrame();
                        h.obtainMessage(MSG_VIDEO_SIZE_CHANGED, frame.width() + ":" + frame.height()).sendToTarget();
                    }
                });
            }
        }.start();
        return true;
    }

    private boolean holds() throws BaseException {
        for (EZDeviceInfo d : sdk.fetchDevices()) {
            if (!d.getDeviceSerial().equals(deviceSerial)) continue;
            for (EZCameraInfo c : d.getCameraInfoList()) if (c.getCameraNo() == cameraNo) return true;
        }
        return false;
    }

    private static ErrorInfo error(int code, String description) {
        ErrorInfo e = new ErrorInfo();
        e.errorCode = code;
        e.moduleCode = "";
        e.description = description;
        return e;
    }

    public boolean stopRealPlay() {
        playId++;
        return true;
    }

    /** No audio is decoded; sound is always on. */
    public boolean openSound() {
        return true;
    }

    /**
     * Here it stops the live play, since nothing plays back recordings; the SDK's version stops
     * recorded playback.
     */
    public boolean stopPlayback() { return stopRealPlay(); }

    public void release() {
        stopRealPlay();
        handler = null;
        holder = null;
    }
}
