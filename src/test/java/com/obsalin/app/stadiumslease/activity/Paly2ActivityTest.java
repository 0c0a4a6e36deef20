/*
 * Opens Ezviz lives in Paly2Activity and checks what the screen resolves from the live's data. It
 * checks the device and channel found in the account, the line names, and what happens when the
 * device or channel is not there. Some fields are read directly, and the private device field is
 * read through reflection. Each test starts from a reset backend, and the live screen is reached
 * either by clicking a live or by building the screen from a LiveInfo parsed by Gson.
 */
package com.obsalin.app.stadiumslease.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obsalin.app.net.cg.LiveInfo;
import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.PlayerActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.PlayerActivityTest;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 21: an Ezviz live plays in Paly2Activity. */
@RunWith(RobolectricTestRunner.class)
public class Paly2ActivityTest {
    @Before
    public void setUp() {
        // A @Before reset rather than the shared rule; each test still starts from seeded data.
        AppTests.reset();
    }

    @Test
    public void anEzvizLiveStartsThePlayerOnItsLinesDeviceAndCamera() throws Exception {
        Paly2Activity paly = AppTests.next(PlayerActivityTest.clickLive("滨河羽毛球馆实况"), Paly2Activity.class);
        // The player, line names and venue name arrive at different times, so all three are
        // awaited before anything is read.
        AppTests.waitUntil(() -> paly.player != null && paly.tongdaotitler != null && paly.cgname.getText().length() > 0);
        // deviceInfo is private, so reflection is the only way the test can read it.
        Field device = Paly2Activity.class.getDeclaredField("deviceInfo");
        device.setAccessible(true);
        assertEquals("EZD12345678", ((EZDeviceInfo) device.get(paly)).getDeviceSerial());
        assertEquals(0, paly.channeid);
        assertEquals("进行中", paly.statetext.getText().toString());
        // The venue has two lines, whose names are listed in channel order; channel 0 is the one
        // playing.
        assertArrayEquals(new String[]{"羽毛球馆东侧", "羽毛球馆西侧"}, paly.tongdaotitler);
    }

    @Test
    public void anOfflineCameraWithAShareUrlStillLoadsItsVenue() {
        // Gson's fromJson parses this lenient single-quoted JSON; state 0 with a share url
        // describes an offline camera.
        Intent offline = new Intent().putExtra("data", new Gson().fromJson("{id:'3',stadiumid:'2',title:'东侧',type:'0',state:'0',url:'0',"
                + "merchant:'1',shareurl:'http://pages.venues.example/live/cam3'}", LiveInfo.class));
        Paly2Activity paly = Robolectric.buildActivity(Paly2Activity.class, offline).setup().get();
        AppTests.waitUntil(() -> paly.cgname.getText().length() > 0);
        // The venue still loads, while the screen's share url stays empty for this camera.
        assertEquals("", paly.shareurl);
        // The same kind of offline entry with merchant 0 opens PlayerActivity, which must also
        // load its venue name.
        PlayerActivity lc = Robolectric.buildActivity(PlayerActivity.class, new Intent().putExtra("data", new Gson().fromJson(
                "{id:'1',stadiumid:'1',type:'0',state:'0',url:'0',merchant:'0',shareurl:'http://pages.venues.example/live/cam1'}", LiveInfo.class))).setup().get();
        AppTests.waitUntil(() -> ((TextView) lc.findViewById(R.id.dingdanitem_name)).getText().length() > 0);
    }

    @Test
    public void aLiveWhoseDeviceOrChannelIsNotInTheAccountSaysSoInsteadOfPlaying() {
        Intent other = new Intent().putExtra("data", new Gson().fromJson("{id:'1',stadiumid:'1',title:'直播',type:'1',state:'2',url:'0',"
                + "merchant:'1'}", LiveInfo.class));
        Paly2Activity paly = Robolectric.buildActivity(Paly2Activity.class, other).setup().get();
        // Device 1 is not in the account, so the screen shows the offline toast and never creates
        // a player.
        AppTests.waitUntil(() -> paly.tongdaotitler != null && "摄像头离线中！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(paly.player);
        // channel 1 of a venue with a single line (泳池, channel 0)
        ShadowToast.reset();
        Paly2Activity pool = Robolectric.buildActivity(Paly2Activity.class, new Intent().putExtra("data", new Gson().fromJson(
                "{id:'5',stadiumid:'4',title:'游泳邀请赛',type:'1',state:'2',url:'1',merchant:'1'}", LiveInfo.class))).setup().get();
        // Channel 1 does not exist on the pool's single line, which gives the same toast and no
        // player.
        AppTests.waitUntil(() -> "摄像头离线中！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(pool.player);
    }

    @Test
    public void aReplayThatFailsOnReturnClosesTheLoadingDialog() {
        ActivityController<Paly2Activity> c = Robolectric.buildActivity(Paly2Activity.class,
                shadowOf(PlayerActivityTest.clickLive("滨河羽毛球馆实况")).getNextStartedActivity()).setup();
        AppTests.waitUntil(() -> c.get().player != null);
        c.pause();
        // Clearing the token between pause and resume makes the replay on resume fail.
        EZOpenSDK.getInstance().setAccessToken(null); // the token is gone, so the player reports 103
        c.resume();
        // Passes once the loading dialog shown for the replay is closed after the failure.
        AppTests.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
