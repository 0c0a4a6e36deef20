/*
 * Robolectric tests for the stadium tab. setUp opens the tab and checks that every stadium with
 * state 1 is listed. The tests then cover a sport tab with the price sort, a distance sort that
 * uses a device location fix, and paging with a smaller page size.
 */
package com.obsalin.app.stadiumslease.mainFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import android.support.design.widget.TabLayout;

import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.Contant;
import com.obsalin.app.stadiumslease.ListRows;
import com.obsalin.app.stadiumslease.MainActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.backend.Backend;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 9: the stadium tab lists, narrows, sorts (by price, by distance from the fix) and pages the stadiums. */
@RunWith(RobolectricTestRunner.class)
public class ChangGuanFragmentTest {
    /**
     * Both fields are set in setUp: main is the running app, and all holds the titles of the
     * stadiums with state 1 in list order.
     */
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
        // type 10 (田径) is not type 0 (篮球)
        Backend.add("stadium", Map.of("title", "市田径场", "typeid", "10", "state", "1", "price", "10"));
        ((TabLayout) main.findViewById(R.id.shaixuanlist_tab)).getTabAt(1).select();
        ListRows.shows(main, R.id.changuanlistitem_name, Arrays.asList("太原市体育中心", "滨河羽毛球馆", "运城市体育馆"));

        main.findViewById(R.id.shaixuanview_tiaojianlaytout2).performClick();
        // Option 1 of the sort grid orders by price from low to high, which the prices 20.00,
        // 25.00 and 30.00 confirm.
        ListRows.pick(ListRows.popup(), R.id.shaixuanalertpop_grid, 1);
        ListRows.popup().findViewById(R.id.shaixuanalertpop_sure).performClick();
        ListRows.shows(main, R.id.changuanlistitem_name, Arrays.asList("太原市体育中心", "运城市体育馆", "滨河羽毛球馆"));
        assertEquals(Arrays.asList("20.00", "25.00", "30.00"),
                ListRows.texts(main.findViewById(R.id.listfragment_list), R.id.changuanlistitem_pices));
    }

    @Test
    public void theDistanceSortStartsFromTheDevicesFix() {
        // The fix is stored as the GPS last known location, and permissions are granted, before
        // the filter popup is opened.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.0768);
        fix.setLongitude(113.3001);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        main.findViewById(R.id.shaixuanview_tiaojianlaytout2).performClick();
        // Contant.lat holds the fix's latitude as text, and the test waits until it does before
        // sorting.
        AppTests.waitUntil(() -> Contant.lat.startsWith("40.07"));
        // Option 0 sorts by distance from the fix, nearest first.
        ListRows.pick(ListRows.popup(), R.id.shaixuanalertpop_grid, 0);
        ListRows.popup().findViewById(R.id.shaixuanalertpop_sure).performClick();
        ListRows.shows(main, R.id.changuanlistitem_name, Arrays.asList("大同市全民健身中心", "滨河羽毛球馆",
                "太原市体育中心", "汾河湾足球公园", "长治网球中心", "运城市体育馆"));
    }

    @Test
    public void pullingUpLoadsTheNextPage() {
        ChangGuanFragment tab = (ChangGuanFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        // A page size of 4 makes the full list span more than one page.
        tab.shaiXuanListFragment.pagesize = 4;
        // A positive pull refreshes and shows only the first four. The negative pull that follows
        // loads the next page, after which every stadium is shown.
        ListRows.pull(tab.smartRefreshLayout, 500);
        ListRows.shows(main, R.id.changuanlistitem_name, all.subList(0, 4));
        ListRows.pull(tab.smartRefreshLayout, -500);
        ListRows.shows(main, R.id.changuanlistitem_name, all);
    }
}
