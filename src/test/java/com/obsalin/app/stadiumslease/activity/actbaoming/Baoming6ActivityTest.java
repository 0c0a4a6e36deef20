/*
 * Robolectric tests for the template-6 venue report. The main test supplies a GPS fix, then fills
 * the unit and venue names and picks an address from Baoming6AddressActivity. It chooses two
 * activities in Act6AddActivity, sets a count through the row dialog and adds one more activity
 * through the other-activity dialog. Finally it sets the participant count, picks three photos and
 * submits. Because the form is free, submit returns the success toast rather than opening the pay
 * screen, and the test checks the stored row. A second test checks that getimage scales a large
 * square image down.
 */
package com.obsalin.app.stadiumslease.activity.actbaoming;

import static com.obsalin.app.stadiumslease.AppTests.waitUntil;
import static com.obsalin.app.stadiumslease.activity.SignUpForms.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.TextView;

import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.backend.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

/** Template 6: a venue report with location, address, activities and counts, other activities and photos; free, so confirmed. */
@RunWith(RobolectricTestRunner.class)
public class Baoming6ActivityTest {
    /**
     * Types a number into the dialog's edit field and presses its confirm button. It serves both
     * the count dialog for a listed activity and the dialog for an added other activity.
     */
    static void count(Dialog d, int edit, String n, int ok) {
        ((TextView) d.findViewById(edit)).setText(n);
        d.findViewById(ok).performClick();
    }

    @Test
    public void reportsAVenueWithItsActivitiesAndPhotos() throws Exception {
        AppTests.reset();
        AppTests.login("13800000004");
        // Permissions, an enabled GPS provider and a simulated fix are all set up before the form
        // opens, so that its location request returns this fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager gps = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(37.8706);
        here.setLongitude(112.5600);
        gps.simulateLocation(here);
        Baoming6Activity form = open("6", Baoming6Activity.class);
        // The coordinate text is filled in asynchronously, so the test waits for it before
        // asserting.
        waitUntil(() -> form.jingweidu.getText().length() > 0);
        // Longitude comes first with E, then latitude with N, each at two decimals: 112.5600
        // becomes 112.56 and 37.8706 becomes 37.87.
        assertEquals("112.56°E,37.87°N", form.jingweidu.getText().toString());
        fill(form, R.id.baoming6_danwei, "迎泽区体育局", R.id.baoming6_changdiname, "滨河健身广场");
        click(form, R.id.baoming6_dinweiaddr);
        Baoming6AddressActivity addr = AppTests.next(form, Baoming6AddressActivity.class);
        ListView places = addr.findViewById(R.id.baoming6addr_list);
        // The list of nearby places loads after the screen opens, so the test waits for a
        // non-empty adapter before picking the first place.
        waitUntil(() -> places.getAdapter() != null && places.getAdapter().getCount() > 0);
        pick(places, 0);
        // This id contains a full-width underscore and must be written exactly as it stands.
        click(addr, R.id.baoming6addr＿wancheng);
        answer(form, addr);
        click(form, R.id.baoming6_toselecthuodong);
        Act6AddActivity acts = AppTests.next(form, Act6AddActivity.class);
        // The flow layout's children are the activities on offer, and clicking child 9 and then
        // child 7 selects two of them. In the stored value each activity appears as name,count
        // joined by "|", with the other activity last. An activity whose count is never set keeps
        // 1.
        acts.flowLayout.getChildAt(9).performClick();
        acts.flowLayout.getChildAt(7).performClick();
        click(acts, R.id.act6add＿wancheng);
        answer(form, acts);
        ListView list = form.findViewById(R.id.baoming6_actlist);
        pick(list, 0);
        // Picking the first row of the chosen list opens its count dialog, and its count is set to
        // 3.
        count(ShadowDialog.getLatestDialog(), R.id.alertactbaoming6_edit, "3", R.id.alertactbaoming6_true);
        click(form, R.id.baoming6_addqita);
        Dialog other = ShadowDialog.getLatestDialog();
        ((TextView) other.findViewById(R.id.alertqitaactbaoming6_editname)).setText("太极拳比赛");
        count(other, R.id.alertqitaactbaoming6_editnum, "2", R.id.alertqitaactbaoming6_true);
        // The participant total goes into activitynumber as typed.
        type(form, R.id.baoming6_cnjiareshu, "120");
        pickPhoto(form, R.id.baoming6_changdirukoutu);
        pickPhoto(form, R.id.baoming6_changdiwaiguantu);
        pickPhoto(form, R.id.baoming6_changdineibu);
        // For this free form, submit yields the toast text 提交成功！！.
        assertEquals("提交成功！！", submit(form, R.id.baoming6_tijiaobtn));
        Map<String, Object> row = Backend.rows("activity_order", "{\"changdiname\":\"滨河健身广场\"}").get(0);
        assertEquals("广场舞,3|跑步,1|太极拳比赛,2", row.get("activityname"));
        // The stored address is that of the place picked from the list, not text that was typed
        // in.
        assertEquals("太原市迎泽区滨河东路88号滨河羽毛球馆", row.get("addr"));
        assertEquals("120", row.get("activitynumber"));
        assertEquals("112.56", row.get("lng"));
        assertTrue(((String) row.get("internalsitephoto")).startsWith("up"));
        // state is "1" here, where the priced forms stored "0".
        assertEquals("1", row.get("state"));
    }

    @Test
    public void aLargeSquarePhotoIsScaledDown() throws Exception {
        // Writes a 1600x1600 PNG to a temp file, so that getimage has a real path to decode.
        File f = File.createTempFile("square", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(1600, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The 1600-pixel width comes back as 800, half its size.
        assertEquals(800, Baoming6Activity.getimage(f.getPath()).getWidth());
    }
}
