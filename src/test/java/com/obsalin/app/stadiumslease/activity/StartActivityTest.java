/*
 * Robolectric tests of the app start: first-run agreement, storage permission and its denial path,
 * notification prompt, intro and guide, update check against a seeded backend version, and
 * restoring a cached login to bind the push device. Each test resets state and seeds version 1.0,
 * so no update dialog appears unless a test seeds a newer one. The start runs on delayed
 * main-looper messages, so tests advance the looper clock with runUntil. They also answer
 * permission requests and settings screens by hand.
 */
package com.obsalin.app.stadiumslease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.obsalin.app.net.Constant;
import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.MainActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.utils.CacheUtils;
import com.obsalin.backend.Backend;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1, 2 and 5: the start (agreement, storage permission, intro, guide), the update check, the push binding. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppTests.reset();
        Backend.seedVersion("1.0", null); // no newer version than the app's own 1.0
    }

    /** Runs the main looper and its clock (the start waits 2 s) until the condition holds. */
    static void runUntil(BooleanSupplier condition) {
        AppTests.waitUntil(() -> {
            // Advances the looper clock by 200 ms per poll, so the start's 2 s delay passes after
            // about ten polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** Presses an AlertDialog button (its click comes through the main looper). */
    static void press(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap outside the dialog, which must keep it up: the start goes on only through its buttons. */
    static void tapOutsideKeeps(Dialog dialog) {
        // An ACTION_OUTSIDE touch stands for a tap beyond the dialog. The assertion fails if the
        // dialog cancels on it.
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
    }

    static boolean started(Activity activity) {
        // Peeks without consuming, so getNextStartedActivity can still read the same intent
        // afterwards.
        return shadowOf(activity).peekNextStartedActivity() != null;
    }

    /** A returning user: agreement accepted, intro and notification prompt seen, storage permission granted. */
    StartActivity returningStart() {
        shadowOf(app).grantPermissions(STORAGE);
        return returningStartWithoutPermission();
    }

    StartActivity returningStartWithoutPermission() {
        // Seeds the three cache entries the start reads, with the values this helper pairs with a
        // returning user. The tests using it then see no agreement dialog.
        CacheUtils.putString(app, "frist", "false");
        CacheUtils.putString(app, "first", "first");
        CacheUtils.putString(app, "tongzhi", "tongzhi");
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @Test
    public void firstStartLeadsThroughAgreementAndIntroToMainThenSecondStartGoesToMain() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.alert_agreement_agree).performClick();
        // 333 is the request code the start uses for storage, and the test passes it back to
        // onRequestPermissionsResult below.
        assertEquals(333, shadowOf(start).getLastRequestedPermission().requestCode);
        shadowOf(start).getNextStartedActivity(); // the system's permission screen: the user grants
        shadowOf(app).grantPermissions(STORAGE);
        // Robolectric does not deliver the permission result itself, so the callback is called
        // with both grants. The permissions are granted on the shadow first, so the start's own
        // checks agree.
        start.onRequestPermissionsResult(333, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The next dialog, the notification prompt, appears only after the start's delayed work
        // has run.
        runUntil(() -> ShadowDialog.getLatestDialog() != agreement);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前app没有通知权限，去设置", ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        tapOutsideKeeps(notice);
        // The neutral button must let the start go on, as the intro started next shows.
        press(notice, AlertDialog.BUTTON_NEUTRAL);

        FirstintroduceActivity intro = AppTests.next(start, FirstintroduceActivity.class);
        // Moves to page index 2 before tapping gohome, which must start the main screen.
        intro.viewPager.setCurrentItem(2);
        intro.gohome.performClick();
        MainActivity main = AppTests.next(intro, MainActivity.class);
        assertEquals("首页", ((TextView) main.findViewById(R.id.main_tab_home)).getText().toString());
        HomeCourseActivity guide = AppTests.next(main, HomeCourseActivity.class);
        for (int sure : new int[]{R.id.homecourseview1_sure, R.id.homecourseview2_sure, R.id.homecourseview3_sure,
                R.id.homecourseview4_sure, R.id.homecourseview5_sure}) {
            guide.findViewById(sure).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click only after this one is done
        }
        // Confirming all five guide steps must close the guide.
        assertTrue(guide.isFinishing());

        // second start, no newer version on the backend (setUp): straight to the main screen
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The cache written by the first start is still there within this test, so the second
        // start goes to MainActivity after its delay, with no dialogs.
        runUntil(() -> started(again));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_agreement_disagree).performClick();
        // Disagreeing opens a confirmation whose positive button must close the app.
        press(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(start.isFinishing());
        // Refusal writes nothing under frist, so the empty default comes back.
        assertEquals("", CacheUtils.getString(app, "frist", ""));
    }

    @Test
    public void deniedStoragePermissionSendsToSettingsAndGoesOnOnceGranted() {
        StartActivity start = returningStartWithoutPermission();
        shadowOf(start).getNextStartedActivity(); // the system's permission screen: the user denies
        // Both permissions are denied, so the start must show a dialog that an outside tap cannot
        // dismiss. Its negative button opens this app's details in the system settings.
        start.onRequestPermissionsResult(333, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        tapOutsideKeeps(ShadowDialog.getLatestDialog());
        press(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_NEGATIVE);
        Intent settings = shadowOf(start).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        shadowOf(app).grantPermissions(STORAGE); // the user grants it there
        // Returning from settings with RESULT_CANCELED must make the start check the permission
        // again. Since it is now granted, the start goes on to the main screen.
        shadowOf(start).receiveResult(settings, Activity.RESULT_CANCELED, null);
        runUntil(() -> started(start));
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionShowsItsRemarkAndCancelGoesOn() {
        Backend.seedVersion("9.9", "修复了预订时间的显示");
        // With package installs not allowed, the newer version first leads to a dialog whose
        // negative button opens the unknown-sources settings. Allowing installs there and
        // returning brings up the update dialog.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        StartActivity start = returningStart();
        runUntil(() -> ShadowDialog.getLatestDialog() != null);
        tapOutsideKeeps(ShadowDialog.getLatestDialog());
        press(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_NEGATIVE);
        Intent settings = shadowOf(start).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true); // the user allows installs there
        shadowOf(start).receiveResult(settings, Activity.RESULT_OK, null);

        Dialog update = ShadowDialog.getLatestDialog();
        // The version line puts 启动v in front of the seeded version name.
        assertEquals("启动v9.9", ((TextView) update.findViewById(R.id.alertgenxin_varsion)).getText().toString());
        assertEquals("修复了预订时间的显示", ((TextView) update.findViewById(R.id.alertgenxin_genxinmsg)).getText().toString());
        update.findViewById(R.id.alertgenxin_cancal).performClick();
        runUntil(() -> started(start));
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateDownloadsTheApkAndOpensTheInstaller() throws Exception {
        Backend.seedVersion("9.9", "");
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        StartActivity start = returningStart();
        runUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.alertgenxin_sure).performClick();
        runUntil(() -> started(start));
        Intent install = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content Uri for the downloaded APK.
        assertEquals("content", install.getData().getScheme());
        File apk = new File(Environment.getExternalStorageDirectory(), "qidong/qidong.apk");
        // The downloaded file must hold the bytes the backend serves for version 9.9.
        assertEquals("apk 9.9", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void startWithCachedTokenBindsTheDevice() throws Exception {
        String myid = AppTests.login("13800000002");
        // Clearing the in-memory login leaves only what login cached, so the start has to restore
        // MyID from there.
        Constant.MyID = null;
        Constant.UserToken = null;
        returningStart();
        // Filter for exactly the binding this start should write: this user, this device's push
        // registration id and typeid 2.
        String rsswhere = "{\"myid\":\"" + myid + "\",\"deviceid\":\"" + JPushInterface.getRegistrationID(app) + "\",\"typeid\":\"2\"}";
        runUntil(() -> {
            try {
                return Backend.rows("user_device", rsswhere).size() == 1;
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so backend errors are rethrown
                // unchecked.
                throw new RuntimeException(e);
            }
        });
        assertEquals(myid, Constant.MyID);
    }
}
