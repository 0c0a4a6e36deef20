/*
 * Drives the live tab of the main screen under Robolectric and checks likes against the backend's
 * stored counts. setUp opens the tab and list() waits for one row per contest. Each test clicks a
 * row's views, waits for the toast that ends the request, and compares the row's text with the
 * backend. The backend toggles a like: it deletes an existing praise and subtracts one, otherwise
 * it inserts one and adds one.
 */
package com.obsalin.app.stadiumslease.mainFragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.ListRows;
import com.obsalin.app.stadiumslease.MainActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.thirdpartyservice.pay.TimeUtils;
import com.obsalin.backend.Backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 22: liking a live in the live tab; the live list's sort by 热度. */
@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {
    MainActivity main;

    @Before
    public void setUp() {
        AppTests.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_live).performClick();
    }

    RecyclerView list() throws Exception {
        List<String> titles = new ArrayList<>();
        // The expected titles are the contest titles read from the backend, each prefixed 直播：, so
        // every contest row must be listed.
        for (String title : ListRows.column("contest", null, "title")) {
            titles.add("直播：" + title);
        }
        return ListRows.shows(main, R.id.liveitem_livename, titles);
    }

    String praises() throws Exception {
        // The test takes contest id 1 to be the 体育中心篮球场直播 row it clicks; the backend keeps counts
        // as text.
        return ListRows.column("contest", "{\"id\":\"1\"}", "praiseamount").get(0);
    }

    @Test
    public void aLikeAddsOneOnTheBackendAndASecondTakesItBack() throws Exception {
        RecyclerView rv = list();
        int row = ListRows.texts(rv, R.id.liveitem_livename).indexOf("直播：体育中心篮球场直播");
        ListRows.rows(rv).get(row).findViewById(R.id.liveitem_zanzanlayout).performClick();
        // When logged out, the click is turned away on the screen, so the toast shows at once and
        // the stored 12 stays.
        assertEquals("请您先登录！！", ShadowToast.getTextOfLatestToast());
        assertEquals("12", praises());

        AppTests.login("13800000001");
        ListRows.rows(rv).get(row).findViewById(R.id.liveitem_zanzanlayout).performClick();
        // The like is answered off the main thread, so the test polls for the toast.
        AppTests.waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13", praises());
        // The row's own count follows without the list being reloaded.
        assertEquals("13", ListRows.texts(rv, R.id.liveitem_zanzannum).get(row));

        ListRows.rows(rv).get(row).findViewById(R.id.liveitem_zanzanlayout).performClick();
        AppTests.waitUntil(() -> "已取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("12", praises());
        assertEquals("12", ListRows.texts(rv, R.id.liveitem_zanzannum).get(row));
    }

    @Test
    public void aLiveWithNoStartOrCountYetShowsTodayAndItsFirstLike() throws Exception {
        // The row is added with no praiseamount and no start time. The main screen is built again
        // so that its first load includes the row.
        Backend.add("contest", Map.of("title", "社区篮球赛直播", "state", "2", "merchant", "0"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_live).performClick();
        RecyclerView rv = list();
        int row = ListRows.texts(rv, R.id.liveitem_livename).indexOf("直播：社区篮球赛直播");
        // With no start time, the row's text is today's date.
        assertEquals(TimeUtils.getCurrentDate(), ListRows.texts(rv, R.id.liveitem_text).get(row));
        AppTests.login("13800000001");
        ListRows.rows(rv).get(row).findViewById(R.id.liveitem_zanzanlayout).performClick();
        AppTests.waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend reads the missing count as 0 and stores 0 + 1.
        assertEquals("1", ListRows.texts(rv, R.id.liveitem_zanzannum).get(row));
    }

    @Test
    public void hotSortPutsTheMostViewedFirst() throws Exception {
        list();
        // Second filter condition, first grid choice, then confirm: the list is sorted by 热度, with
        // 5210 first and 0 last.
        main.findViewById(R.id.shaixuanview_tiaojianlaytout2).performClick();
        ListRows.pick(ListRows.popup(), R.id.shaixuanalertpop_grid, 0);
        ListRows.popup().findViewById(R.id.shaixuanalertpop_sure).performClick();
        ListRows.shows(main, R.id.liveitem_redunum, Arrays.asList("5210", "3650", "1820", "760", "0"));
    }
}
