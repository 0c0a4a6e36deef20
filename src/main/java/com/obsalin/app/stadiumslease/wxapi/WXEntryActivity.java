/*
 * Activity the WeChat SDK opens with a result: onCreate and onNewIntent hand the intent to IWXAPI,
 * which calls onReq or onResp, and every path ends in finish. A successful auth response passes
 * openId to the listener held in Contant, if one is set. WXPayEntryActivity reuses this intent
 * handling and replaces only onResp.
 */
package com.obsalin.app.stadiumslease.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obsalin.app.stadiumslease.Contant;
import com.obsalin.app.thirdpartyservice.share.ShereFactory;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录（分享）回调：登录成功把openid交给Contant.getOpenIDListen()
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ShereFactory.APP_ID, false);
        // An intent the SDK can't handle closes the activity at once.
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so getIntent returns the latest intent when the activity is reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types, failed or cancelled auth, or a missing listener just close the
        // activity.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK
                && Contant.getOpenIDListen() != null) {
            Contant.getOpenIDListen().loginSucces(resp.openId);
        }
        finish();
    }
}
