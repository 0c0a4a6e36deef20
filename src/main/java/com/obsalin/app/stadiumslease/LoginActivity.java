/*
 * Login screen with phone-plus-SMS-code login and third-party login through WeChat, QQ or Weibo.
 * Sending a code needs an 11-character phone number and a successful image-code alert, which then
 * starts a 60-second resend countdown driven by handler messages. A successful login stores the
 * returned id and token in Constant statics and the cache, then registers the push device. The
 * activity closes once that registration call returns, whether it succeeds or fails. onResume
 * closes the screen at once if a token and id are already set.
 */
package com.obsalin.app.stadiumslease;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.obsalin.app.net.AddEditData;
import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.HttpConnectPost;
import com.obsalin.app.net.login.LoginData;
import com.obsalin.app.net.utils.SignUtils;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.login.ThirdServiceLoginActivity;
import com.obsalin.app.stadiumslease.utils.CacheUtils;
import com.obsalin.app.stadiumslease.view.AlertUtils;
import com.obsalin.app.stadiumslease.wxapi.OpenIDListen;
import com.obsalin.app.thirdpartyservice.login.LoginFactory;
import com.obsalin.app.thirdpartyservice.login.LoginHelper;
import com.obsalin.app.thirdpartyservice.login.QQLogin;
import com.obsalin.app.thirdpartyservice.login.WeiBoLogin;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    /**
     * Seconds left before the code can be sent again. alertsuccess sets it to 60, and each handler
     * tick takes one off.
     */
    int daojitime;
    @BindView(R.id.login_getyanzhengma)
    TextView textview;
    @BindView(R.id.login_telphone)
    EditText telphone;
    @BindView(R.id.login_yanzhengmatext)
    EditText yanzhengmatext;

    /**
     * Each what==1 message lowers the count and, while it is still above zero, shows it and posts
     * itself again one second later. Starting from 60, the label shows 60 down to 1, and the
     * button comes back about 60 seconds later.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                daojitime--;
                if (daojitime > 0) {
                    textview.setText("重新获取(" + daojitime + ")");
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    // At zero no further message is posted, so the countdown chain ends here and
                    // the button can be clicked again.
                    textview.setClickable(true);
                    textview.setText("获取验证码");
                    //设置按钮可用时的颜色
                    textview.setBackgroundResource(R.mipmap.redsend);
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    protected int SetLayoutContentView() {
        setStatusTextColor(true);
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate() {
        fullScreen();

        ButterKnife.bind(this);

        RelativeLayout titlebtn = findViewById(R.id.login_titlelayout);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titlebtn.getLayoutParams();
        // Moves the title layout down by the status-bar height so it sits below the status bar.
        layoutParams.topMargin = getStatusHeight();
        findViewById(R.id.login_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.login_getyanzhengma, R.id.login_loginbtn})
    public void onViewClicked(View view) {

        // This check covers both buttons. It tests only that the text is exactly 11 characters
        // long, not which characters they are.
        if (telphone.getText() != null && telphone.getText().toString().length() == 11) {

        } else {
            ToastUtil.toastText("请输入正确的手机号！");
            return;
        }
        switch (view.getId()) {
            case R.id.login_getyanzhengma:


                // The button is disabled and the countdown starts only when the alert reports
                // success, not when it opens.
                new AlertUtils().showYanZhengAlert(this, telphone.getText().toString(), new AlertUtils.AlertSuccess() {
                    @Override
                    public void alertsuccess() {
                        textview.setClickable(false);
                        daojitime = 60;
                        textview.setText("重新获取(" + daojitime + ")");
                        //设置按钮按下时的颜色
                        textview.setBackgroundColor(Color.GRAY);
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                });
                break;
            case R.id.login_loginbtn:


                // Login needs both static values to be set beforehand. If either is null, login
                // stops with the same prompt to redo the image code.
                if (Constant.smsToken == null) {
                    ToastUtil.toastText("请重新填写图片验证码！");
                    return;
                }
                if (Constant.ImageCode == null) {
                    ToastUtil.toastText("请重新填写图片验证码！");
                    return;
                }

                if (yanzhengmatext.getText() == null || yanzhengmatext.getText().toString().equals("")) {
                    ToastUtil.toastText("请输入发送的验证码！");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("telphone", telphone.getText().toString().trim());
                params.put("smscode", yanzhengmatext.getText().toString().trim());
                // The token and image code come from Constant, not from this screen's fields.
                params.put("smstoken", Constant.smsToken);
                params.put("imgcode", Constant.ImageCode);

                String url = "https://sys.stadium.example/api/user/sms/login";
                HttpConnectPost.get(params, url, LoginData.class, new HttpCallback<LoginData>() {
                    @Override
                    public void onSuccess(LoginData data) {
                        dissmAlert();
                        // The statics are set before caching because bindDevice reads
                        // Constant.MyID for its request.
                        Constant.MyID = data.getMyid();
                        Constant.UserToken = data.getUsertoken();
                        CacheUtils.putString(LoginActivity.this, Contant.CACHEUSERTOKEN, Constant.UserToken);
                        CacheUtils.putString(LoginActivity.this, Contant.CACHEMYID, Constant.MyID);

                        //注册推送设备
                        bindDevice();

                        ToastUtil.toastText("登录成功");

                    }

                    @Override
                    public void onError(String message) {
                        dissmAlert();
                        ToastUtil.toastText(message);
                    }
                });


                break;


        }
    }

    @Override
    protected void onResume() {
        if (Constant.UserToken == null || Constant.UserToken.equals("")) {

        } else {
            if (Constant.MyID != null && !Constant.MyID.equals("")) {
                finish();
            }
        }
        super.onResume();
    }


    /**
     * QQ，微信，新浪，登陆，
     *
     */
    @OnClick({R.id.login_weixinLogin, R.id.login_qqLogin, R.id.login_weiboLogin})
    public void thirdlogin(View view) {
        LoginFactory loginFactory = new LoginFactory();
        loginFactory.setContext(this);
        switch (view.getId()) {
            case R.id.login_weixinLogin:
                // The WeChat result arrives through the static Contant listener, not through the
                // factory callback. The listener clears itself after firing, so a later openid is
                // not sent to this activity again.
                Contant.setOpenIDListen(new OpenIDListen() {
                    @Override
                    public void loginSucces(String s) {
                        thidloginnet("weixin", s);
                        Contant.setOpenIDListen(null);
                    }
                });
                // QQ and Weibo below instead pass their result back through a callback set on the
                // factory.
                loginFactory.setAction("WEIXIN");
                break;
            case R.id.login_qqLogin:
                loginFactory.setAction("QQ");
                loginFactory.setLoginSucsses(new LoginFactory.LoginSucsses() {
                    @Override
                    public void sucsses(String s) {
                        thidloginnet("qq", s);
                    }
                });
                break;
            case R.id.login_weiboLogin:
                loginFactory.setAction("WEIBO");
                loginFactory.setLoginSucsses(new LoginFactory.LoginSucsses() {
                    @Override
                    public void sucsses(String s) {
                        thidloginnet("weibo", s);
                    }
                });
                break;
        }
        // The factory gets its action and callback from whichever button was clicked; LoginHelper
        // then starts that login.
        LoginHelper.factoty(loginFactory).login();
    }

    /**
     * Trades a third-party openid for a session. The request carries the openid and an md5-based
     * signature made from it. An rsscode that is null or "0" counts as success, and the id and
     * token are stored and pushed. Any other code opens ThirdServiceLoginActivity with the openid
     * so the account can be finished there.
     */
    void thidloginnet(final String platform, final String openid) {

        Map<String, String> params = new HashMap<>();
        params.put("openid", openid);
        params.put("rsstoken", SignUtils.md5Openidsign(openid));

        String url = "https://sys.stadium.example/api/user/openid/login";
        startAlert();
        HttpConnectPost.get(params, url, LoginData.class, new HttpCallback<LoginData>() {
            @Override
            public void onSuccess(LoginData data) {
                dissmAlert();
                // The null test comes first, so equals is never called on a null code.
                if (data.getRsscode() == null || data.getRsscode().equals("0")) {
                    Constant.MyID = data.getMyid();
                    Constant.UserToken = data.getUsertoken();
                    CacheUtils.putString(LoginActivity.this, Contant.CACHEUSERTOKEN, Constant.UserToken);
                    CacheUtils.putString(LoginActivity.this, Contant.CACHEMYID, Constant.MyID);
                    //注册推送设备
                    bindDevice();
                } else {
                    // In this branch this activity stays open. If another screen later stores the
                    // token and id, onResume will close it.
                    Intent intent = new Intent(LoginActivity.this, ThirdServiceLoginActivity.class);
                    intent.putExtra("openid", openid);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(String message) {
                dissmAlert();
                ToastUtil.toastText(message);
            }
        });
    }

    /**
     * Registers this install's JPush registration id against Constant.MyID, with fixed pagenameid
     * "1" and typeid "2". Both outcomes finish the activity, and an error also shows a toast
     * saying a new login is needed.
     */
    void bindDevice() {
        //注册推送的时候的设备

        Map<String, String> params = new HashMap<>();
        params.put("myid", Constant.MyID);
        params.put("pagenameid", "1");
        // MYApplication's context is used, not the activity, to read the registration id.
        params.put("deviceid", JPushInterface.getRegistrationID(MYApplication.getMcontext()));
        params.put("typeid", "2");
        String url = "https://sys.stadium.example/api/user/device";
        // Unlike the login calls, this request goes through HttpConnect rather than
        // HttpConnectPost.
        HttpConnect.get(params, url, AddEditData.class, new HttpCallback<AddEditData>() {
            @Override
            public void onSuccess(AddEditData data) {
                finish();
            }

            @Override
            public void onError(String message) {
                ToastUtil.toastText("系统通知注册失败，需要重新登录");
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {
        Log.e("", "");
        // QQ 登录请求码 11101 / 10102，微博授权请求码 32973
        if (arg0 == 11101 || arg0 == 10102) {
            // The QQ and Weibo helpers take the raw result; every other request code only reaches
            // the base class.
            QQLogin.onActivityResultData(arg0, arg1, arg2);

        } else if (arg0 == 32973) {
            WeiBoLogin.onActivityResultData(arg0, arg1, arg2);

        }
        // super runs after the SDK handlers, so the base class still sees every result.
        super.onActivityResult(arg0, arg1, arg2);
    }
}
