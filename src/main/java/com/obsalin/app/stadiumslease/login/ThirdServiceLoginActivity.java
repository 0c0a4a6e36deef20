/*
 * Binds a third-party account, given by the openid in the launching intent, to a phone-number
 * account. The user answers a picture code and requests an SMS code through LoginNet, and a
 * handler then counts the request button down for sixty seconds. Submitting logs in by SMS,
 * appends the myid/openid pair to the server's account table, caches the user token and id, and
 * registers the push device id before closing. Progress is carried in shared Constant fields
 * (ImageToken, ImageCode, smsToken, UserToken, MyID), and submit refuses to run while smsToken or
 * ImageCode is null.
 */
package com.obsalin.app.stadiumslease.login;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.obsalin.app.net.AddEditData;
import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.login.LoginData;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.MYApplication;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.utils.CacheUtils;
import com.obsalin.app.stadiumslease.view.AlertUtils;

import java.util.HashMap;
import java.util.Map;

public class ThirdServiceLoginActivity extends BaseActivity {
    @BindView(R.id.thirdservicelogin_head)
    View head;
    @BindView(R.id.thirdservicelogin_back)
    ImageView back;
    @BindView(R.id.thirdservicelogin_phone)
    EditText telphone;
    @BindView(R.id.thirdservicelogin_yanzhengmatext)
    EditText yanzhengmatext;
    @BindView(R.id.thirdservicelogin_getyanzhengma)
    TextView textview;
    @BindView(R.id.thirdservicelogin_yzmcode)
    EditText yzmimgtext;
    @BindView(R.id.thirdservicelogin_yzmimg)
    ImageView yzmimg;

    String openid;


    @Override
    protected int SetLayoutContentView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(false);
        return R.layout.activity_third_service_login;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // The header grows by the status bar height and pads its content down by the same amount,
        // so in the full-screen window its contents sit below the status bar rather than under it.
        head.getLayoutParams().height += getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The openid names the third-party account to bind; it is sent together with the user id
        // in the append request after login.
        openid = getIntent().getExtras().getString("openid");
        if (openid == null)
            finish();
        initImageYanZheng();
    }

    /**
     * Loads a picture code into the image view and loads a fresh one on every tap of that view.
     */
    void initImageYanZheng() {
        AlertUtils.getyanzhengma(yzmimg);
        yzmimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertUtils.getyanzhengma(yzmimg);
            }
        });
    }

    /**
     * Seconds left on the resend countdown. It is set to 60 when an SMS code is sent and
     * decremented by the handler.
     */
    int daojitime;
    /**
     * Each what=1 message takes one second off and, while time remains, posts itself again after
     * 1000 ms. For example, starting from 60 the label shows 59 after the first second, and once
     * the count reaches 0 the button becomes clickable again with its red background.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                daojitime--;
                if (daojitime > 0) {
                    textview.setText("重新获取(" + daojitime + ")");
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    textview.setClickable(true);
                    textview.setText("获取验证码");
                    textview.setBackgroundResource(R.mipmap.redsend);
                }
            }
            return false;
        }
    });

    /**
     * Shared handler for both buttons. Either action first requires the phone entry to be exactly
     * 11 characters long; only the length is checked, not whether the characters are digits.
     */
    @OnClick({R.id.thirdservicelogin_getyanzhengma, R.id.thirdservicelogin_tijiao})
    public void onViewClicked(View view) {
        if (telphone.getText() == null || telphone.getText().toString().length() != 11) {
            ToastUtil.toastText("请输入正确的手机号！");
            return;
        }

        switch (view.getId()) {
            case R.id.thirdservicelogin_getyanzhengma:
                // Both the picture-code answer and the stored ImageToken must be present.
                // ImageCode is saved so that the submit check can see a code request was made.
                if (yzmimgtext.getText().toString().equals("") || Constant.ImageToken == null) {
                    ToastUtil.toastText("请输入图片验证码！！");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("telphone", telphone.getText().toString());
                map.put("imgcode", yzmimgtext.getText().toString());
                map.put("imgtoken", Constant.ImageToken);
                Constant.ImageCode = yzmimgtext.getText().toString();
                LoginNet.YanzhengYanzhengma(map, this, new LoginNetCallBack() {
                    @Override
                    public void YanZhengMa(String yanzhengmattoken) {
                        // Runs only after the server accepted the picture code: the button is
                        // disabled and greyed, and the 60-second countdown starts.
                        textview.setClickable(false);
                        daojitime = 60;
                        textview.setText("重新获取(" + daojitime + ")");
                        textview.setBackgroundColor(Color.GRAY);
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                });

                break;
            case R.id.thirdservicelogin_tijiao:
                // smsToken is set only by a successful code request and ImageCode by the get-code
                // branch, so submitting before requesting a code stops here.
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
                Map<String, String> loginParams = new HashMap<>();
                loginParams.put("telphone", telphone.getText().toString().trim());
                loginParams.put("smscode", yanzhengmatext.getText().toString().trim());
                loginParams.put("smstoken", Constant.smsToken);
                loginParams.put("imgcode",yzmimgtext.getText().toString().trim());
                startAlert();
                // The login counts as successful when rsscode is null or "0". Only then are
                // UserToken and MyID stored and the openid binding request sent with them.
                HttpConnect.get(loginParams, "http://server.example/api/user/sms/login", LoginData.class, new HttpCallback<LoginData>() {
                    @Override
                    public void onSuccess(LoginData data) {
                        if (data.getRsscode() != null && !data.getRsscode().equals("0")) {
                            ToastUtil.toastText("绑定失败");
                        } else {
                            Constant.UserToken = data.getUsertoken();
                            Constant.MyID = data.getMyid();
                            Map<String, String> arr = new HashMap<>();
                            arr.put("myid", Constant.MyID);
                            arr.put("openid", openid);
                            // This second request links the new myid to the openid. Only if it
                            // succeeds are the token and id cached and the device registered.
                            HttpConnect.get(arr, "http://server.example/api/table/append/user_open_account", LoginData.class, new HttpCallback<LoginData>() {
                                @Override
                                public void onSuccess(LoginData data) {
                                    if (data.getRsscode() == null || data.getRsscode().equals("0")) {
                                        dissmAlert();
                                        CacheUtils.putString(ThirdServiceLoginActivity.this, "usertoken", Constant.UserToken);
                                        CacheUtils.putString(ThirdServiceLoginActivity.this, "myid", Constant.MyID);
                                        bindDevice();
                                    } else {
                                        dissmAlert();
                                        ToastUtil.toastText("绑定失败");
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    dissmAlert();
                                    ToastUtil.toastText("绑定失败");
                                }
                            });
                        }
                        dissmAlert();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.toastText("绑定失败！！");
                        dissmAlert();
                    }
                });

                break;
        }
    }

    /**
     * Registers the push registration id against MyID with typeid "2". The activity closes whether
     * this succeeds or fails, and a failure also shows a toast.
     */
    void bindDevice() {
        Map<String, String> params = new HashMap<>();
        params.put("myid", Constant.MyID);
        params.put("deviceid", JPushInterface.getRegistrationID(MYApplication.getMcontext()));
        params.put("typeid", "2");
        HttpConnect.get(params, "http://server.example/api/user/device", AddEditData.class, new HttpCallback<AddEditData>() {
            @Override
            public void onSuccess(AddEditData data) {
                finish();
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastText("系统通知注册失败，需要重新登录");
                finish();
            }
        });

    }
}
