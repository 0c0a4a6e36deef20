/*
 * Robolectric tests for the activity tab's list. The first checks that titles and formatted dates
 * match the backend rows with state 1, 2 or 3, in reverse order. It then applies the free filter
 * and a time window and checks the shorter lists. The second forces a load-more before the first
 * page has been handled and checks that the list still ends up complete and in order.
 */
package com.obsalin.app.stadiumslease.mainFragment;

import android.support.v4.app.FragmentManager;

import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.ListRows;
import com.obsalin.app.stadiumslease.MainActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.thirdpartyservice.pay.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 17: the activity tab lists the activities with their dates; the free filter and a time window narrow them. */
@RunWith(RobolectricTestRunner.class)
public class ActivityFragmentTest {

    @Test
    public void theFreeFilterAndATimeWindowNarrowTheList() throws Exception {
        AppTests.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_activity).performClick();
        // The list shows the backend rows in reverse order, so the expected titles are reversed
        // before they are compared.
        List<String> all = ListRows.column("activity", "{\"state\":\"{or~1~2~3}\"}", "title");
        Collections.reverse(all);
        ListRows.shows(main, R.id.activityitem_title, all);
        List<String> dates = new ArrayList<>();
        // Inserting each date at index 0 reverses the dates the same way as the titles. Each raw
        // shijian value is formatted with TimeUtils.formatYearMonthDay.
        for (String shijian : ListRows.column("activity", "{\"state\":\"{or~1~2~3}\"}", "shijian")) {
            dates.add(0, TimeUtils.formatYearMonthDay(shijian));
        }
        ListRows.shows(main, R.id.activityitem_time, dates);

        main.findViewById(R.id.shaixuanview_tiaojianlaytout2).performClick();
        // Option 1 in grid2 of the popup is the free filter. Confirming it narrows the list to
        // four activities.
        ListRows.pick(ListRows.popup(), R.id.shaixuanalertpop_grid2, 1);
        ListRows.popup().findViewById(R.id.shaixuanalertpop_sure).performClick();
        ListRows.shows(main, R.id.activityitem_title, Arrays.asList("羽毛球公开课", "春季健步走", "全民健身场地申报", "社区羽毛球友谊赛"));

        main.findViewById(R.id.shaixuanview_tiaojianlaytout3).performClick();
        // Option 3 of the time-window popup is picked by position in its first list, and the
        // window keeps two of the four.
        ListRows.pick(ListRows.popup(), 0, 3);
        ListRows.shows(main, R.id.activityitem_title, Arrays.asList("全民健身场地申报", "社区羽毛球友谊赛"));
    }

    @Test
    public void pullingUpBeforeTheFirstPageAnswersKeepsTheList() throws Exception {
        AppTests.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_activity).performClick();
        // The pending transactions run in this order: the tab switch, then the tab's child
        // fragments, then once more.
        FragmentManager fm = main.getSupportFragmentManager();
        fm.executePendingTransactions();
        ActivityFragment tab = (ActivityFragment) fm.findFragmentById(R.id.main_content);
        tab.getChildFragmentManager().executePendingTransactions();
        // the list asks for page 1, and for page 2 before page 1 is handled
        fm.executePendingTransactions();
        // A negative pull is a pull-up, which asks for the next page. The list must still show
        // every title once, in reverse order.
        ListRows.pull(tab.smartRefreshLayout, -500);
        List<String> all = ListRows.column("activity", "{\"state\":\"{or~1~2~3}\"}", "title");
        Collections.reverse(all);
        ListRows.shows(main, R.id.activityitem_title, all);
    }
}
