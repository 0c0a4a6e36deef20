/*
 * Robolectric test for the list of people who signed up. It opens activity 1's detail screen,
 * waits for 查看更多 to appear and taps it. It then reads rows of YIBaomingActivity's list to check
 * how names, phones and ages are masked and formatted.
 */
package com.obsalin.app.stadiumslease.activity.actbaoming;

import static com.obsalin.app.stadiumslease.AppTests.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.ActicityInfoActivity;
import com.obsalin.app.stadiumslease.activity.SignUpForms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 19: from the detail's 查看更多, everyone who signed up, with names and phones masked. */
@RunWith(RobolectricTestRunner.class)
public class YIBaomingActivityTest {
    /**
     * Reads the text of the TextView with the given id inside a list row view.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheSignUpsWithMaskedNamesAndPhones() {
        AppTests.reset();
        // The detail screen is built directly with the activity id "1" as its "id" extra, without
        // going through the activity list.
        ActicityInfoActivity info = Robolectric.buildActivity(ActicityInfoActivity.class, new Intent().putExtra("id", "1")).setup().get();
        // The 查看更多 link only becomes visible once the detail has loaded, so the test waits for it
        // before clicking.
        waitUntil(() -> info.findViewById(R.id.activityinfo_chakangenduotext).getVisibility() == View.VISIBLE);
        SignUpForms.click(info, R.id.activityinfo_chakangenduotext);
        YIBaomingActivity all = AppTests.next(info, YIBaomingActivity.class);
        ListView list = all.findViewById(R.id.actyibominglistfrg_list);
        // Sign-ups load asynchronously; the test waits for at least three rows, because it reads
        // rows 1 and 2.
        waitUntil(() -> list.getAdapter().getCount() >= 3);
        // Row views come straight from the adapter's getView with no convert view, so the check
        // does not depend on what the list has laid out.
        View row = list.getAdapter().getView(1, null, list);
        // Only the first character of a name is kept and each other character becomes *. A
        // three-character name becomes 张**, and a two-character name becomes 王*.
        assertEquals("张**", text(row, R.id.yibaomingitem_realname));
        // The first three and last four digits of the phone stay, and the middle four become ****.
        // Age is shown with the 岁 suffix.
        assertEquals("138****0001", text(row, R.id.yibaomingitem_phonenum));
        assertEquals("12岁", text(row, R.id.yibaomingitem_age));
        assertEquals("王*", text(list.getAdapter().getView(2, null, list), R.id.yibaomingitem_realname));
    }
}
