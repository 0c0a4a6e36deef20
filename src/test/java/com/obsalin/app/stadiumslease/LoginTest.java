/*
 * Tests logging in from the my tab against Backend. Each test resets, opens MainActivity on the my
 * tab showing 立即登录 through MyTabTest, taps the login entry and takes over the LoginActivity it
 * starts; tearDown closes the main controller. askSmsCode() keeps the app's order: phone, code
 * button, the image captcha answered with Backend's last image code, then a wait for
 * Constant.smsToken. The bind test enters through thidloginnet: an unknown openid opens
 * ThirdServiceLoginActivity, and once that openid is bound it logs straight in.
 */
package com.obsalin.app.stadiumslease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.obsalin.app.net.Constant;
import com.obsalin.app.stadiumslease.login.ThirdServiceLoginActivity;
import com.obsalin.app.stadiumslease.mainFragment.MyTabTest;
import com.obsalin.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Logging in from the my tab: SMS code (job 3), WeChat and binding a phone to an openid (job 4). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Created anew in setUp for each test and closed in tearDown.
     */
    ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        AppTests.reset();
        main = MyTabTest.openMyTab("立即登录");
    }

    @After
    public void tearDown() throws Exception {
        MyTabTest.close(main);
    }

    LoginActivity openLogin() {
        main.get().findViewById(R.id.myfragment_denglu).performClick();
        return AppTests.next(main.get(), LoginActivity.class);
    }

    /** Types the phone, asks for the code and answers the image captcha the backend issued. */
    static void askSmsCode(LoginActivity login, String phone) {
        type(login, R.id.login_telphone, phone);
        login.findViewById(R.id.login_getyanzhengma).performClick();
        Dialog captcha = ShadowDialog.getLatestDialog();
        // The captcha dialog is taken right away, but its field is filled only once
        // Constant.ImageToken is set, so the image code exists by then.
        AppTests.waitUntil(() -> Constant.ImageToken != null);
        ((EditText) captcha.findViewById(R.id.alert_yanzheng_code)).setText(Backend.lastImgCode());
        captcha.findViewById(R.id.alert_yanzheng_sure).performClick();
        // A set smsToken means the verify answer came back and Backend holds a code for the phone.
        AppTests.waitUntil(() -> Constant.smsToken != null);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void smsCodeLogsInAndTheMyTabShowsTheName() {
        LoginActivity login = openLogin();
        askSmsCode(login, "13800000001");
        type(login, R.id.login_yanzhengmatext, Backend.lastSmsCode("13800000001"));
        login.findViewById(R.id.login_loginbtn).performClick();
        // Success shows as the login screen finishing.
        AppTests.waitUntil(login::isFinishing);
        assertEquals("10001", Constant.MyID);
        // Checks that the my tab, on return, shows the name of the user now logged in.
        MyTabTest.backShows(main, "跑步达人");
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        LoginActivity login = openLogin();
        askSmsCode(login, "13800000001");
        // One extra digit makes the code wrong without changing the request.
        type(login, R.id.login_yanzhengmatext, Backend.lastSmsCode("13800000001") + "1");
        login.findViewById(R.id.login_loginbtn).performClick();
        AppTests.waitUntil(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Constant.MyID);
        assertFalse(login.isFinishing());
    }

    @Test
    public void aPhoneNumberOfOtherLengthIsRefusedBeforeAnyRequest() {
        LoginActivity login = openLogin();
        // Ten digits. The refusal is synchronous, so there is no wait, and no captcha dialog ever
        // opens.
        type(login, R.id.login_telphone, "1380000000");
        login.findViewById(R.id.login_getyanzhengma).performClick();
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void weChatFindsNoAppAndNobodyLogsIn() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.login_weixinLogin).performClick();
        // No WeChat app is found here, so WeiXinLogin stops at its toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The QQ and Weibo buttons must not log in or close the screen either.
        login.findViewById(R.id.login_qqLogin).performClick();
        login.findViewById(R.id.login_weiboLogin).performClick();
        assertNull(Constant.MyID);
        assertFalse(login.isFinishing());
    }

    @Test
    public void bindingAPhoneToANewOpenidLogsInAndKeepsTheLink() throws Exception {
        LoginActivity login = openLogin();
        // Calls the third-party login handler directly, with platform weixin and an openid that
        // Backend has no link for.
        login.thidloginnet("weixin", "wx-openid-new");
        AppTests.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        ThirdServiceLoginActivity bind = AppTests.next(login, ThirdServiceLoginActivity.class);
        // The bind screen asks for an image token on its own; its captcha field then takes
        // Backend's last image code.
        AppTests.waitUntil(() -> Constant.ImageToken != null);
        type(bind, R.id.thirdservicelogin_phone, "13800000003");
        type(bind, R.id.thirdservicelogin_yzmcode, Backend.lastImgCode());
        bind.findViewById(R.id.thirdservicelogin_getyanzhengma).performClick();
        AppTests.waitUntil(() -> Constant.smsToken != null);
        type(bind, R.id.thirdservicelogin_yanzhengmatext, Backend.lastSmsCode("13800000003"));
        bind.findViewById(R.id.thirdservicelogin_tijiao).performClick();
        AppTests.waitUntil(bind::isFinishing);
        assertEquals("10003", Constant.MyID);
        // The new openid link is stored with the myid that was just bound.
        assertEquals("10003", Backend.rows("user_open_account", "{\"openid\":\"wx-openid-new\"}").get(0).get("myid"));

        // Logs out in memory only; the same openid must now finish the login screen without
        // opening the bind screen.
        Constant.MyID = null;
        Constant.UserToken = null;
        LoginActivity again = openLogin();
        again.thidloginnet("weixin", "wx-openid-new");
        AppTests.waitUntil(again::isFinishing);
        assertEquals("10003", Constant.MyID);
    }
}
