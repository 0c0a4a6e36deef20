/*
 * Opens my comments from the my tab and checks that the stadium and activity sections list only
 * the signed-in user's seeded comments. Other seeded comments must not appear. A rebuilt screen
 * must not stack a second section after recreation.
 */
package com.obsalin.app.stadiumslease.activity;

import static com.obsalin.app.stadiumslease.activity.DinDanJILvActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.MainActivity;
import com.obsalin.app.stadiumslease.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 27: my comments, from the my tab. */
@RunWith(RobolectricTestRunner.class)
public class MYPinlunActivityTest {

    /**
     * Backend is reset before each test by the shared rule from the order history test.
     */
    @Rule
    public final TestRule fresh = DinDanJILvActivityTest.fresh();

    @Test
    public void myCommentsListMyStadiumAndActivityComments() throws Exception {
        MainActivity main = DinDanJILvActivityTest.myTab();
        DinDanJILvActivityTest.tap(main.findViewById(R.id.myfragment_pingjia));
        MYPinlunActivity mine = AppTests.next(main, MYPinlunActivity.class);
        View stadiums = mine.findViewById(R.id.mypinlun_cg);
        View activities = mine.findViewById(R.id.mypinlun_actlyout);
        // Stadium and activity comments load separately, so the wait needs both sections filled.
        AppTests.waitUntil(() -> find(stadiums, "工作人员态度热情") != null && find(activities, "冬季长跑组织得很好") != null);
        assertNotNull(find(stadiums, "场地很干净，灯光也好"));
        // These comments exist in the seeded data but are not expected in either section.
        assertNull(find(stadiums, "周末人有点多，建议提前预约"));
        assertNull(find(activities, "补给站很贴心"));
        // Built straight, not from the my tab, then recreated; each container must still hold one
        // child, not a restored one plus a new one.
        MYPinlunActivity rotated = Robolectric.buildActivity(MYPinlunActivity.class).setup().recreate().get();
        assertEquals(1, ((ViewGroup) rotated.findViewById(R.id.mypinlun_cg)).getChildCount());
        assertEquals(1, ((ViewGroup) rotated.findViewById(R.id.mypinlun_actlyout)).getChildCount());
    }
}
