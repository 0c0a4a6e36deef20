/*
 * Tests the template-1 sign-up for activity 1. People are added one by one through
 * ActivityAddBaoMing, whose result answer() hands back to the order form. The form then shows the
 * head count and a total of price times people, and submitting opens the pay screen. The stored
 * rows in activity_order and order_info are checked afterwards. A second test checks that an ID
 * card already signed up is refused both when adding and when editing a person.
 */
package com.obsalin.app.stadiumslease.activity;

import static com.obsalin.app.stadiumslease.AppTests.waitUntil;
import static com.obsalin.app.stadiumslease.activity.SignUpForms.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.backend.Backend;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Template 1: people added through ActivityAddBaoMing, a contact phone, total = price x people, then the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDinDanActivityTest {
    @Before
    public void setUp() throws Exception {
        AppTests.reset();
        AppTests.login("13800000002");
    }

    /**
     * Opens the add screen from the form, fills it, optionally picks 女 and confirms. answer() then
     * passes the person back to the form.
     */
    static void addPerson(ActivityDinDanActivity form, String name, String age, String idcard, boolean female) {
        click(form, R.id.activitydindan_add);
        ActivityAddBaoMing add = AppTests.next(form, ActivityAddBaoMing.class);
        fill(add, R.id.addbaoming_name, name, R.id.addbaoming_age, age, R.id.addbaoming_idcard, idcard, R.id.addbaoming_zhiwu, "太原市体育局");
        if (female) click(add, R.id.addbaoming_sexnv);
        click(add, R.id.addbaoming_queding);
        answer(form, add);
    }

    @Test
    public void signsUpTwoPeopleAndOpensThePayScreenWithTheTotal() throws Exception {
        ActivityDinDanActivity form = open("1", ActivityDinDanActivity.class);
        addPerson(form, "赵敏", "30", "140105199401011111", true);
        addPerson(form, "钱进", "32", "140105199201012222", false);
        assertEquals("2", form.renshu.getText().toString());
        // Two people at the activity's 20.00 price give 40.00.
        assertEquals("40.00", form.zonge.getText().toString());
        // The contact field takes the phone number.
        type(form, R.id.chuangguandindan_lianxiname, "13800000002");
        submit(form, R.id.activitydindan_tijiao);
        // payTotal reads the amount shown on the pay screen the submit opened.
        assertEquals("40.00", payTotal(form));
        List<Map<String, Object>> rows = Backend.rows("activity_order", "{\"idcard\":\"140105199401011111\"}");
        assertEquals("赵敏", rows.get(0).get("realname"));
        // A person added as female is stored with sex "0".
        assertEquals("0", rows.get(0).get("sex"));
        assertEquals("太原市体育局", rows.get(0).get("workunit"));
        // These rows are stored with state "0", while the template-2 sign-up stores "1".
        assertEquals("0", rows.get(0).get("state"));
        // The order row is found through the orderid the sign-up row carries; its total is the
        // same 40.00.
        assertEquals("40.00", Backend.rows("order_info", "{\"id\":\"" + rows.get(0).get("orderid") + "\"}").get(0).get("totalprice"));
    }

    @Test
    public void refusesAPersonWhoseIdCardAlreadySignedUpAlsoWhenEdited() throws Exception {
        ActivityDinDanActivity form = open("1", ActivityDinDanActivity.class);
        click(form, R.id.activitydindan_add);
        ActivityAddBaoMing add = AppTests.next(form, ActivityAddBaoMing.class);
        // This ID card already has a sign-up for the activity.
        fill(add, R.id.addbaoming_name, "张伟", R.id.addbaoming_age, "28", R.id.addbaoming_idcard, "140105199601011234", R.id.addbaoming_zhiwu, "太原市某公司");
        click(add, R.id.addbaoming_queding);
        // Confirming shows a dialog, and the add screen stays open rather than returning the
        // person.
        waitUntil(() -> dialog() != null && dialog().isShowing());
        assertFalse(add.isFinishing());
        // The negative button dismisses the dialog so the form can be used again.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        addPerson(form, "孙立", "40", "140105198401013333", false);
        ListView list = form.findViewById(R.id.activitydindan_listview);
        // The edit button on the first row reopens ActivityAddBaoMing, filled with that person.
        list.getAdapter().getView(0, null, list).findViewById(R.id.addbaomingitem_edit).performClick();
        ActivityAddBaoMing edit = AppTests.next(form, ActivityAddBaoMing.class);
        assertEquals("孙立", ((TextView) edit.findViewById(R.id.addbaoming_name)).getText().toString());
        // Only the ID card is changed, to the one already signed up.
        type(edit, R.id.addbaoming_idcard, "140105199601011234");
        click(edit, R.id.addbaoming_queding);
        // Waits for either outcome, so a wrongly accepted edit fails the assertion below instead
        // of timing out.
        waitUntil(() -> edit.isFinishing() || dialog().isShowing());
        assertFalse(edit.isFinishing());
    }
}
