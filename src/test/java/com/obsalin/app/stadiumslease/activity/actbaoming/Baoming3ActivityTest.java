/*
 * Robolectric tests that drive the template-3 sign-up form from start to finish. Each test starts
 * with the backend reset and one account logged in. The main test adds one member through
 * Addbaoming3infoActivity, chooses a sex group and then an age group through SelectGroupActivity,
 * and fills the team fields. It then submits and checks the pay screen total and the stored
 * activity_order row. The second test cancels the camera and checks that confirming the member
 * then gives a photo error toast. The SignUpForms helpers carry each hand-off between screens:
 * click starts a screen, AppTests.next takes it, and answer sends its result back to the form.
 */
package com.obsalin.app.stadiumslease.activity.actbaoming;

import static com.obsalin.app.stadiumslease.activity.SignUpForms.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.ListView;

import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.backend.Backend;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Template 3: members with birth month and a 1-inch photo, sex group then age group, team; priced, so the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class Baoming3ActivityTest {
    /**
     * Expects the form to have just started a SelectGroupActivity. It selects the given row of
     * that screen's list and hands the result back to the form, so it can be called twice in a row
     * for the two group levels.
     */
    static void pickGroup(Baoming3Activity form, int row) {
        SelectGroupActivity group = AppTests.next(form, SelectGroupActivity.class);
        pick((ListView) group.findViewById(R.id.selectgroup_list), row);
        answer(form, group);
    }

    /**
     * The reset comes before the login, so every test starts from the same backend rows with the
     * same account signed in.
     */
    @Before
    public void setUp() throws Exception {
        AppTests.reset();
        AppTests.login("13800000004");
    }

    /** Opens the member form and fills all but the photo. */
    static Addbaoming3infoActivity member(Baoming3Activity form) {
        click(form, R.id.actbaoming3_add);
        Addbaoming3infoActivity add = AppTests.next(form, Addbaoming3infoActivity.class);
        fill(add, R.id.addbaoming3info_name, "吴刚", R.id.addbaoming3info_age, "17", R.id.addbaoming3info_idcard, "140105200801015555");
        // The birth month comes from a picker and acceptPicker takes whatever it shows, so the
        // stored birthday is not a fixed value; the main test therefore checks only that it is all
        // digits.
        click(add, R.id.addbaoming3info_yearmoonth);
        acceptPicker();
        return add;
    }

    @Test
    public void signsUpATeamWithGroupAndPhotos() throws Exception {
        Baoming3Activity form = open("3", Baoming3Activity.class);
        Addbaoming3infoActivity add = member(form);
        pickPhoto(add, R.id.addbaoming3info_photo);
        click(add, R.id.addbaoming3info_queding);
        answer(form, add);
        // Tapping the group text starts the first selection. The first pick sets the sex group and
        // the second sets the age group; row 1 both times gives the label 青年女子组 and stores "1" in
        // both columns.
        click(form, R.id.actbaoming3_zubeitext);
        pickGroup(form, 1);
        pickGroup(form, 1);
        assertEquals("青年女子组", form.zubietext.getText().toString());
        fill(form, R.id.actbaoming3_duiwuname, "飞翔队", R.id.actbaoming3_lindui, "吴刚", R.id.actbaoming3_lianxiname, "13800000004");
        submit(form, R.id.actbaoming3_tijiao);
        // A priced template ends on the pay screen, and with one member the total reads 100.00.
        assertEquals("100.00", payTotal(form));
        // The order is found by the member's idcard. A picture value that starts with "up" shows
        // that the picked photo was uploaded and its stored name was saved.
        Map<String, Object> row = Backend.rows("activity_order", "{\"idcard\":\"140105200801015555\"}").get(0);
        assertEquals("飞翔队", row.get("teamname"));
        assertEquals("1", row.get("sexgroup"));
        assertEquals("1", row.get("agegroup"));
        assertTrue(((String) row.get("picture")).startsWith("up"));
        assertTrue(((String) row.get("birthday")).matches("\\d+"));
        assertEquals("0", row.get("state"));
    }

    @Test
    public void aCancelledCameraLeavesTheMemberWithoutPhoto() throws Exception {
        Baoming3Activity form = open("3", Baoming3Activity.class);
        Addbaoming3infoActivity add = member(form);
        // Camera and storage permissions are granted first, so that the photo button opens its
        // chooser dialog, which the next step needs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(add, R.id.addbaoming3info_photo);
        // The first chooser option starts an outside activity. The next step answers it with
        // RESULT_CANCELED and null data, as a dismissed camera would.
        pick(dialog().getListView(), 0);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // With no photo set, confirming the member shows the 1-inch photo error toast and does not
        // return to the form.
        click(add, R.id.addbaoming3info_queding);
        assertEquals("1寸照异常,请检重新提交", ShadowToast.getTextOfLatestToast());
    }
}
