/*
 * Builds a WeChat SDK client with the shared app id and, only when the WeChat app is installed,
 * registers that id and sends an authorization request for the user-info scope. login() returns as
 * soon as the request is handed over. A toast is the only report of a missing app or a request the
 * SDK refuses.
 */
package com.obsalin.app.thirdpartyservice.login;

import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.thirdpartyservice.share.ShereFactory;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录：结果由wxapi.WXEntryActivity经Contant.getOpenIDListen()返回
 */
public class WeiXinLogin extends LoginHelper {

    @Override
    public void login() {
        IWXAPI api = WXAPIFactory.createWXAPI(factory.getContext(), ShereFactory.APP_ID, true);
        if (!api.isWXAppInstalled()) {
            ToastUtil.toastText("您还未安装微信客户端");
            return;
        }
        api.registerApp(ShereFactory.APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The time stamp gives each request its own state value.
        req.state = "login" + System.currentTimeMillis();
        if (!api.sendReq(req)) {
            ToastUtil.toastText("微信登录失败");
        }
    }
}
