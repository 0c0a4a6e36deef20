/*
 * Drives the my tab of the main screen and the account screens it opens under Robolectric,
 * checking both what they show and the rows the backend stores. Each test logs in as needed and
 * starts the main screen with openMyTab, which waits until the tab's name line shows the expected
 * nickname, or 立即登录 when logged out. It then opens a screen by clicking its item, and open takes
 * that screen from the started activities. tearDown closes whatever main holds, so every test must
 * assign main before it ends.
 */
package com.obsalin.app.stadiumslease.mainFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obsalin.app.net.Constant;
import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.Contant;
import com.obsalin.app.stadiumslease.MainActivity;
import com.obsalin.app.stadiumslease.PlayerActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.GerenxinxiActivity;
import com.obsalin.app.stadiumslease.activity.GuanyuwomenActivity;
import com.obsalin.app.stadiumslease.activity.LiveguanzhuActivity;
import com.obsalin.app.stadiumslease.activity.SettingActivity;
import com.obsalin.app.stadiumslease.activity.YiJianFanKuiActivity;
import com.obsalin.app.stadiumslease.activity.web.AgreementActivity;
import com.obsalin.app.stadiumslease.utils.CacheUtils;
import com.obsalin.backend.Backend;

import java.util.Map;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The my tab and the account screens it opens (jobs 28-31, 33, 34). */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    /**
     * Set by each test and read by tearDown, so it must not stay null.
     */
    ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        AppTests.reset();
    }

    /** Starts the main screen on the my tab and waits until its name line reads the given text. */
    public static ActivityController<MainActivity> openMyTab(String name) {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Consumes the intent of the activity the main screen starts while setting up, leaving
        // later started intents to the clicks.
        shadowOf(c.get()).getNextStartedActivity();
        // Tab 4 holds the my fragment whose name line is read below.
        c.get().selectTab(4);
        // The name comes from the backend's profile answer, so it is polled rather than read once.
        AppTests.waitUntil(() -> name.equals(nameLine(c)));
        return c;
    }

    /** Lets the clicks' pending work run and ends the main screen (its image loads stop with it). */
    public static void close(ActivityController<MainActivity> c) throws Exception {
        // Idling first lets posted work finish while the screen still exists; pause, stop and
        // destroy then follow the lifecycle's order.
        shadowOf(Looper.getMainLooper()).idle();
        c.pause().stop().destroy();
    }

    @After
    public void tearDown() throws Exception {
        // A test may already have destroyed the screen itself, as the last test does.
        if (!main.get().isDestroyed()) close(main);
    }

    /** Comes back to the my tab (as after a closed screen) and waits until its name line reads the given text. */
    public static void backShows(ActivityController<MainActivity> c, String name) {
        // The pause and resume pair makes the tab show its name again, and the wait covers the
        // reload from the backend.
        c.pause().resume();
        AppTests.waitUntil(() -> name.equals(nameLine(c)));
    }

    static String nameLine(ActivityController<MainActivity> c) {
        TextView t = c.get().findViewById(R.id.myfragment_denglu);
        // This is null until the my fragment's view exists, so the polls keep waiting instead of
        // throwing.
        return t == null ? null : t.getText().toString();
    }

    <T extends Activity> T open(int item, Class<T> screen) {
        main.get().findViewById(item).performClick();
        return AppTests.next(main.get(), screen);
    }

    static Map<String, Object> user(String myid) throws Exception {
        // Reads the stored row directly; get(0) throws when no user has this myid.
        return Backend.rows("user_info", "{\"myid\":\"" + myid + "\"}").get(0);
    }

    /** Logs 10001 in, opens its profile from the my tab and types the nickname. */
    GerenxinxiActivity profileWithNickname(String nickname) throws Exception {
        AppTests.login("13800000001");
        // This account's stored nickname is 跑步达人 and its myid is 10001, which the asserts on
        // user("10001") rely on.
        main = openMyTab("跑步达人");
        GerenxinxiActivity profile = open(R.id.myfragment_gerengxinxi, GerenxinxiActivity.class);
        ((EditText) profile.findViewById(R.id.gerenxinxi_nickname)).setText(nickname);
        return profile;
    }

    @Test
    public void profileChangesAreSavedAndShownAgain() throws Exception {
        GerenxinxiActivity profile = profileWithNickname("飞毛腿");
        profile.findViewById(R.id.gerenxinxi_sexnv).performClick();
        // The looper is idled so that the sex click's posted work runs before more input.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) profile.findViewById(R.id.gerenxinxi_age)).setText("31");
        profile.findViewById(R.id.gerenxinxi_baocun).performClick();
        // The screen closes only after the save is answered, so the test polls isFinishing.
        AppTests.waitUntil(profile::isFinishing);
        Map<String, Object> row = user("10001");
        assertEquals("飞毛腿", row.get("nickname"));
        // The female choice is stored as sex 2, next to the typed nickname and age.
        assertEquals("2", row.get("sex"));
        assertEquals("31", row.get("age"));

        // Returning shows the new nickname, so the tab has reloaded the profile.
        backShows(main, "飞毛腿");
        GerenxinxiActivity again = open(R.id.myfragment_gerengxinxi, GerenxinxiActivity.class);
        assertEquals("31", ((EditText) again.findViewById(R.id.gerenxinxi_age)).getText().toString());
        ImageView female = again.findViewById(R.id.gerenxinxi_sexnv);
        // The selected state is checked through the resource that the icon's drawable was made
        // from.
        assertEquals(R.mipmap.selectsex, shadowOf(female.getDrawable()).getCreatedFromResId());
    }

    static void answer(Activity screen, int result, Intent data) {
        // Takes one started intent off Robolectric's record and returns the result and data for
        // it, as if that screen had finished; each call answers one request.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), result, data);
    }

    @Test
    public void aCancelledCameraOrCropKeepsTheAvatar() throws Exception {
        GerenxinxiActivity profile = profileWithNickname("飞毛腿");
        // the camera, asked for with openCamera's request code (Robolectric's external cache lies outside FileProvider's roots)
        profile.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 222);
        // With no photo, no crop request follows.
        answer(profile, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(profile).peekNextStartedActivity()); // no crop of a photo never taken
        // These grants let the avatar click below reach its chooser dialog.
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idle();
        // Item 1 of the chooser starts the album request, which the next line answers with a
        // picked image; the screen then starts the crop that is cancelled after it.
        profile.findViewById(R.id.gerenxinxi_headimage).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // the album
        answer(profile, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        answer(profile, Activity.RESULT_CANCELED, null); // the crop
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.gerenxinxi_baocun).performClick();
        AppTests.waitUntil(profile::isFinishing);
        // The stored avatar is still the account's earlier avatar1.png, because no picture
        // replaced it.
        assertEquals("avatar1.png", user("10001").get("avatar"));
    }

    @Test
    public void anEmptyNicknameIsRefused() throws Exception {
        // A single space counts as empty, so the nickname is trimmed before the check.
        GerenxinxiActivity profile = profileWithNickname(" ");
        profile.findViewById(R.id.gerenxinxi_baocun).performClick();
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        // The save is refused before any request: no wait is needed and the backend keeps 跑步达人.
        assertFalse(profile.isFinishing());
        assertEquals("跑步达人", user("10001").get("nickname"));
    }

    @Test
    public void feedbackReachesTheBackend() throws Exception {
        AppTests.login("13800000002");
        main = openMyTab("羽球小将");
        YiJianFanKuiActivity feedback = open(R.id.myfragment_yijianfankui, YiJianFanKuiActivity.class);
        ((EditText) feedback.findViewById(R.id.yijianfankui_text)).setText("希望增加夜场");
        feedback.findViewById(R.id.yijianfankui_tijiaobtn).performClick();
        // The app-compat dialog appears once the submit is answered, so its arrival is the signal
        // to read the feed_back row.
        AppTests.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        // The backend accepts feed_back without checking the user, but the row keeps the sender's
        // myid, 10002.
        assertEquals("希望增加夜场", Backend.rows("feed_back", "{\"myid\":\"10002\"}").get(0).get("description"));
    }

    @Test
    public void aboutUsShowsTheDictText() {
        main = openMyTab("立即登录");
        GuanyuwomenActivity about = open(R.id.myfragment_guanyuwomen, GuanyuwomenActivity.class);
        TextView title = about.findViewById(R.id.guanyuwomen_title);
        // The title and text come from the backend, so the title is awaited before the text is
        // read.
        AppTests.waitUntil(() -> title.getText().toString().equals("全民健身服务平台"));
        String text = ((TextView) about.findViewById(R.id.guanyuwomen_jianjie)).getText().toString();
        assertTrue(text, text.contains("我们为市民提供场馆预订"));
    }

    @Test
    public void privacyPageLoadsItsAsset() throws Exception {
        main = openMyTab("立即登录");
        AgreementActivity page = open(R.id.myfragment_privacypolicy, AgreementActivity.class);
        assertEquals("隐私协议", ((TextView) page.findViewById(R.id.agreement_titler)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.agreement_webview)).getLastLoadedUrl();
        // The page loads a bundled asset with a data query; the next line requires that asset to
        // exist and be non-empty.
        assertTrue(url, url.startsWith("file:///android_asset/privacypolicy.html?data="));
        assertTrue(page.getAssets().open("privacypolicy.html").available() > 0);
    }

    /** Opens 直播关注 from the my tab and waits until it lists these lives, in this order. */
    LiveguanzhuActivity followed(String... titles) {
        LiveguanzhuActivity lives = open(R.id.myfragment_liveguanzhu, LiveguanzhuActivity.class);
        ListView list = lives.findViewById(R.id.liveguanzhu_list);
        // The test waits only for the count; a list of that size with other titles still fails in
        // the loop below.
        AppTests.waitUntil(() -> list.getCount() == titles.length);
        // Rows are built through the adapter's getView rather than read from the screen, and each
        // title is prefixed 直播：.
        for (int i = 0; i < titles.length; i++)
            assertEquals("直播：" + titles[i], ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.liveitem_livename)).getText().toString());
        return lives;
    }

    @Test
    public void followedLivesAreTheLikedOnesNewestFirst() throws Exception {
        String me = AppTests.login("13800000003");
        // The likes go straight to the backend's toggle, contest 2 and then contest 1, so a
        // newest-first list puts contest 1 (体育中心篮球场直播) ahead of 2.
        AppTests.get("/api/table/praise/contest?myid=" + me + "&relationid=2");
        AppTests.get("/api/table/praise/contest?myid=" + me + "&relationid=1");
        main = openMyTab("篮球少年");
        LiveguanzhuActivity lives = followed("体育中心篮球场直播", "滨河羽毛球馆实况");
        ListView list = lives.findViewById(R.id.liveguanzhu_list);
        list.getAdapter().getView(0, null, list).findViewById(R.id.liveitem_layout).performClick();
        // Tapping a followed live starts PlayerActivity.
        assertEquals(PlayerActivity.class.getName(), shadowOf(lives).getNextStartedActivity().getComponent().getClassName());

        // Liking contest 1 again removes that praise row, so the reopened list holds only contest
        // 2.
        AppTests.get("/api/table/praise/contest?myid=" + me + "&relationid=1");
        followed("滨河羽毛球馆实况");
    }

    @Test
    public void loggingOutOffersLoginAgain() throws Exception {
        AppTests.login("13800000001");
        main = openMyTab("跑步达人");
        SettingActivity settings = open(R.id.myfragment_setting, SettingActivity.class);
        settings.findViewById(R.id.setting_exit).performClick();
        // Exit finishes the settings screen at once, with no backend round trip.
        assertTrue(settings.isFinishing());
        backShows(main, "立即登录");
        // After logout the cached myid is an empty string, not absent, or the null default would
        // come back.
        assertEquals("", CacheUtils.getString(main.get(), Contant.CACHEMYID, null));
        main.get().findViewById(R.id.myfragment_setting).performClick();
        // Once logged out, the setting item asks for login instead of opening.
        assertEquals("请您先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aProfileAnsweringAfterTheScreenClosedIsKeptWithoutDrawing() throws Exception {
        AppTests.login("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().selectTab(4);
        // the my tab asks for the profile; the screen closes before the answer is handled
        main.get().getSupportFragmentManager().executePendingTransactions();
        main.pause().stop().destroy();
        // Passes once the late answer has filled Contant.userInfo with no exception from the
        // closed screen.
        AppTests.waitUntil(() -> Contant.userInfo != null);
    }
}
