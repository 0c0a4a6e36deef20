package com.obsalin.app.stadiumslease.mainFragment;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.ListRows;
import com.obsalin.app.stadiumslease.MainActivity;
import com.obsalin.app.stadiumslease.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 9: the stadium tab lists, narrows, sorts and pages the stadiums. */
@RunWith(RobolectricTestRunner.class)
public class ChangGuanFragmentTest {
    MainActivity main;
    List<String> all;

    @Before
    public void setUp() throws Exception {
        AppTests.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_changguan).performClick();
        all = ListRows.column("stadium", "{\"state\":\"1\"}", "title");
        ListRows.shows(main, R.id.changuanlistitem_name, all);
    }

    @Test
    public void aSportTabNarrowsAndThePriceSortOrders() throws Exception {
        ((TabLayout) main.findViewById(R.id.shaixuanlist_tab)).getTabAt(2).select();
        ListRows.shows(main, R.id.changuanlistitem_name,
                ListRows.column("stadium", "{\"state\":\"1\",\"typeid\":\"{likeall~1}\"}", "title"));

        main.findViewById(R.id.shaixuanview_tiaojianlaytout2).performClick();
        ListRows.pick(ListRows.popup(), R.id.shaixuanalertpop_grid, 1);
        ListRows.popup().findViewById(R.id.shaixuanalertpop_sure).performClick();
        ListRows.shows(main, R.id.changuanlistitem_name, Arrays.asList("太原市体育中心", "运城市体育馆", "滨河羽毛球馆"));
        assertEquals(Arrays.asList("20.00", "25.00", "30.00"),
                ListRows.texts(main.findViewById(R.id.listfragment_list), R.id.changuanlistitem_pices));
    }

    @Test
    public void pullingUpLoadsTheNextPage() {
        ChangGuanFragment tab = (ChangGuanFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        tab.shaiXuanListFragment.pagesize = 4;
        ListRows.pull(tab.smartRefreshLayout, 500);
        ListRows.shows(main, R.id.changuanlistitem_name, all.subList(0, 4));
        ListRows.pull(tab.smartRefreshLayout, -500);
        ListRows.shows(main, R.id.changuanlistitem_name, all);
    }
}
