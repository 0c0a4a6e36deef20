/*
 * Checks sharing from a stadium detail in Robolectric. Once the detail has loaded, tapping share
 * must open a dialog with exactly two WeChat targets, 微信好友 then 微信朋友圈. Choosing the first must
 * show a toast saying no WeChat client is installed.
 */
package com.obsalin.app.stadiumslease.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void aDetailOffersWeChatTargetsAndSaysNoWeChatIsInstalled() {
        AppTests.reset();
        Activity cg = Robolectric.buildActivity(ChuangguanInfoActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        TextView name = (TextView) cg.findViewById(R.id.chuangguaninfo_guanname);
        // The name view is filled only when the detail data arrives, so share is tapped only after
        // that.
        AppTests.waitUntil(() -> name.length() > 0);
        cg.findViewById(R.id.changguaninfo_share).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView targets = dialog.getListView();
        assertEquals(2, targets.getAdapter().getCount());
        assertEquals("微信好友", targets.getAdapter().getItem(0));
        assertEquals("微信朋友圈", targets.getAdapter().getItem(1));
        targets.performItemClick(null, 0, 0);
        // Runs the work posted by the item click, so the toast exists before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
