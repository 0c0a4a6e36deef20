/*
 * Drives the order history screen end to end on a seeded backend: log in, open the my tab, tap one
 * of its order buttons, then switch state tabs and open order details. Its static helpers are
 * shared with the other screen tests in this package. They cover view lookup by exact text, taps
 * that first drain the main looper, finding a row in the current ViewPager page, booking through
 * the backend and reading a row's state. Every test depends on the fresh rule resetting the
 * backend first, because booking, paying and reviewing change the seeded orders.
 */
package com.obsalin.app.stadiumslease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obsalin.app.net.act.ACTDinddanitem;
import com.obsalin.app.net.cg.CGDinddanitem;
import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.Contant;
import com.obsalin.app.stadiumslease.MainActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.backend.Backend;


import java.io.Serializable;
import java.net.URLEncoder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 25: the order history of 10001 from the my tab, its state tabs and an order's details. */
@RunWith(RobolectricTestRunner.class)
public class DinDanJILvActivityTest {

    /**
     * Public, because JUnit only applies rules held in public fields; the other test classes reuse
     * fresh() the same way.
     */
    @Rule
    public final TestRule fresh = fresh();

    /** Each test on a freshly seeded backend (orders and comments change here). */
    static TestRule fresh() {
        // ExternalResource runs before() ahead of each test method, so no test sees orders booked
        // or reviewed by another.
        return new ExternalResource() {
            @Override
            protected void before() {
                AppTests.reset();
            }
        };
    }

