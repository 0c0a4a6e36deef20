/*
 * Robolectric tests of court booking. book walks from a stadium detail through the court type tab,
 * the date and time wheels and the court grid to the order form. The tests then check the rows the
 * backend stored and the screen that follows. A priced court must lead to the pay screen, while a
 * free one is confirmed at once with a QR code holding the order id. Booking without login opens
 * the login screen, and a short phone number or a taken slot creates no order.
 */
package com.obsalin.app.stadiumslease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obsalin.app.net.cg.ChangDIOreder;
import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.LoginActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.backend.Backend;

import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YuDingTest {
    @Before
    public void setUp() {
        AppTests.reset();
        // The pickers read the date from Android's clock.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    static void views(View v, Class<?> cls, List<View> out) {
        // Collects every view of that class under v, v included, depth first in layout order. pick
        // relies on this order to match wheels to indexes.
        if (cls.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), cls, out);
    }

    /** Turns each wheel of the open picker to its index, as a finger would, and presses 确定. */
    static void pick(int... indexes) {
        // Runs pending work so the picker opened by the tap is showing before its wheels are
        // looked up.
        ShadowLooper.idleMainLooper();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> wheels = new ArrayList<>(), texts = new ArrayList<>();
        views(root, WheelView.class, wheels);
        for (int i = 0; i < indexes.length; i++) {
            WheelView w = (WheelView) wheels.get(i);
            // Scrolls by index times the height of the wheel's first item; for example, index 4
            // with 40 px items is 160 px. The ACTION_UP then lets the wheel settle on that item,
            // and 500 ms of looper time lets it finish.
            w.scrollTo(0, indexes[i] * ((LinearLayout) w.getChildAt(0)).getChildAt(0).getHeight());
            w.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        views(root, TextView.class, texts);
        // Every TextView reading 确定 is clicked, and the looper is idled so the picker's choice
        // reaches the form.
        for (View t : texts) if ("确定".contentEquals(((TextView) t).getText())) t.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** From the stadium's detail: 预订, a court type tab, tomorrow, 10:00 for 2 hours, a court, then the contact. */
    static ChangGuanDindanActivity book(int tab, int court, String name, String phone) {
        ChuangguanInfoActivity info = Robolectric.buildActivity(ChuangguanInfoActivity.class, new Intent().putExtra("id", "1")).setup().get();
        AppTests.waitUntil(() -> info.chuangGuaninfo != null);
        info.findViewById(R.id.chuangguaninfo_yuding).performClick();
        YuDingChangGuanActivity yd = AppTests.next(info, YuDingChangGuanActivity.class);
        ((LinearLayout) yd.findViewById(R.id.yudingchanguan_Linlayout)).getChildAt(tab).findViewById(R.id.grtypeselectitem_text).performClick();
        // Waits until the grid for the chosen tab has more than court children, so
        // getChildAt(court) exists later.
        AppTests.waitUntil(() -> ((RecyclerView) yd.findViewById(R.id.yudingfragment_xuanze)).getChildCount() > court);
        Calendar c = tomorrow(0);
        yd.findViewById(R.id.yudingchanguan_rili).performClick();
        // Indexes are offsets: the year minus this year, the zero-based Calendar month, and the
        // day minus one. For tomorrow on 1 March that gives 0, 2, 0, and across New Year the year
        // index becomes 1.
        pick(c.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH) - 1);
        yd.findViewById(R.id.yudingchanguan_timer).performClick();
        // Start and length wheel indexes that must give 10:00-12:00, as asserted next.
        pick(4, 1);
        assertEquals("10:00-12:00", ((TextView) yd.findViewById(R.id.yudingchanguan_timetext)).getText().toString());
        RecyclerView grid = yd.findViewById(R.id.yudingfragment_xuanze);
        // Waits for the grid again after date and time changed, before the court is tapped.
        AppTests.waitUntil(() -> grid.getChildCount() > court);
        grid.getChildAt(court).performClick();
        yd.findViewById(R.id.yixuanchangdi_tijiao).performClick();
        ChangGuanDindanActivity dd = AppTests.next(yd, ChangGuanDindanActivity.class);
        ((EditText) dd.findViewById(R.id.chuangguandindan_lianxiname)).setText(name);
        ((EditText) dd.findViewById(R.id.chuangguandindan_lianxiphone)).setText(phone);
        // Only taps pay; callers wait for the started activity, since the order is placed
        // asynchronously.
        dd.findViewById(R.id.chuangguandindan_fukuan).performClick();
        return dd;
    }

    /**
     * Tomorrow at the given hour, with minutes and seconds zero. Milliseconds keep their current
     * value, which the tests drop by dividing by 1000.
     */
    static Calendar tomorrow(int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c;
    }

    static Map<String, Object> last(String table, String myid) throws Exception {
        List<Map<String, Object>> rows = Backend.rows(table, "{\"myid\":\"" + myid + "\"}");
        // The newest row for this user in backend row order. Throws IndexOutOfBoundsException when
        // the user has none.
        return rows.get(rows.size() - 1);
    }

    @Test
    public void aPricedCourtIsOrderedAndOpensThePayScreen() throws Exception {
        String myid = AppTests.login("13800000002");
        ChangGuanDindanActivity dd = book(1, 1, "李娜", "13800000002");
        AppTests.waitUntil(() -> shadowOf(dd).peekNextStartedActivity() != null);
        Map<String, Object> order = last("order_info", myid), line = last("stadium_changdi_order", myid);
        // Fields are joined into one string so a mismatch shows them all: the contact, a total of
        // 60.00 and state 0.
        assertEquals("李娜 13800000002 60.00 0", order.get("realname") + " " + order.get("telphone") + " " + order.get("totalprice") + " " + order.get("state"));
        long start = tomorrow(10).getTimeInMillis() / 1000;
        // Start is tomorrow 10:00 in epoch seconds, and end is start plus 7200, the two booked
        // hours. relationid 4 is the court picked by tab 1, court 1.
        assertEquals("4 " + start + " " + (start + 7200), line.get("relationid") + " " + line.get("startdt") + " " + line.get("enddt"));
        Intent pay = shadowOf(dd).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.get("id"), pay.getStringExtra("orderid"));
        assertEquals("60.00", pay.getStringExtra("pices"));
    }

    @Test
    public void aFreeCourtIsConfirmedAndShowsItsQrCode() throws Exception {
        String myid = AppTests.login("13800000003");
        ChangGuanDindanActivity dd = book(0, 0, "王强", "13800000003");
        AppTests.waitUntil(() -> shadowOf(dd).peekNextStartedActivity() != null);
        Map<String, Object> order = last("order_info", myid);
        // The free court's order is stored with state 1, and its court line points at court 1.
        assertEquals("1", order.get("state"));
        assertEquals("1", last("stadium_changdi_order", myid).get("relationid"));
        ERWeiMaActivity qr = AppTests.next(dd, ERWeiMaActivity.class);
        Bitmap b = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.erweima_decodeico)).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // Reads the ARGB pixels of the shown bitmap and decodes them with ZXing. The code must
        // hold the order id, which the detail link passes on too.
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        assertEquals(order.get("id"), decoded);
        qr.findViewById(R.id.erweima_dindaninfo).performClick();
        Intent detail = shadowOf(qr).getNextStartedActivity();
        assertEquals(DindaninfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(decoded, detail.getStringExtra("orderid"));
    }

    @Test
    public void bookingWithoutLoginOpensTheLoginScreen() {
        ChuangguanInfoActivity info = Robolectric.buildActivity(ChuangguanInfoActivity.class, new Intent().putExtra("id", "1")).setup().get();
        AppTests.waitUntil(() -> info.chuangGuaninfo != null);
        info.findViewById(R.id.chuangguaninfo_yuding).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShortPhoneIsRefusedAndATakenSlotFails() throws Exception {
        String myid = AppTests.login("13800000002");
        int orders = Backend.rows("order_info", null).size();
        // Copies the court and times of the existing stadium_changdi_order row with id 1, so the
        // new order asks for a slot that is already booked.
        Map<String, Object> taken = Backend.rows("stadium_changdi_order", "{\"id\":\"1\"}").get(0);
        ChangDIOreder o = new ChangDIOreder();
        ChangDIOreder.ChangDiInfo court = new ChangDIOreder.ChangDiInfo();
        court.setId((String) taken.get("relationid"));
        court.setTitle("篮球A场");
        court.setPrices("60.00");
        o.setCgid("1");
        o.setIds(Collections.singletonList(court));
        o.setStartdt((String) taken.get("startdt"));
        o.setEnddt((String) taken.get("enddt"));
        o.setTypeid("1");
        ChangGuanDindanActivity dd = Robolectric.buildActivity(ChangGuanDindanActivity.class,
                new Intent().putExtra("isfree", "0").putExtra("orderinfo", o)).setup().get();
        ((EditText) dd.findViewById(R.id.chuangguandindan_lianxiname)).setText("李娜");
        ((EditText) dd.findViewById(R.id.chuangguandindan_lianxiphone)).setText("1380000000");
        // The ten-digit phone must be refused with the toast asking for contact name and phone.
        dd.findViewById(R.id.chuangguandindan_fukuan).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请完善联系人姓名和手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) dd.findViewById(R.id.chuangguandindan_lianxiphone)).setText("13800000002");
        dd.findViewById(R.id.chuangguandindan_fukuan).performClick();
        // Waiting until the pay button is enabled again marks the end of the failed request.
        AppTests.waitUntil(() -> dd.findViewById(R.id.chuangguandindan_fukuan).isEnabled());
        assertEquals("预订失败", ShadowToast.getTextOfLatestToast());
        // The failure must leave the order count unchanged and start no screen.
        assertEquals(orders, Backend.rows("order_info", null).size());
        assertTrue(shadowOf(dd).peekNextStartedActivity() == null);
    }
}
