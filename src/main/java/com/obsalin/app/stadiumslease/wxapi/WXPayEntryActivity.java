package com.obsalin.app.stadiumslease.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obsalin.app.thirdpartyservice.share.ShereFactory;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static PayRsultListener payRsultListener;
    private IWXAPI api;

    public static void setPayRsultListener(PayRsultListener listener) {
        payRsultListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ShereFactory.APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && payRsultListener != null) {
            payRsultListener.payfinish();
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                payRsultListener.paySussess();
            }
        }
        finish();
    }

    public interface PayRsultListener {
        void payfinish();

        void paySussess();
    }
}
