/*
 * Robolectric tests of the recommendation lists opened from the home tab's links. Each list's rows
 * must match the recommendation data in the test backend, and tapping a row must start the right
 * detail or player. A second test checks that returning from the map screen leaves no loading
 * dialog showing.
 */
package com.obsalin.app.stadiumslease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obsalin.app.net.cg.LiveInfo;
import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.ListRows;
import com.obsalin.app.stadiumslease.MainActivity;
import com.obsalin.app.stadiumslease.PlayerActivity;
import com.obsalin.app.stadiumslease.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 11: the recommended stadium, activity and contest lists, opened from the home tab's "查看" links. */
@RunWith(RobolectricTestRunner.class)
public class TuijianListActivityTest {
    MainActivity main;

    @Before
    public void setUp() {
        AppTests.reset();
        // Each test gets a fresh main screen; open taps one of its links and returns the list
        // activity it started.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    TuijianListActivity open(int link) {
        main.findViewById(link).performClick();
        return AppTests.next(main, TuijianListActivity.class);
    }

    @Test
    public void theListsShowTheRecommendationsAndARowOpensItsDetail() throws Exception {
        TuijianListActivity stadiums = open(R.id.home_chakancg);
        RecyclerView rv = ListRows.shows(stadiums, R.id.changuanlistitem_name,
                ListRows.column("stadium_recommend_view", "{\"state\":\"1\"}", "title"));
        // The third row's 预订 button must start a detail for stadium id 4 in the seeded data.
        ListRows.rows(rv).get(2).findViewById(R.id.changuanlistitem_yuding).performClick();
        assertEquals("4", shadowOf(stadiums).getNextStartedActivity().getStringExtra("id"));

        TuijianListActivity activities = open(R.id.home_chakanact);
        List<String> titles = ListRows.column("activity_recommend_view", "{\"state\":\"1\"}", "title");
        // The activity list shows the state-1 recommendations in reverse backend row order, so the
        // expected titles are reversed first.
        Collections.reverse(titles);
        rv = ListRows.shows(activities, R.id.activityitem_title, titles);
        ListRows.rows(rv).get(0).performClick();
        Intent detail = shadowOf(activities).getNextStartedActivity();
        assertEquals(ActicityInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("6", detail.getStringExtra("id"));

        TuijianListActivity contests = open(R.id.home_chakanlivesaishi);
        List<String> lives = new ArrayList<>();
        for (String title : ListRows.column("contest", "{\"classifyid\":\"2\"}", "title")) {
            // Live contests are shown with 直播： in front of their titles.
            lives.add("直播：" + title);
        }
        rv = ListRows.shows(contests, R.id.liveitem_livename, lives);
        ListRows.rows(rv).get(0).findViewById(R.id.liveitem_layout).performClick();
        Intent player = shadowOf(contests).getNextStartedActivity();
        LiveInfo live = (LiveInfo) player.getSerializableExtra("data");
        // The player depends on the row's merchant: "0" opens PlayerActivity, and any other value
        // opens Paly2Activity.
        assertEquals("0".equals(live.getMerchant()) ? PlayerActivity.class.getName() : Paly2Activity.class.getName(),
                player.getComponent().getClassName());
    }

    @Test
    public void returningFromTheMapLeavesNoLoadingDialog() {
        Intent intent = new Intent(main, TuijianListActivity.class).putExtra("type", 1);
        ActivityController<TuijianListActivity> controller = Robolectric.buildActivity(TuijianListActivity.class, intent).setup();
        // Built directly with type 1, the list must hold four rows before the map button is
        // tapped.
        AppTests.waitUntil(() -> ListRows.rows(controller.get().findViewById(R.id.listfragment_list)).size() == 4);
        controller.get().findViewById(R.id.tuijianlist_map).performClick();
        assertEquals(ChangguanMapActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // Walks the lifecycle as a return from the map would; the latest dialog must not be left
        // showing afterwards.
        controller.pause().stop().restart().start().resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
