/*
 * Robolectric test for the template-5 form. It adds one member with the template-4 helper, chooses
 * a group from SelectGroup5Activity's own list, fills the team fields and submits. It then checks
 * the pay total and the stored row.
 */
package com.obsalin.app.stadiumslease.activity.actbaoming;

import static com.obsalin.app.stadiumslease.activity.SignUpForms.*;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.backend.Backend;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Template 5: members, the group from SelectGroup5Activity, team; priced, so the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class Baoming5ActivityTest {
    @Test
    public void signsUpInAGroup() throws Exception {
        AppTests.reset();
        AppTests.login("13800000004");
        Baoming5Activity form = open("5", Baoming5Activity.class);
        // The template-4 member screen is reused here; only the add button id differs.
        Baoming4ActivityTest.addMember(form, R.id.actbaoming5_add, "陈晨", "140105199001018888");
        click(form, R.id.actbaoming5_zubeitext);
        SelectGroup5Activity group = AppTests.next(form, SelectGroup5Activity.class);
        // Row 2 of the SelectGroup5Activity list gives the label 混合组. It is stored as sexgroup
        // "2", so the label shown and the code stored both come from the row index.
        pick((ListView) group.findViewById(R.id.selectgroup5_list), 2);
        answer(form, group);
        assertEquals("混合组", form.zubietext.getText().toString());
        fill(form, R.id.actbaoming5_duiwuname, "浪花队", R.id.actbaoming5_lindui, "陈晨", R.id.actbaoming5_lianxiname, "13800000004");
        submit(form, R.id.actbaoming5_tijiao);
        // With one member the pay total is 30.00, a different price from templates 3 and 4.
        assertEquals("30.00", payTotal(form));
        Map<String, Object> row = Backend.rows("activity_order", "{\"idcard\":\"140105199001018888\"}").get(0);
        assertEquals("2", row.get("sexgroup"));
        assertEquals("浪花队", row.get("teamname"));
        // relationid matches the id "5" passed to open.
        assertEquals("5", row.get("relationid"));
    }
}
