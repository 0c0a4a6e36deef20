/*
 * Tests the stadium detail screen for stadium 1 against the seeded backend. setUp opens it and
 * waits until the camera grid and the comment list both have rows. The tests then check the detail
 * texts, the cameras and the comments. They also cover the photo pager's retained pages and a
 * recreation that keeps a single comment fragment.
 */
package com.obsalin.app.stadiumslease.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.obsalin.app.net.cg.LiveInfo;
import com.obsalin.app.net.pinglun.PinglunInfo;
import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.fragment.PingjiaFragment;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChuangguanInfoTest {
    /**
     * Shared by the tests and set again in setUp before every test.
     */
    ChuangguanInfoActivity a;
    GridView cams;
    ListView comments;

    @Before
    public void setUp() {
        AppTests.reset();
        a = Robolectric.buildActivity(ChuangguanInfoActivity.class, new Intent().putExtra("id", "1")).setup().get();
        cams = a.findViewById(R.id.chuangguaninfo_shexianggrid);
        comments = a.findViewById(R.id.pingjia_list);
        // the camera grid gets its adapter only when the stadium's detail answers
        AppTests.waitUntil(() -> cams.getAdapter() != null && cams.getAdapter().getCount() > 0 && comments.getAdapter().getCount() > 0);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStadiumAsTheBackendHoldsIt() throws Exception {
        assertEquals("太原市体育中心", text(a, R.id.chuangguaninfo_guanname));
        assertEquals("20.00", text(a, R.id.chuangguaninfo_jiage));
        assertEquals("太原市小店区体育路1号", text(a, R.id.chuangguaninfo_address));
        // The service texts are compared after trim(), so spaces or line breaks around them don't
        // matter.
        assertEquals("更衣室、淋浴间、停车场、饮水机", text(a, R.id.chuangguaninfo_sheshitext).trim());
        assertEquals("器材租借、教练指导、赛事承办", text(a, R.id.chuangguaninfo_fuwutext).trim());
        assertEquals(2, cams.getAdapter().getCount());
        assertEquals("主馆全景", ((LiveInfo) cams.getAdapter().getItem(0)).getTitle());
        assertEquals("篮球场", ((TextView) cams.getAdapter().getView(1, null, cams).findViewById(R.id.shexiangtouitem_text)).getText());
        // The count label is built from the stored comment rows, so it follows the seed data.
        assertEquals("评价（" + Backend.rows("stadium_comment", "{\"relationid\":\"1\"}").size() + "）", text(a, R.id.pingjia_count));
        assertEquals("场地很干净，灯光也好", ((PinglunInfo) comments.getAdapter().getItem(0)).getMatter());
    }

    @Test
    public void photoPagerKeepsOnlyTheShownPageAndItsNeighbour() {
        ViewPager pager = a.findViewById(R.id.chuangguaninfo_viewpager);
        // Moves straight to the third photo without animation; the position label then reads 3/3.
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(2, false);
        // Runs the pager's pending main-thread work before its pages are counted.
        ShadowLooper.idleMainLooper();
        assertEquals("3/3", text(a, R.id.chuangguaninfo_pagepostion));
        // On the last page only it and its one neighbour stay as children; the first page has been
        // dropped.
        assertEquals(2, pager.getChildCount());
    }

    @Test
    public void theCommentsSurviveARotation() throws Exception {
        // recreate() rebuilds the screen as on a rotation.
        ChuangguanInfoActivity b = Robolectric.buildActivity(ChuangguanInfoActivity.class, new Intent().putExtra("id", "1")).setup().recreate().get();
        // the fragment the system rebuilt, not the one the screen adds again
        TextView count = b.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PingjiaFragment)
                .findFirst().get().getView().findViewById(R.id.pingjia_count);
        // The expected count is read from the backend, as in the detail test.
        String expected = "评价（" + Backend.rows("stadium_comment", "{\"relationid\":\"1\"}").size() + "）";
        AppTests.waitUntil(() -> count.getText().toString().equals(expected));
        // After recreation there is still exactly one comment fragment.
        assertEquals(1, b.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PingjiaFragment).count());
    }
}
