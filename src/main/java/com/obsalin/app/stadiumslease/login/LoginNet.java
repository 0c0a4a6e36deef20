/*
 * Sends the phone number and picture-code answer to the SMS verify endpoint, showing the
 * activity's loading alert while the request runs. On success it stores the returned smstoken in
 * the shared Constant and then passes it to the caller's LoginNetCallBack. Server and transport
 * errors only dismiss the alert and show a toast.
 */
package com.obsalin.app.stadiumslease.login;

import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.view.AlertUtils;

import java.util.Map;

public class LoginNet {


    /**
     * 验证验证码
     *
     * @param map
     * @param activity
     */
    public static void YanzhengYanzhengma(Map<String, String> map, final BaseActivity activity, final LoginNetCallBack loginfunction) {
        // Cleared first so that a failed or rejected request leaves no old token for the later
        // login step to send.
        Constant.smsToken = null;
        activity.startAlert();
        HttpConnect.get(map, "http://server.example/api/sms/verify", AlertUtils.SMS.class, new HttpCallback<AlertUtils.SMS>() {
            @Override
            public void onSuccess(AlertUtils.SMS data) {
                activity.dissmAlert();
                // A response with rsscode "215" stops here, before any token is stored or the
                // callback runs.
                if (data.getRsscode() != null && data.getRsscode().equals("215")) {
                    ToastUtil.toastText("验证码错误！！");
                    return;
                }
                Constant.smsToken = data.smstoken;
                loginfunction.YanZhengMa(data.smstoken);
            }

            @Override
            public void onError(String error) {
                activity.dissmAlert();
                ToastUtil.toastText("访问服务器错误");
            }
        });
    }


}
