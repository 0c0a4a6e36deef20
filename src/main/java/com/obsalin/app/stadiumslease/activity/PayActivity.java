/*
 * Shows an order's price, name and time from the launching intent and lets the user pick one of
 * two payment boxes, with the choice kept in channeid. The pay button routes by price, then by
 * channel. A zero price calls qutijiao to submit the order for free. Channeid "1" calls netPayid,
 * which opens AliWebpayActivity with the returned pay URL. Channeid "16" calls netWeipay, which
 * sends a WeChat pay request and waits for WXPayEntryActivity to report back. Every request goes
 * to the same order endpoint with orderid, Constant.MyID, a channel id and the type label, and
 * shows a progress alert that its callbacks dismiss.
 */
package com.obsalin.app.stadiumslease.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.PayData;
import com.obsalin.app.net.WeiXinPayData;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.pay.AliWebpayActivity;
import com.obsalin.app.stadiumslease.wxapi.MD5;
import com.obsalin.app.stadiumslease.wxapi.WXModel;
import com.obsalin.app.stadiumslease.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;

/**
 * 支付
 */
public class PayActivity extends BaseActivity {

    @BindView(R.id.pay_head)
    RelativeLayout head;

    /**
     * Copied from the intent extras in onCreate. jiage is the price text that decides whether the
     * free path is taken.
     */
    String orderid, jiage, name, time;
    @BindView(R.id.pay_jiage)
    TextView payjiage;
    @BindView(R.id.pay_yudingcgname)
    TextView payname;
    @BindView(R.id.pay_yudingtime)
    TextView payshoptime;
    @BindView(R.id.pay_alibox)
    ImageView alibtn;
    @BindView(R.id.pay_weixinbox)
    ImageView weixinbtn;
    /**
     * Channel id sent with paid requests and the key that onback routes on. onCreate resets it to
     * "16", and onClick switches it between "16" and "1".
     */
    String channeid = "4";
    /**
     * Holds the raw "type" extra only until onCreate replaces it with the label sent as the name
     * parameter.
     */
    String type;

    @Override
    protected int SetLayoutContentView() {
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_pay;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Adds the status bar height to the header and pads its top by the same amount. Under the
        // full-screen layout this keeps the header content below the status bar while the content
        // area keeps its original height.
        head.getLayoutParams().height = head.getLayoutParams().height + getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        // getExtras() is called without a check, so the screen must be launched with a bundle
        // carrying these keys.
        orderid = getIntent().getExtras().getString("orderid");
        jiage = getIntent().getExtras().getString("pices");
        name = getIntent().getExtras().getString("name");
        time = getIntent().getExtras().getString("time");
        type = getIntent().getExtras().getString("type");
        // A type of "1" gives the app name plus a venue-booking label. Any other value, including
        // a missing one, gives the activity sign-up label.
        if (type != null && type.equals("1")) {
            type = getResources().getString(R.string.app_name) + "app场馆预订";
        } else {
            type = getResources().getString(R.string.app_name) + "app活动报名";
        }
        payshoptime.setText(time);
        payjiage.setText(jiage);
        payname.setText(name);
        // Replaces the field's initial "4", so if no box is tapped the pay button takes the WeChat
        // route.
        channeid = "16";
    }

    @OnClick({R.id.pay_weixinbox, R.id.pay_alibox})
    public void onClick(View view) {
        // Each box's tag marks selection, with "1" meaning selected, so tapping the box that is
        // already selected does nothing. The view must carry a tag because toString is called on
        // it.
        if (view.getTag().toString().equals("1")) return;
        view.setTag("1");
        ((ImageView) view).setImageResource(R.mipmap.payselect);
        // Selecting one box clears the other box's tag and image, so only one stays marked. For
        // example, tapping the Ali box sets weixinbtn's tag to "0" and channeid to "1".
        switch (view.getId()) {
            case R.id.pay_weixinbox:
                alibtn.setTag("0");
                alibtn.setImageResource(R.mipmap.paynoselect);
                channeid = "16";
                break;
            case R.id.pay_alibox:
                weixinbtn.setTag("0");
                weixinbtn.setImageResource(R.mipmap.paynoselect);
                channeid = "1";
                break;
        }

    }

    @OnClick({R.id.pay_back, R.id.pay_paybtn})
    public void onback(View view) {
        switch (view.getId()) {
            case R.id.pay_back:
                finish();
                break;
            case R.id.pay_paybtn:
                // A null or empty price stops with an error toast before any request is made.
                if (jiage == null || jiage.equals("")) {
                    ToastUtil.toastText("价格信息错误，不能支付");
                    return;
                }
                // Only the exact strings "0" and "0.0" count as free; text such as "0.00" goes on
                // to the channel routes.
                if (jiage.equals("0") || jiage.equals("0.0")) {
                    qutijiao(orderid);
                    return;
                }
                if (channeid.equals("1")) {
                    netPayid();
                    return;
                }
                if (channeid.equals("16")) {
                    netWeipay();
                    return;
                }
                // A channeid other than "1" or "16" reaches this point, and nothing is sent.
                break;
        }
    }

