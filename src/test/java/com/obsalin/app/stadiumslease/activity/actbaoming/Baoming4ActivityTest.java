/*
 * Robolectric test for the template-4 team form. It adds two members through
 * AddBaoming4infoActivity, checks the running total, fills the team name, leader and phone, and
 * submits. It then checks the pay total and the order row stored for one member. addMember is
 * package-visible and is reused by the template-5 test.
 */
package com.obsalin.app.stadiumslease.activity.actbaoming;

import static com.obsalin.app.stadiumslease.activity.SignUpForms.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.backend.Backend;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Template 4: members with birth month, team name, leader and phone; priced, so the pay screen with price x members. */
@RunWith(RobolectricTestRunner.class)
public class Baoming4ActivityTest {
    /**
     * Adds one member to any form whose add button starts an AddBaoming4infoActivity. The caller
     * passes that button's id, so the template-5 form can reuse it. The age is always "35", and
     * the birth month is whatever the picker shows. Confirming hands the member back to the form.
     */
    static void addMember(Activity form, int addButton, String name, String idcard) {
        click(form, addButton);
        AddBaoming4infoActivity add = AppTests.next(form, AddBaoming4infoActivity.class);
        fill(add, R.id.addbaoming4info_name, name, R.id.addbaoming4info_age, "35", R.id.addbaoming4info_idcard, idcard);
        click(add, R.id.addbaoming4info_yearmoonth);
        acceptPicker();
        click(add, R.id.addbaoming4info_queding);
        answer(form, add);
    }

    @Test
    public void signsUpATeamOfTwo() throws Exception {
        AppTests.reset();
        AppTests.login("13800000004");
        Baoming4Activity form = open("4", Baoming4Activity.class);
        addMember(form, R.id.actbaoming4_add, "郑和", "140105198901016666");
        addMember(form, R.id.actbaoming4_add, "冯远", "140105198901017777");
        // The form's total is updated as members are added. With two members it reads 100.00,
        // which is the price times two as the class comment describes.
        assertEquals("100.00", form.zonge.getText().toString());
        fill(form, R.id.actbaoming4_duiwuname, "银球队", R.id.actbaoming4_lindui, "郑和", R.id.actbaoming4_lianxiname, "13800000004");
        submit(form, R.id.actbaoming4_tijiao);
        assertEquals("100.00", payTotal(form));
        // The row is looked up by the second member's idcard. This shows that each member gets a
        // row of their own, carrying the shared team name and leader as well as the member's own
        // name.
        Map<String, Object> row = Backend.rows("activity_order", "{\"idcard\":\"140105198901017777\"}").get(0);
        assertEquals("银球队", row.get("teamname"));
        assertEquals("郑和", row.get("teamleader"));
        assertEquals("冯远", row.get("realname"));
        // relationid holds the id that the form was opened with.
        assertEquals("4", row.get("relationid"));
    }
}
