/*
 * Robolectric tests for the home tab. They cover the banner, recommended activity and stadium
 * pagers with their click targets, the news list and its tabs, and the quick-entry buttons. They
 * also check the stadium pager with zero or two items, that the two notices are the newest, and
 * that a news row opens its page. home() is public and is shared with other test classes.
 */
package com.obsalin.app.stadiumslease.mainFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obsalin.app.net.cg.ChuangGuaninfo;
import com.obsalin.app.net.home.BananBean;
import com.obsalin.app.net.home.ZiXUN;
import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.MainActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.ActicityInfoActivity;
import com.obsalin.app.stadiumslease.activity.ChuangguanInfoActivity;
import com.obsalin.app.stadiumslease.activity.FeiLeiCGActivity;
import com.obsalin.app.stadiumslease.activity.TuijianListActivity;
import com.obsalin.app.stadiumslease.activity.WebInfoActivity;
import com.obsalin.app.stadiumslease.activity.WebInfoActivity2;
import com.obsalin.app.stadiumslease.adapter.TUiJianCGViewpageAdapter;
import com.obsalin.app.stadiumslease.utils.CacheUtils;
import com.obsalin.backend.Backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test starts from a reset backend with the home tab open.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    MainActivity main;

    /** Opens the app on its home tab (the first-run guide already seen). */
    public static MainActivity home() {
        // The "homecourse" cache key is written before the activity is built.
        CacheUtils.putString(RuntimeEnvironment.getApplication(), "homecourse", "homecourse");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Before
    public void setUp() {
        AppTests.reset();
        main = home();
    }

    RecyclerView news() {
        return (RecyclerView) main.findViewById(R.id.home_ourzixunlist);
    }

    /**
     * Each news row view carries its ZiXUN item as a tag under glide_tag_data, which is where the
     * title is read from.
     */
    String newsTitle(int i) {
        return ((ZiXUN) news().getChildAt(i).getTag(R.id.glide_tag_data)).getTitle();
    }

    @Test
    public void showsBannersRecommendationsAndNewsByTab() throws Exception {
        final ViewPager banner = (ViewPager) main.findViewById(R.id.home_homeViewpage);
        final ViewPager act = (ViewPager) main.findViewById(R.id.home_actviewpage);
        final ViewPager cg = (ViewPager) main.findViewById(R.id.home_cgviewpage);
        // The pagers and the news list all load asynchronously, so the test waits until each has
        // at least one child.
        AppTests.waitUntil(() -> banner.getChildCount() > 0 && act.getChildCount() > 0 && cg.getChildCount() > 0
                && news().getChildCount() > 0);
        assertEquals("全民健身月启动", ((BananBean) banner.getChildAt(0).getTag(R.id.glide_tag_data)).getTitle());
        banner.getChildAt(0).performClick();
        assertEquals("全民健身月启动", ((TextView) AppTests.next(main, WebInfoActivity2.class).findViewById(R.id.webinfo_titler)).getText().toString());

        List<Map<String, Object>> acts = Backend.rows("activity_recommend_view", "{\"state\":\"1\"}");
        // The activity title shown is taken from the last row in the recommended activities view.
        assertEquals(acts.get(acts.size() - 1).get("title"),
                ((TextView) main.findViewById(R.id.home_acttitle)).getText().toString());
        act.getChildAt(0).performClick();
        // Each pager page's view tag holds its item id, and clicking the page passes that id to
        // the detail screen as "id".
        assertEquals(act.getChildAt(0).getTag(), AppTests.next(main, ActicityInfoActivity.class).getIntent().getStringExtra("id"));
        cg.getChildAt(0).performClick();
        assertEquals(cg.getChildAt(0).getTag(), AppTests.next(main, ChuangguanInfoActivity.class).getIntent().getStringExtra("id"));

        assertEquals("全民健身条例解读", newsTitle(0));
        ((ViewGroup) main.findViewById(R.id.home_zixuntapcontent)).getChildAt(1).performClick();
        // Switching to the second news tab reloads the list, so the test waits until the first
        // title has changed to that tab's first item.
        AppTests.waitUntil(() -> news().getChildCount() > 0 && newsTitle(0).equals("市运会篮球赛程公布"));

        main.findViewById(R.id.home_chakancg).performClick();
        // The more-stadiums link opens the recommended list with type 1, and the basketball button
        // opens the category screen with index 1.
        assertEquals(1, AppTests.next(main, TuijianListActivity.class).getIntent().getIntExtra("type", 0));
        main.findViewById(R.id.home_basketball).performClick();
        assertEquals(1, AppTests.next(main, FeiLeiCGActivity.class).getIntent().getIntExtra("index", 0));
    }

    /** The recommended stadiums pager with an empty list shows no page; with two stadiums each page keeps its own view while swiping. */
    @Test
    public void anEmptyOrShortStadiumRecommendationShowsEveryPage() throws Exception {
        ViewPager cg = main.findViewById(R.id.home_cgviewpage);
        AppTests.waitUntil(() -> cg.getAdapter() != null); // the home's own list is in, and replaces no adapter set below
        List<ChuangGuaninfo> two = new ArrayList<>();
        // Starts with an empty list, which must give a pager with no child views.
        cg.setAdapter(new TUiJianCGViewpageAdapter(main, two));
        assertEquals(0, cg.getChildCount());
        for (Map<String, Object> row : Backend.rows("stadium_recommend_view", "{\"state\":\"1\"}").subList(0, 2)) {
            // Each backend row is turned into a ChuangGuaninfo by a Gson round trip through JSON.
            two.add(new Gson().fromJson(new Gson().toJson(row), ChuangGuaninfo.class));
        }
        cg.setAdapter(new TUiJianCGViewpageAdapter(main, two));
        // Pages 1, 2, 3, 2 and 1 are visited in turn, and position p shows stadium p % 2. Idling
        // the main looper finishes the layout before each check.
        for (int page : new int[]{1, 2, 3, 2, 1}) {
            cg.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            boolean shown = false;
            for (int i = 0; i < cg.getChildCount(); i++) {
                // The child shown on screen is the one whose left edge, minus the padding, equals
                // the pager's scroll. Its tag must be the relationid of the stadium expected for
                // that position.
                shown |= cg.getChildAt(i).getLeft() - cg.getPaddingLeft() == cg.getScrollX()
                        && two.get(page % 2).getRelationid().equals(cg.getChildAt(i).getTag());
            }
            assertTrue("page " + page, shown);
        }
    }

    @Test
    public void theNoticesAreTheNewestTwo() throws Exception {
        // This notice has classifyid 4 and the current time in seconds, which makes it the newest.
        // home() is called again so that the new screen loads it.
        Backend.add("article", Map.of("classifyid", "4", "state", "1", "title", "体育中心今晚加开夜场",
                "shijian", String.valueOf(System.currentTimeMillis() / 1000)));
        main = home();
        TextView first = main.findViewById(R.id.homeyuyue_gaogaotext1), second = main.findViewById(R.id.homeyuyue_gaogaotext2);
        AppTests.waitUntil(() -> second.getText().length() > 0);
        assertEquals("体育中心今晚加开夜场", first.getText().toString());
        // The second line shows the next newest of the existing notices.
        assertEquals("体育中心开放时间调整", second.getText().toString());
    }

    @Test
    public void aNewsRowOpensItsPageWithItsTitle() {
        AppTests.waitUntil(() -> news().getChildCount() > 0);
        news().getChildAt(1).performClick();
        WebInfoActivity web = AppTests.next(main, WebInfoActivity.class);
        // Clicking row 1 opens WebInfoActivity with that row's title, and its WebView loads the
        // article page for id 2.
        assertEquals(newsTitle(1), ((TextView) web.findViewById(R.id.webinfo_titler)).getText().toString());
        assertEquals("http://pages.venues.example/article/2", shadowOf((WebView) web.findViewById(R.id.webinfo_webview)).getLastLoadedUrl());
    }
}
