/*
 * Writes reviews for orders awaiting review and checks the saved comment and order state in the
 * backend. review() opens stadium order 2 through the my tab, and pickPhoto() goes through the
 * photo chooser by answering the gallery request with a generated PNG. Other tests reach the
 * review from the template-6 activity details, rebuild it from saved state, and destroy details
 * screens before their data arrives. Every test needs the fresh rule, because a posted review adds
 * a comment row and changes the order's state.
 */
package com.obsalin.app.stadiumslease.activity;

import static com.obsalin.app.stadiumslease.activity.DinDanJILvActivityTest.click;
import static com.obsalin.app.stadiumslease.activity.DinDanJILvActivityTest.openOrders;
import static com.obsalin.app.stadiumslease.activity.DinDanJILvActivityTest.rebuilt;
import static com.obsalin.app.stadiumslease.activity.DinDanJILvActivityTest.state;
import static com.obsalin.app.stadiumslease.activity.DinDanJILvActivityTest.tap;
import static com.obsalin.app.stadiumslease.activity.DinDanJILvActivityTest.text;
import static com.obsalin.app.stadiumslease.activity.DinDanJILvActivityTest.waitRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.obsalin.app.net.act.ACTDinddanitem;
import com.obsalin.app.net.cg.CGDinddanitem;
import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.actdindaninfo.Dindaninfoact6Activity;
import com.obsalin.backend.Backend;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 26: reviewing an order awaiting review, from the order history. */
@RunWith(RobolectricTestRunner.class)
public class QupinlunActivityTest {

    /**
     * Needed because a posted review adds a comment and moves order 2 out of its awaiting-review
     * state.
     */
    @Rule
    public final TestRule fresh = DinDanJILvActivityTest.fresh();

    /** The review screen of stadium order 2, from the "待评价" button of the my tab. */
    static QupinlunActivity review() throws Exception {
        // The my tab's 待评价 button opens the list already on that tab, so order 2's row can be
        // searched for without switching.
        DinDanJILvActivity list = openOrders(R.id.myfragment_daipingjia);
        click(waitRow(list, "2"), "去评价");
        return AppTests.next(list, QupinlunActivity.class);
    }

    /** Taps the photo box, chooses the gallery and answers with a picture file. */
    static void pickPhoto(QupinlunActivity q, int box) throws Exception {
        // Granted up front so permission checks pass and the chooser does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(q.findViewById(box));
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 1 of the chooser dialog is the gallery, which starts a content request for a
        // result.
        items.performItemClick(null, 1, 1);
        File png = File.createTempFile("photo", ".png");
        // A real 64x48 PNG is written to the file, so the screen can decode what it gets back.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        Intent asked = shadowOf(q).getNextStartedActivityForResult().intent;
        // The gallery choice must have asked for content; the result is then delivered to that
        // same request.
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        shadowOf(q).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    @Test
    public void aReviewWithAPhotoIsPostedAndEndsTheOrder() throws Exception {
        QupinlunActivity q = review();
        assertEquals("太原市体育中心", text(q, R.id.dingdanitem_name));
        ((EditText) q.findViewById(R.id.qupinglun_pingluntext)).setText("灯光很好，下次再来");
        pickPhoto(q, R.id.qupinglun_image1);
        // One chosen photo out of three boxes shows as 1/3.
        assertEquals("1/3", text(q, R.id.qupinglun_tupiannum));
        tap(q.findViewById(R.id.qupinglun_tijiao));
        AppTests.waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new comment is found by its text, which no seeded comment has.
        List<Map<String, Object>> rows = Backend.rows("stadium_comment", "{\"matter\":\"灯光很好，下次再来\"}");
        assertEquals("10001", rows.get(0).get("myid"));
        assertEquals("1", rows.get(0).get("relationid"));
        // The stored picture is a generated name starting with up and ending in .jpg, whatever the
        // picked file was named.
        assertTrue(String.valueOf(rows.get(0).get("picture")).matches("up\\w+\\.jpg"));
        assertEquals("3", state("order_info", "2"));
        // After a review, both the order record and its court order move from state 2 to 3.
        assertEquals("3", state("stadium_changdi_order", "2"));
    }

    @Test
    public void anEmptyReviewIsRefused() throws Exception {
        QupinlunActivity q = review();
        ((EditText) q.findViewById(R.id.qupinglun_pingluntext)).setText("   ");
        tap(q.findViewById(R.id.qupinglun_tijiao));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // The seeded comment count stays at 15 and order 2 keeps state 2, so nothing was posted.
        assertEquals(15, Backend.rows("stadium_comment", null).size());
        assertEquals("2", state("order_info", "2"));
    }

    @Test
    public void choosingTheFirstPhotoAgainKeepsOnePhoto() throws Exception {
        QupinlunActivity q = review();
        pickPhoto(q, R.id.qupinglun_image1);
        // Picking the first box again replaces its photo, so the counter stays 1/3 instead of
        // reaching 2/3.
        pickPhoto(q, R.id.qupinglun_image1);
        assertEquals("1/3", text(q, R.id.qupinglun_tupiannum));
    }

    @Test
    public void theTemplate6OrderDetailsOpenItsReview() throws Exception {
        DinDanJILvActivity list = openOrders(R.id.myfragment_huodongdindan);
        click(list.findViewById(R.id.dindanjilv_mIndicator), "待评价");
        // Activity order 5 uses template 6, so its details open Dindaninfoact6Activity, whose pay
        // button leads to the review.
        click(waitRow(list, "5"), "查看详情");
        Dindaninfoact6Activity info = AppTests.next(list, Dindaninfoact6Activity.class);
        // Waits for the venue name, which shows that the details have loaded before the button is
        // tapped.
        AppTests.waitUntil(() -> text(info, R.id.dindaninfoact6_changdiname).equals("小店区社区健身广场"));
        tap(info.findViewById(R.id.dindaninfoact6_fukuan));
        QupinlunActivity q = AppTests.next(info, QupinlunActivity.class);
        assertEquals("全民健身场地申报", text(q, R.id.dindanactivityitem_title));
    }

    @Test
    public void theReviewedOrderSurvivesARotation() {
        // Here the type extra is a String ("1" or "2"), unlike the int the details screen reads
        // for the same rebuilt order.
        assertEquals("体育馆", text(rebuilt(QupinlunActivity.class, new Intent().putExtra("type", "1"), CGDinddanitem.class), R.id.dingdanitem_name));
        assertEquals("健步走", text(rebuilt(QupinlunActivity.class, new Intent().putExtra("type", "2"), ACTDinddanitem.class), R.id.dindanactivityitem_title));
    }

    @Test
    public void template6OrderDetailsAnsweringAfterBackLoadNothing() throws Exception {
        AppTests.login("13800000001");
        ACTDinddanitem item = new Gson().fromJson("{id:'3',state:'2',title:'全民健身场地申报'}", ACTDinddanitem.class);
        ActivityController<Dindaninfoact6Activity> info = Robolectric.buildActivity(Dindaninfoact6Activity.class,
                new Intent().putExtra("type", 2).putExtra("data", item)).create().destroy();
        // Runs anything already posted, then waits up to 15000 ms for the background answer to
        // post work to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        long end = System.currentTimeMillis() + 15000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) Thread.sleep(20);
        // Runs the late answer; the venue name must stay empty because the destroyed screen loads
        // nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(info.get(), R.id.dindaninfoact6_changdiname));
    }
}
