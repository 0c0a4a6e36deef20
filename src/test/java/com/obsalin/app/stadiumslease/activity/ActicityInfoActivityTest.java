/*
 * Tests for the activity detail screen, run against the seeded backend data. Activity 1 has not
 * started yet, and activity 8 has ended. open() waits for the name to be filled, which shows the
 * detail request has answered. The assertions then compare the screen with Backend.rows. Other
 * tests cover the sign-up button with and without a login, recreation without duplicated fragment
 * lists, and closing the loading dialog when the request fails.
 */
package com.obsalin.app.stadiumslease.activity;

import static com.obsalin.app.stadiumslease.AppTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.LoginActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.actbaoming.YIBaomingActivity;
import com.obsalin.backend.Backend;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 18: an activity's detail with its three latest sign-ups and its comments; 报名 only before it starts. */
@RunWith(RobolectricTestRunner.class)
public class ActicityInfoActivityTest {
    @Before
    public void setUp() {
        AppTests.reset();
    }

    static ActicityInfoActivity open(String id) {
        // setup() runs create through resume with the activity id as an extra; the name text fills
        // only when the detail reply arrives.
        ActicityInfoActivity a = Robolectric.buildActivity(ActicityInfoActivity.class, new Intent().putExtra("id", id)).setup().get();
        waitUntil(() -> a.activityname.getText().length() > 0);
        return a;
    }

    /**
     * Reads a TextView's text by id under any root, such as the window's decor view or an adapter
     * row.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Turns a stored start or end value, seconds since the epoch held as a String, into a
     * yyyy-MM-dd day in the default time zone. It multiplies by 1000 because Date takes
     * milliseconds; a non-String value fails the cast.
     */
    static String day(Object seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong((String) seconds) * 1000));
    }

    @Test
    public void showsTheActivityItsLatestSignUpsAndComments() throws Exception {
        AppTests.login("13800000002");
        // Adds one comment through the table API before the screen opens. The text is URL-encoded
        // so the Chinese characters survive the query string.
        AppTests.get("/api/table/append/activity_comment?myid=10002&relationid=1&matter=" + URLEncoder.encode("路线很好", "UTF-8"));
        ActicityInfoActivity a = open("1");
        View root = a.getWindow().getDecorView();
        ListView signups = a.findViewById(R.id.actyibominglistfrg_list);
        ListView comments = a.findViewById(R.id.pingjia_list);
        // Sign-ups and comments load separately: three sign-ups are shown (the latest ones) and
        // exactly the one comment added above.
        waitUntil(() -> signups.getAdapter().getCount() == 3 && comments.getAdapter().getCount() == 1);
        Map<String, Object> act = Backend.rows("activity", "{\"id\":\"1\"}").get(0);
        assertEquals("太原市全民健身跑", text(root, R.id.activityinfo_activityname));
        assertEquals("未开始", text(root, R.id.activityinfo_type));
        // The expected range is built from the stored row, so it follows the seed data rather than
        // fixed dates.
        assertEquals(day(act.get("startdt")) + "至" + day(act.get("enddt")), text(root, R.id.activityinfo_time));
        assertEquals("太原市小店区体育路1号", text(root, R.id.activityinfo_adress));
        assertEquals("20.00元", text(root, R.id.dindanactivityitem_pices));
        // The first sign-up's real name is shown masked, keeping only its first character.
        assertEquals("张*", text(signups.getAdapter().getView(0, null, signups), R.id.yibaomingitem_realname));
        assertEquals("路线很好", ((TextView) comments.getAdapter().getView(0, null, comments).findViewById(R.id.pingjia_text)).getText().toString());
        assertEquals(View.VISIBLE, a.baomingbtn.getVisibility());
        SignUpForms.click(a, R.id.activityinfo_baoming);
        // A logged-in user's 报名 opens the order form, ActivityDinDanActivity.
        assertEquals(ActivityDinDanActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offersNoSignUpOnceTheActivityEnded() {
        ActicityInfoActivity a = open("8");
        assertEquals("已结束", a.acttype.getText().toString());
        assertEquals(View.GONE, a.baomingbtn.getVisibility());
    }

    @Test
    public void signUpAsksALoggedOutUserToLogInFirst() {
        // No login in this test, so 报名 must lead to LoginActivity instead.
        ActicityInfoActivity a = open("1");
        SignUpForms.click(a, R.id.activityinfo_baoming);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRotationStacksNoSecondList() {
        // recreate() rebuilds each screen as on a rotation. Every container checked below must
        // still hold one child, not the restored fragment plus a newly added one.
        ActicityInfoActivity a = Robolectric.buildActivity(ActicityInfoActivity.class, new Intent().putExtra("id", "1")).setup().recreate().get();
        YIBaomingActivity all = Robolectric.buildActivity(YIBaomingActivity.class, new Intent().putExtra("id", "1")).setup().recreate().get();
        FeiLeiCGActivity kind = Robolectric.buildActivity(FeiLeiCGActivity.class, new Intent().putExtra("index", 1)).setup().recreate().get();
        for (View frame : Arrays.<View>asList(a.findViewById(R.id.activityinfo_baominLayout), a.findViewById(R.id.activityinfo_pingjia),
                all.findViewById(R.id.yibaoming_layout), kind.findViewById(R.id.feilei_framelayout))) {
            assertEquals(1, ((ViewGroup) frame).getChildCount());
        }
    }

    @Test
    public void aFailedDetailRequestClosesTheLoadingDialog() throws Exception {
        // With the backend stopped the detail request fails; the loading dialog must still be
        // dismissed rather than stay up.
        Backend.stop(); // no answer: the request fails
        Robolectric.buildActivity(ActicityInfoActivity.class, new Intent().putExtra("id", "1")).setup();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
