/*
 * Shares a web page to WeChat. share() checks that WeChat is installed, registers the app id and
 * builds a webpage message from the constructor's fields. It then loads imageUrl through Glide as
 * a 120x120 bitmap, and only Glide's callback hands the message to send(). send() reads action
 * when it runs, so a setAction() call made before the callback still changes where the page goes.
 * Failures show up only as toasts.
 */
package com.obsalin.app.thirdpartyservice.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obsalin.app.net.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享网页：action为分享平台（WEIXIN 微信好友，WEIXINCIRCLE 朋友圈）
 */
public class ShereFactory {

    public static final String WEIXIN = "WEIXIN";
    public static final String WEIXINCIRCLE = "WEIXINCIRCLE";
    public static final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * Read in send(), not in share(). Any value other than WEIXINCIRCLE, null included, shares to
     * a single chat.
     */
    private String action;
    private String title;
    private String summary;
    private String imageUrl;
    private String url;
    private Activity activity;

    public ShereFactory(String action, String title, String summary, String imageUrl, String url, Activity activity) {
        this.action = action;
        this.title = title;
        this.summary = summary;
        this.imageUrl = imageUrl;
        this.url = url;
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Returns before the message is sent, because sending waits for the thumbnail to load.
     */
    public void share() {
        final IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        if (!api.isWXAppInstalled()) {
            ToastUtil.toastText("您还未安装微信客户端");
            return;
        }
        api.registerApp(APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = summary;
        // 缩略图加载完（或失败）后再发送
        Glide.with(activity).load(imageUrl).asBitmap().into(new SimpleTarget<Bitmap>(120, 120) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The loaded bitmap becomes the message's thumbnail before sending.
                msg.setThumbImage(resource);
                send(api, msg);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // A failed or missing image still sends the page, just without a thumbnail.
                send(api, msg);
            }
        });
    }

    private void send(IWXAPI api, WXMediaMessage msg) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time stamp gives each share request its own transaction id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only WEIXINCIRCLE picks the timeline scene; WEIXIN, null or any other string goes to a
        // chat session.
        req.scene = WEIXINCIRCLE.equals(action) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            ToastUtil.toastText("分享失败");
        }
    }
}
