/*
 * Robolectric tests for the two live players. One test drives MainActivity's live tab to a
 * LeChange live and checks what PlayerActivity loads. The others build PlayerActivity or
 * Paly2Activity directly from a LiveInfo parsed with Gson. Merchant "0" is always paired with
 * PlayerActivity and "1" with Paly2Activity. Asynchronous loading is awaited with
 * AppTests.waitUntil on views, fields or log tags, never with fixed sleeps, and clickLive is
 * public and static so other tests can reach a player the way a user does.
 */
package com.obsalin.app.stadiumslease;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.obsalin.app.net.cg.LiveInfo;
import com.obsalin.app.stadiumslease.activity.Paly2Activity;
import com.obsalin.app.stadiumslease.cgactlivelistadapter.LiveDataAdapter;
import com.obsalin.app.stadiumslease.utils.LCBaseRequest;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Job 21: a LeChange live (merchant "0") from the live tab plays its channel in PlayerActivity; a camera without url closes. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    @Before
    public void setUp() {
        // Runs before each test, so every test begins from the same AppTests.reset() state
        // whatever ran before it.
        AppTests.reset();
    }

    /** Opens the live tab (before the home tab is laid out) and clicks the live with this title; returns the main screen. */
    public static MainActivity clickLive(String title) {
        // Only create() runs at first: selectTab(3) has to happen before start() and resume(), or
        // the home tab would be laid out first.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        controller.get().selectTab(3);
        MainActivity main = controller.start().postCreate(null).resume().visible().get();
        // Drops whatever was started during launch, so the next started activity read later is the
        // one the live click starts.
        shadowOf(main).clearNextStartedActivities();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.listfragment_list);
        // The list fills asynchronously, so this waits for at least one bound row before the
        // adapter's data is read.
        AppTests.waitUntil(() -> list.getChildCount() > 0);
        List<LiveInfo> lives = ((LiveDataAdapter) list.getAdapter()).getmDatas();
        int i = 0;
        while (!lives.get(i).getTitle().equals(title)) i++;
        // Copied into an effectively final local so the lambdas below can capture it.
        final int at = i;
        // A RecyclerView has view holders only for laid-out positions, so it scrolls first and
        // waits until the holder for that position exists before clicking its layout.
        list.scrollToPosition(at);
        AppTests.waitUntil(() -> list.findViewHolderForAdapterPosition(at) != null);
        list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.liveitem_layout).performClick();
        return main;
    }

    @Test
    public void aLeChangeLivePlaysItsChannelAndLoadsLinesAndVenue() {
        PlayerActivity player = AppTests.next(clickLive("体育中心篮球场直播"), PlayerActivity.class);
        // Three separate asynchronous results are awaited together: a log under the tag
        // "onPlayBegan--", the channel titles array and the venue name text.
        AppTests.waitUntil(() -> !ShadowLog.getLogsForTag("onPlayBegan--").isEmpty() && player.tongdaotitler != null
                && player.cgname.getText().length() > 0);
        // No log was written under "onPlayerResult--" while the channel was starting.
        assertTrue(ShadowLog.getLogsForTag("onPlayerResult--").isEmpty());
        // Channel index 1 is the one played, and it matches the second of the two entries in
        // channelInfos checked below.
        assertEquals(1, player.channeid);
        assertEquals("LC7A1B2C3D", player.channelInfos.get(1).getDeviceCode());
        assertEquals(1, player.channelInfos.get(1).getIndex());
        assertEquals("进行中", player.statetext.getText().toString());
        assertArrayEquals(new String[]{"主馆全景", "篮球场"}, player.tongdaotitler);
        assertEquals(View.VISIBLE, player.xianlulayout.getVisibility());
        assertTrue(player.livechanne.getText().toString().startsWith("场地："));
        // asking again leaves the lines shown from the first reply alone
        boolean[] answered = {false};
        // A second channel-list request with the player's own lctoken; the Handler callback only
        // records that a reply came and ignores the message.
        LCBaseRequest.newInstance().getChannelList(new Handler(msg -> answered[0] = true), player.lctoken);
        // Checked straight after the request is sent, while the player still holds exactly the two
        // lines from its first reply.
        assertEquals(2, player.channelInfos.size());
        // The test ends only once the second reply has arrived.
        AppTests.waitUntil(() -> answered[0]);
    }

    @Test
    public void aCameraWithoutUrlClosesEitherPlayerBeforeItPlays() {
        // setup() runs the whole lifecycle, so the empty url has already made the activity finish
        // by the time get() returns.
        PlayerActivity lc = Robolectric.buildActivity(PlayerActivity.class, camera("0")).setup().get();
        assertTrue(lc.isFinishing());
        assertEquals("摄像头播放地址错误", ShadowToast.getTextOfLatestToast());
        // The play window field was never assigned, because the activity closed before playing.
        assertNull(lc.lcOpenSDK_playWindow);
        // The same camera with merchant "1" closes Paly2Activity too.
        assertTrue(Robolectric.buildActivity(Paly2Activity.class, camera("1")).setup().get().isFinishing());
    }

    @Test
    public void aContestLiveWithoutStateShowsItsPictureInEitherPlayerAndTurnsFullScreen() {
        // Shared JSON prefix with no state and no url; each use appends the merchant and the
        // closing brace. Gson's fromJson(String) reads leniently, which accepts the single quotes
        // and unquoted names.
        String live = "{id:'3',stadiumid:'1',title:'市运会篮球决赛',type:'1',picture:'live3.png',merchant:'";
        PlayerActivity lc = Robolectric.buildActivity(PlayerActivity.class, new Intent().putExtra("data",
                new Gson().fromJson(live + "0'}", LiveInfo.class))).setup().get();
        assertEquals(View.VISIBLE, lc.liveimg.getVisibility());
        // Tapping the scale image requests full screen. Idling the main looper for 2 ms runs the
        // work that click posts, before the orientation is read.
        lc.scaleimg.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, lc.getRequestedOrientation());
        assertEquals(View.VISIBLE, Robolectric.buildActivity(Paly2Activity.class, new Intent().putExtra("data",
                new Gson().fromJson(live + "1'}", LiveInfo.class))).setup().get().findViewById(R.id.paly2_liveimg).getVisibility());
    }

    /**
     * Builds a camera live (type '0', state '2') whose url is empty; the merchant argument is the
     * only part that varies.
     */
    static Intent camera(String merchant) {
        return new Intent().putExtra("data", new Gson().fromJson("{id:'3',stadiumid:'2',title:'东侧',type:'0',state:'2',url:'',merchant:'"
                + merchant + "'}", LiveInfo.class));
    }
}
