/*
 * Dialog helpers. The agreement dialog is built but returned unshown, so the caller must show it.
 * The image-code dialog fetches an image, keeps its token in Constant.ImageToken, and on confirm
 * sends the phone, the typed code and the token through LoginNet; a successful reply closes the
 * dialog and fires AlertSuccess. Constant.ImageToken is static state: each fetch clears it first
 * and sets it only when an image arrives.
 */
package com.obsalin.app.stadiumslease.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsalin.app.net.BaseMeassage;
import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.web.AgreementActivity;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.login.LoginNet;
import com.obsalin.app.stadiumslease.login.LoginNetCallBack;

public class AlertUtils {

    public interface AlertSuccess {
        void alertsuccess();
    }

    /**
     * 短信接口返回：图片验证码（imgtoken、img）和短信验证token
     */
    public static class SMS extends BaseMeassage {
        public String smstoken;
        /**
         * Stored in Constant.ImageToken and sent back together with the typed code.
         */
        public String imgtoken;
        /**
         * Base64 text of the image, decoded in getyanzhengma.
         */
        public String img;
    }

    /**
     * 首次启动的用户协议弹窗：不同意时弹窗不关，同意时关闭
     */
    public static AlertDialog showFristAgreementDialog(String title, final Activity activity,
                                                       final View.OnClickListener disagree, final View.OnClickListener agree) {
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_agreement, null);
        // A null title keeps the layout's own title text.
        if (title != null) {
            ((TextView) view.findViewById(R.id.alert_agreement_title)).setText(title);
        }
        // Not cancelable, so back presses and outside taps leave it open.
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
        view.findViewById(R.id.alert_agreement_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, AgreementActivity.class)
                        .putExtra("title", "隐私协议").putExtra("url", "file:///android_asset/privacypolicy.html"));
            }
        });
        // The disagree listener is attached as given, so the dialog stays open unless that
        // listener closes it.
        view.findViewById(R.id.alert_agreement_disagree).setOnClickListener(disagree);
        view.findViewById(R.id.alert_agreement_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                agree.onClick(v);
            }
        });
        return dialog;
    }

    /**
     * 图片验证码弹窗：验证通过（已发短信）后回调alertsuccess
     */
    public void showYanZhengAlert(final BaseActivity activity, final String phone, final AlertSuccess alertSuccess) {
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_yanzheng, null);
        final ImageView image = view.findViewById(R.id.alert_yanzheng_img);
        final EditText code = view.findViewById(R.id.alert_yanzheng_code);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        // The first fetch starts before the dialog shows; tapping the image fetches a fresh one.
        getyanzhengma(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getyanzhengma(image);
            }
        });
        view.findViewById(R.id.alert_yanzheng_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.alert_yanzheng_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imgcode = code.getText().toString().trim();
                // A null token means no image has arrived since the last fetch began, so there is
                // nothing to check the code against.
                if (imgcode.equals("") || Constant.ImageToken == null) {
                    ToastUtil.toastText("请输入图片验证码！！");
                    return;
                }
                // The typed code is also kept in the static Constant.ImageCode.
                Constant.ImageCode = imgcode;
                LoginNet.YanzhengYanzhengma(new MapParam().putParam("telphone", phone).putParam("imgcode", imgcode)
                        .putParam("imgtoken", Constant.ImageToken).getMap(), activity, new LoginNetCallBack() {
                    @Override
                    public void YanZhengMa(String yanzhengmattoken) {
                        // Only a successful YanZhengMa callback closes the dialog; the token it
                        // receives is not used here.
                        dialog.dismiss();
                        alertSuccess.alertsuccess();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * 获取图片验证码并显示
     */
    public static void getyanzhengma(final ImageView imageView) {
        // Cleared first so an old token can't be sent while the new image loads.
        Constant.ImageToken = null;
        HttpConnect.get(new MapParam().getMap(), "http://server.example/api/sms/imgcode", SMS.class, new HttpCallback<SMS>() {
            @Override
            public void onSuccess(SMS data) {
                // A reply without image data leaves the token null, so confirm keeps refusing.
                if (data.img == null) {
                    ToastUtil.toastText("获取图片验证码失败");
                    return;
                }
                Constant.ImageToken = data.imgtoken;
                // The Base64 text is decoded to bytes, and the bytes to a bitmap for the
                // ImageView.
                byte[] bytes = Base64.decode(data.img, Base64.DEFAULT);
                imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            }

            @Override
            public void onError(String msg) {
                // The token stays null after an error.
                ToastUtil.toastText("获取图片验证码失败");
            }
        });
    }
}
