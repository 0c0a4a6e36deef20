/*
 * Pays seeded or newly booked orders from the order history and checks the backend state
 * afterwards. The pay() helper opens the pay screen through a row's 去付款 button, and one test
 * reaches it from the details screen instead. WeChat pay fails and Alipay only opens its pay page,
 * so priced orders stay unpaid, while a free order is confirmed at once. Backend state is checked
 * in both order tables through the shared state() helper.
 */
package com.obsalin.app.stadiumslease.activity;

import static com.obsalin.app.stadiumslease.activity.DinDanJILvActivityTest.click;
import static com.obsalin.app.stadiumslease.activity.DinDanJILvActivityTest.openOrders;
import static com.obsalin.app.stadiumslease.activity.DinDanJILvActivityTest.state;
import static com.obsalin.app.stadiumslease.activity.DinDanJILvActivityTest.tap;
import static com.obsalin.app.stadiumslease.activity.DinDanJILvActivityTest.text;
import static com.obsalin.app.stadiumslease.activity.DinDanJILvActivityTest.waitRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.pay.AliWebpayActivity;
import com.obsalin.backend.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 15: paying an order from the order history. Nothing here can pay: WeChat is not installed, Alipay is a page. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    /**
     * Needed because payments and bookings change order state in the backend.
     */
    @Rule
    public final TestRule fresh = DinDanJILvActivityTest.fresh();

    /** The pay screen of an unpaid order (null: a free court booked now), from its row's "去付款". */
    static PayActivity pay(String orderid) throws Exception {
        DinDanJILvActivity list = openOrders(R.id.myfragment_changguandingdan);
        // Null books court 1, which the helper's comment calls free, so its pay screen shows a
        // price of 0.
        String id = orderid != null ? orderid : DinDanJILvActivityTest.book("1");
        // New and seeded unpaid orders appear under 待付款, so the tab is switched before the row is
        // looked up.
        click(list.findViewById(R.id.dindanjilv_mIndicator), "待付款");
        click(waitRow(list, id), "去付款");
        return AppTests.next(list, PayActivity.class);
    }

    @Test
    public void weChatPayLeavesAPricedOrderUnpaid() throws Exception {
        DinDanJILvActivity list = openOrders(R.id.myfragment_changguandingdan);
        click(list.findViewById(R.id.dindanjilv_mIndicator), "待付款");
        // Order 3 is a priced unpaid order; this route reaches PayActivity through the details
        // screen's pay button.
        click(waitRow(list, "3"), "查看详情");
        DindaninfoActivity info = AppTests.next(list, DindaninfoActivity.class);
        tap(info.findViewById(R.id.dindaninfo_fukuan));
        PayActivity pay = AppTests.next(info, PayActivity.class);
        assertEquals("35.00", text(pay, R.id.pay_jiage));
        // The booking time must read as a date with a start and end time on the same day, like
        // 2024-05-01 09:00-10:00; the actual text is shown if it does not.
        assertTrue(text(pay, R.id.pay_yudingtime), text(pay, R.id.pay_yudingtime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d-\\d\\d:\\d\\d"));
        tap(pay.findViewById(R.id.pay_paybtn));
        // WeChat is not installed, so paying fails with this toast; the dialog must then be
        // closed.
        AppTests.waitUntil(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0", state("order_info", "3"));
        // Both the order record and its court order stay at state 0.
        assertEquals("0", state("stadium_changdi_order", "3"));
    }

    @Test
    public void thePayButtonConfirmsAFreeOrder() throws Exception {
        PayActivity pay = pay(null);
        assertEquals("0", text(pay, R.id.pay_jiage));
        tap(pay.findViewById(R.id.pay_paybtn));
        // A free order needs no payment: the button confirms it, closes the screen and moves the
        // order to state 1.
        AppTests.waitUntil(pay::isFinishing);
        assertEquals("预订提交成功！！", ShadowToast.getTextOfLatestToast());
        assertEquals("1", state("order_info", pay.orderid));
    }

    @Test
    public void alipayOpensThePayPageAndTheOrderStaysUnpaid() throws Exception {
        PayActivity pay = pay("3");
        // Selects Alipay before paying; the pay screen then closes and hands over to the web pay
        // page.
        tap(pay.findViewById(R.id.pay_alibox));
        tap(pay.findViewById(R.id.pay_paybtn));
        AppTests.waitUntil(pay::isFinishing);
        AliWebpayActivity page = AppTests.next(pay, AliWebpayActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.aliwebpay_webview)).getLastLoadedUrl();
        // The web page is loaded with the pay page path for order 3, and the order stays at state
        // 0.
        assertTrue(url, url.endsWith("/api/pay/page?orderid=3"));
        assertEquals("0", state("order_info", "3"));
    }

    @Test
    public void aPayErrorClosesTheLoadingDialog() throws Exception {
        PayActivity pay = pay("3");
        // Marks order 3 paid after its pay screen opened, so the pay request fails; the dialog
        // must still close and the screen must stay open.
        Backend.markPaid("3");
        tap(pay.findViewById(R.id.pay_paybtn));
        AppTests.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pay.isFinishing());
    }
}
