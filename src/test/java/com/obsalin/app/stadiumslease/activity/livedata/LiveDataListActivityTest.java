/*
 * Robolectric tests for the open-data screens. The first goes from the home tab's 开放数据 button to
 * the list of active stadiums, checks the first row's visitor count, then opens that stadium's
 * LiveDataActivity. There it checks the four-digit counter, the service count, the record high and
 * the values of three charts. The second test recreates the list screen and checks that exactly
 * one filter panel fragment is left.
 */
package com.obsalin.app.stadiumslease.activity.livedata;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.DataSet;
import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.ListRows;
import com.obsalin.app.stadiumslease.MainActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.fragment.ShaiXuanViewFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 24: open data, from the home tab's 开放数据. */
@RunWith(RobolectricTestRunner.class)
public class LiveDataListActivityTest {

    /**
     * Collects each entry's y value from a chart data set in index order, cast to int, which drops
     * any fraction.
     */
    static List<Integer> values(DataSet<?> set) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            out.add((int) set.getEntryForIndex(i).getY());
        }
        return out;
    }

    static String text(LiveDataActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void venuesShowTodaysVisitorsAndAVenueItsCountersAndCharts() throws Exception {
        AppTests.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_kaifangshuju).performClick();
        LiveDataListActivity list = AppTests.next(main, LiveDataListActivity.class);
        // shows asserts that the list's titles match the titles of all stadium rows with state 1,
        // and returns the RecyclerView it checked.
        RecyclerView rv = ListRows.shows(list, R.id.changguandatalistitem_title, ListRows.column("stadium", "{\"state\":\"1\"}", "title"));
        assertEquals("今日健身人数：356", ListRows.texts(rv, R.id.changguandatalistitem_todayrenshu).get(0));

        ListRows.rows(rv).get(0).performClick();
        LiveDataActivity venue = AppTests.next(list, LiveDataActivity.class);
        BarChart days = venue.findViewById(R.id.livedata_barchart);
        LineChart month = venue.findViewById(R.id.livedata_monthlinechart);
        LineChart year = venue.findViewById(R.id.livedata_linechart);
        // All three charts and the counter fill in asynchronously, so the test waits until every
        // chart has data and the units digit has text.
        AppTests.waitUntil(() -> days.getData() != null && month.getData() != null && year.getData() != null
                && !text(venue, R.id.todayrenshuview_ge).isEmpty());
        // Today's count is split over four digit views, thousands to units, and they join to 1268.
        assertEquals("1268", text(venue, R.id.todayrenshuview_qian) + text(venue, R.id.todayrenshuview_bai)
                + text(venue, R.id.todayrenshuview_shi) + text(venue, R.id.todayrenshuview_ge));
        assertEquals("12", text(venue, R.id.livedatafuwuview_gonyisaishicishu));
        assertEquals("历史最高人次：2450人", text(venue, R.id.livedata_historydayMax));

        // The bar chart holds seven daily values, each 37 lower than the one before it.
        assertEquals(Arrays.asList(1059, 1022, 985, 948, 911, 874, 837), values(days.getData().getSet(0)));
        List<Integer> thisMonth = values(month.getData().getSet(0));
        // The month line has one entry more than today's day of the month, so its length changes
        // with the date the test runs. Its last entry is 800.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + 1, thisMonth.size());
        assertEquals(800, (int) thisMonth.get(thisMonth.size() - 1));
        List<Integer> months = values(year.getData().getSet(0));
        // The year line has one entry more than there are stored monthly rows for stadium 1, and
        // its last entry is 26000.
        assertEquals(ListRows.column("stadium_stat_month", "{\"relationid\":\"1\"}", "conmein").size() + 1, months.size());
        assertEquals(26000, (int) months.get(months.size() - 1));
    }

    @Test
    public void theVenuesSurviveARotationUnderOneFilterPanel() throws Exception {
        AppTests.reset();
        // recreate() destroys and rebuilds the activity as a rotation would, and the list must
        // still load after it.
        LiveDataListActivity list = Robolectric.buildActivity(LiveDataListActivity.class).setup().recreate().get();
        ListRows.shows(list, R.id.changguandatalistitem_title, ListRows.column("stadium", "{\"state\":\"1\"}", "title"));
        // After the rebuild there must be exactly one ShaiXuanViewFragment, not one restored by
        // the system plus a second one added again.
        assertEquals(1, list.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ShaiXuanViewFragment).count());
    }
}