    /** A click as a user gives it, after the frames that came before. */
    static void tap(View v) {
        // Runs everything already posted to the main looper, such as listeners set up in posted
        // callbacks, so the click reaches a view in the state a user would see.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Logs 10001 in and shows the my tab, its profile loaded. */
    static MainActivity myTab() throws Exception {
        AppTests.login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops launches made while MainActivity was set up, so a later AppTests.next finds the
        // screen the test's own tap started rather than one left over from startup.
        shadowOf(main).clearNextStartedActivities();
        main.selectTab(4);
        // Both conditions are needed: the profile arrives asynchronously into the static
        // Contant.userInfo, and the my tab's buttons exist only once its fragment view is
        // inflated.
        AppTests.waitUntil(() -> Contant.userInfo != null && main.findViewById(R.id.myfragment_pingjia) != null);
        return main;
    }

    /** The order list opened with the my tab's button of this id. */
    static DinDanJILvActivity openOrders(int button) throws Exception {
        // A static flag that can keep its value between tests, so it is set false before each list
        // is opened.
        DinDanJILvActivity.isresume = false;
        MainActivity main = myTab();
        tap(main.findViewById(button));
        return AppTests.next(main, DinDanJILvActivity.class);
    }

    /** The view under root showing exactly this text, or null. */
    static View find(View root, String text) {
        // Depth-first search in child order that returns the first match; only whole-text equality
        // counts, and Button and EditText match too because they extend TextView.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Fails with "no <text>" instead of a NullPointerException when nothing shows the text.
     */
    static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull("no " + text, v);
        tap(v);
    }

    static String text(Activity a, int id) {
        // Throws if the id is absent or is not a TextView; the text is read at call time, so
        // callers wait first when it is loaded asynchronously.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row of this order in the shown tab's list, or null. */
    static View row(DinDanJILvActivity a, String orderid) {
        ViewPager pager = a.findViewById(R.id.dindanjilv_viewpage);
        // The "android:switcher:<pager id>:<position>" tag is the name FragmentPagerAdapter gives
        // its fragments, so this finds the page currently shown.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
        ListView list = f.getView().findViewById(R.id.dindanlistfragment_list);
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built fresh from the adapter, so rows scrolled out of view are still
            // checked and no on-screen child is reused.
            View r = list.getAdapter().getView(i, null, list);
            // Matching the full label text means order "1" does not match a row for order "12".
            if (find(r, "订单编号：" + orderid) != null) return r;
        }
        return null;
    }

    static View waitRow(DinDanJILvActivity a, String orderid) {
        AppTests.waitUntil(() -> row(a, orderid) != null);
        // Looks the row up again after the wait, so the returned view comes from the adapter's
        // current data.
        return row(a, orderid);
    }

    /** Books these courts of stadium 1 for 10001 in five days, through the backend; answers the order id. */
    static String book(String... courts) throws Exception {
        // Rounds now down to a whole hour in seconds, then adds five days. For example,
        // 1,700,001,234 s becomes 1,699,999,200, plus 432,000 gives 1,700,431,200, and each court
        // ends one hour (3600) later.
        long start = System.currentTimeMillis() / 1000 / 3600 * 3600 + 5 * 86400;
        StringBuilder details = new StringBuilder();
        for (String court : courts) {
            // Opens the JSON array before the first court and puts a comma before every later one,
            // so the courts "3","4" give one array of two details.
            details.append(details.length() == 0 ? "[" : ",").append("{\"relationid\":\"").append(court)
                    .append("\",\"amount\":\"1\",\"realname\":\"张伟\",\"telphone\":\"13800000001\",\"startdt\":\"")
                    .append(start).append("\",\"enddt\":\"").append(start + 3600).append("\"}");
        }
        // The details array is URL-encoded as one query value, and the new order's id is read from
        // the "orderid" field of the answer.
        return AppTests.get("/api/order/create/stadium_changdi_order?myid=10001&moduleid=11&details="
                + URLEncoder.encode(details + "]", "UTF-8")).get("orderid").getAsString();
    }

    static String state(String table, String id) throws Exception {
        // Reads the first backend row with this id; it throws if there is none.
        return (String) Backend.rows(table, "{\"id\":\"" + id + "\"}").get(0).get("state");
    }

    @Test
    public void ordersShowUnderTheirStateTabsAndOpenTheirDetails() throws Exception {
        // Orders 1, 2 and 3 are seeded for this user, so all three appear on the first tab before
        // any switch.
        DinDanJILvActivity list = openOrders(R.id.myfragment_changguandingdan);
        waitRow(list, "1");
        waitRow(list, "2");
        assertNotNull(find(waitRow(list, "3"), "待付款"));
        // Switching the indicator to 待评价 must hide orders 1 and 3 and keep only order 2, whose row
        // offers 去评价.
        click(list.findViewById(R.id.dindanjilv_mIndicator), "待评价");
        assertNotNull(find(waitRow(list, "2"), "去评价"));
        assertNull(row(list, "1"));
        assertNull(row(list, "3"));
        // The 活动订单 switch is searched for in the whole window, since it lies outside the
        // indicator.
        click(list.getWindow().getDecorView(), "活动订单");
        waitRow(list, "5");
        waitRow(list, "6");
        // Order 4 is missing from the tab shown after the switch and appears only under 进行中.
        assertNull(row(list, "4"));
        click(list.findViewById(R.id.dindanjilv_mIndicator), "进行中");
        click(waitRow(list, "4"), "查看详情");
        DindaninfoActivity info = AppTests.next(list, DindaninfoActivity.class);
        assertEquals("进行中", text(info, R.id.dindaninfo_state));
        assertEquals("2", text(info, R.id.dindanact_baomingrenshu));
        // The details screen shows the sign-up count and the listed participant from the seeded
        // activity order.
        assertNotNull(find(info.findViewById(R.id.dindanact_gridview), "张小明"));
        assertEquals("太原市全民健身跑", text(info, R.id.dindanactivityitem_title));
    }

    @Test
    public void anOrderOfTwoCourtsNamesBothInTheListAndByItsId() throws Exception {
        DinDanJILvActivity list = openOrders(R.id.myfragment_changguandingdan);
        // Booked after the list was created, so the 待付款 tab must load the new order when it is
        // selected.
        String orderid = book("3", "4");
        click(list.findViewById(R.id.dindanjilv_mIndicator), "待付款");
        assertNotNull(find(waitRow(list, orderid), "篮球A场 篮球B场"));
        // Built directly with only an order id, so the details screen it opens must fetch the
        // order by that id.
        ERWeiMaActivity qr = Robolectric.buildActivity(ERWeiMaActivity.class,
                new android.content.Intent().putExtra("orderid", orderid)).setup().get();
        tap(qr.findViewById(R.id.erweima_dindaninfo));
        DindaninfoActivity info = AppTests.next(qr, DindaninfoActivity.class);
        AppTests.waitUntil(() -> info.findViewById(R.id.dingdanitem_changdi) != null);
        // Both court names are joined with a space, the same as in the list row.
        assertEquals("场地：篮球A场 篮球B场", text(info, R.id.dingdanitem_changdi));
        assertEquals("120.00元", text(info, R.id.dindancg_heji));
    }

    @Test
    public void aRecreatedOrderListStillSwitchesToActivityOrders() throws Exception {
        AppTests.login("13800000001");
        DinDanJILvActivity.isresume = false;
        ActivityController<DinDanJILvActivity> c = Robolectric.buildActivity(DinDanJILvActivity.class,
                new Intent().putExtra("type", 0).putExtra("dindantype", 1)).setup();
        waitRow(c.get(), "1");
        // Recreating after the first load checks that the tab switch still works on the new
        // instance.
        DinDanJILvActivity list = c.recreate().get(); // e.g. after a rotation
        click(list.getWindow().getDecorView(), "活动订单");
        waitRow(list, "5");
    }

    @Test
    public void anUnknownOrderIdClosesTheLoadingDialog() throws Exception {
        AppTests.login("13800000001");
        DindaninfoActivity info = Robolectric.buildActivity(DindaninfoActivity.class,
                new android.content.Intent().putExtra("orderid", "999")).setup().get();
        // The id matches no order, yet the loading dialog must close and the details screen must
        // stay open.
        AppTests.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(info.isFinishing());
    }

    /**
     * One JSON order that both order item types can read; its empty baomingxinxi list gives an
     * activity order with no sign-ups.
     */
    static final String ORDER = "{\"orderid\":\"7\",\"title\":\"健步走\",\"stadiumtitle\":\"体育馆\",\"state\":\"1\","
            + "\"startdt\":\"1700000000\",\"enddt\":\"1700003600\",\"baomingxinxi\":[]}";

    /** The screen shown for ORDER read as this item, then rebuilt as after a rotation. */
    static <T extends Activity> T rebuilt(Class<T> screen, Intent intent, Class<? extends Serializable> item) {
        // Gson turns ORDER into the given Serializable type, which becomes the "data" extra;
        // recreate() then rebuilds the screen from saved state.
        return Robolectric.buildActivity(screen, intent.putExtra("data", new Gson().fromJson(ORDER, item))).setup().recreate().get();
    }

    @Test
    public void orderDetailsSurviveARotation() {
        // Type 1 pairs with the stadium order item and type 2 with the activity order item; each
        // shows its order number in a different view.
        DindaninfoActivity cg = rebuilt(DindaninfoActivity.class, new Intent().putExtra("type", 1), CGDinddanitem.class);
        DindaninfoActivity act = rebuilt(DindaninfoActivity.class, new Intent().putExtra("type", 2), ACTDinddanitem.class);
        assertEquals("7", text(cg, R.id.dindancg_bianhao));
        assertEquals("7", text(act, R.id.dindanact_dingdanbianhao));
        // one detail each, not the restored one with a second one on top
        assertEquals(1, ((ViewGroup) cg.findViewById(R.id.dindaninfo_dindanframe)).getChildCount());
        // A second child here would mean the restored detail view stayed and another was added on
        // top of it.
        assertEquals(1, ((ViewGroup) act.findViewById(R.id.dindaninfo_dindanframe)).getChildCount());
    }
}
