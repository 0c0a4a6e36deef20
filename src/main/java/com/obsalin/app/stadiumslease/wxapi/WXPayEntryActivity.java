/*
 * Pay-result variant of the WeChat entry activity; a static listener set beforehand hears every
 * pay response.
 */
package com.obsalin.app.stadiumslease.wxapi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信支付回调（收发与登录回调相同，只是结果不同）
 */
public class WXPayEntryActivity extends WXEntryActivity {

    /**
     * Static, so it stays set across activity instances until replaced.
     */
    private static PayRsultListener payRsultListener;

    public static void setPayRsultListener(PayRsultListener listener) {
        payRsultListener = listener;
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && payRsultListener != null) {
            // payfinish runs for every pay result and comes first; paySussess follows only when
            // errCode is ERR_OK.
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