    //免费提交
    void qutijiao(String orderId) {
        startAlert();
        // The free submission always uses channel id "15", whichever box is selected.
        HashMap<String, String> para = new MapParam()
                .putParam("orderid", orderId)
                .putParam("myid", Constant.MyID)
                .putParam("channelid", "15")
                .putParam("name", type)
                .getMap();
        // No response class is passed, so success only means the request completed. The screen
        // then closes and the alert is dismissed.
        HttpConnect.get(para, "https://sys.stadium-host.example/api/pay/order", null, new HttpCallback() {
            @Override
            public void onSuccess(Object suc) {
                ToastUtil.toastText("预订提交成功！！");
                finish();
                dissmAlert();
            }

            @Override
            public void onError(String err) {
                ToastUtil.toastText("预订失败，请重试！");
                dissmAlert();
            }
        });
    }

    //微信支付
    void netWeipay() {
        startAlert();
        //获取支付id
        HashMap<String, String> para = new MapParam()
                .putParam("orderid", orderid)
                .putParam("myid", Constant.MyID)
                .putParam("channelid", channeid)
                .putParam("name", type)
                .getMap();
        HttpConnect.get(para, "https://sys.stadium-host.example/api/pay/order", WeiXinPayData.class, new HttpCallback<WeiXinPayData>() {
            @Override
            public void onSuccess(WeiXinPayData suc) {
                final WeiXinPayData getdata = suc;
                String APP_ID = getdata.getAppid();
                // The app id comes from the server response, so the API object is created and
                // registered again for each payment.
                IWXAPI api = WXAPIFactory.createWXAPI(PayActivity.this, APP_ID);
                api.registerApp(APP_ID);
                PayReq request = new PayReq();
                request.appId = getdata.getAppid();
                request.partnerId = getdata.getMch_id();
                request.prepayId = getdata.getPrepay_id();
                // A fixed package value is combined with the prepay id, nonce, timestamp and sign
                // that the server supplies; the request is not signed on the client here.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = getdata.getNonce_str();
                request.timeStamp = getdata.getTimestamp();
                request.sign = getdata.getSign();
                // The result listener is set on WXPayEntryActivity before sendReq. This lets the
                // entry activity that receives the WeChat result dismiss this screen's alert and,
                // on success, close the screen.
                WXPayEntryActivity.setPayRsultListener(new WXPayEntryActivity.PayRsultListener() {

                    @Override
                    public void payfinish() {
                        dissmAlert();
                    }

                    @Override
                    public void paySussess() {
                        Toast.makeText(PayActivity.this,
                                "预订支付成功!", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
                // If sendReq returns false the request was never sent and no result will arrive,
                // so the alert is dismissed here.
                boolean issend = api.sendReq(request);
                if (!issend) {
                    ToastUtil.toastText("充值失败");
                    dissmAlert();
                }
            }

            @Override
            public void onError(String err) {
                // A failed request only dismisses the alert; the user stays on the screen and can
                // press pay again.
                dissmAlert();
            }
        });

    }

    /**
     * 签名字符串
     *
     * @param appId     appid
     * @param partnerid 商户号
     */
    private String signNum(String appId, String partnerid,
                           String prepayId, String packageValue, String nonceStr,
                           String timeStamp, String Key) {
        // Joins the fields as key=value pairs in ASCII key order, appends &key= and the key, and
        // returns the uppercased string from MD5.getMessageDigest. For example, appid A, noncestr
        // N, package Sign=WXPay, partnerid P, prepayid X, timestamp T and key K give the digest of
        // appid=A&noncestr=N&package=Sign=WXPay&partnerid=P&prepayid=X&timestamp=T&key=K.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("appid=").append(appId).append("&");
        stringBuilder.append("noncestr=").append(nonceStr).append("&");
        stringBuilder.append("package=").append(packageValue).append("&");
        stringBuilder.append("partnerid=").append(partnerid).append("&");

        stringBuilder.append("prepayid=").append(prepayId).append("&");
        stringBuilder.append("timestamp=").append(timeStamp);
        stringBuilder.append("&key=").append(Key);
        String sin = stringBuilder.toString();
        String appsin = MD5.getMessageDigest(sin.getBytes()).toUpperCase();
        return appsin;

    }

    /**
     * Joins the pairs in list order as key=value&, with no sorting done here, then appends a key=
     * entry and returns the uppercased digest.
     */
    private String genAppSign(List<WXModel> params) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).key);
            sb.append('=');
            sb.append(params.get(i).value);
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WXPAY_API_KEY");
        String appSign = MD5.getMessageDigest(sb.toString().getBytes());
        return appSign.toUpperCase();
    }

    //阿里支付
    void netPayid() {
        startAlert();
        //获取支付id
        HashMap<String, String> para = new MapParam()
                .putParam("orderid", orderid)
                .putParam("myid", Constant.MyID)
                .putParam("channelid", channeid)
                .putParam("name", type)
                .getMap();
        HttpConnect.get(para, "https://sys.stadium-host.example/api/pay/order", PayData.class, new HttpCallback<PayData>() {
            @Override
            public void onSuccess(PayData suc) {
                PayData getdata = suc;
                Bundle bdl = new Bundle();
                // Only the returned pay data URL and the order id are passed on. AliWebpayActivity
                // continues the payment, and this screen finishes at once.
                bdl.putString("url", getdata.getPaydata());
                bdl.putString("orderid", orderid);
                startActivity(new Intent(PayActivity.this, AliWebpayActivity.class).putExtras(bdl));
                finish();
            }

            @Override
            public void onError(String err) {
                dissmAlert();
            }
        });
    }
}
