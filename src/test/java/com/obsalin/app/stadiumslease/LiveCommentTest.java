/*
 * Drives the live player screens against Backend for comments and replies. open() starts a player
 * with a LiveInfo built from JSON and waits until the comment list has rows. row() finds a
 * laid-out row by its text, and send() fills the edit field of the latest AlertDialog and presses
 * its positive button. Each test either logs in or stays logged out, taps the comment or reply
 * button and sends. It then checks both what the list shows and the rows Backend stored.
 */
package com.obsalin.app.stadiumslease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obsalin.app.net.cg.LiveInfo;
import com.obsalin.app.stadiumslease.activity.Paly2Activity;
import com.obsalin.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 23: comments on a live and replies to them, from the players' 评论 and the comment rows' reply button. */
@RunWith(RobolectricTestRunner.class)
public class LiveCommentTest {
    @Before
    public void setUp() {
        AppTests.reset();
    }

    static <T extends Activity> T open(Class<T> player, String id, String merchant) {
        // Gson parses the single-quoted JSON. id and stadiumid get the same value, and only
        // merchant differs between the two players.
        LiveInfo live = new Gson().fromJson("{id:'" + id + "',stadiumid:'" + id + "',title:'直播',type:'1',state:'2',url:'0',merchant:'"
                + merchant + "'}", LiveInfo.class);
        T screen = Robolectric.buildActivity(player, new Intent().putExtra("data", live)).setup().get();
        // Waits for laid-out list children, so the comments have loaded before any test touches
        // them.
        AppTests.waitUntil(() -> comments(screen).getChildCount() > 0);
        return screen;
    }

    static ListView comments(Activity screen) {
        return (ListView) screen.findViewById(R.id.pingjia_list);
    }

    /** The row of the comments list that shows this text, or null. */
    static View row(Activity screen, String matter) {
        ListView list = comments(screen);
        // Only laid-out children are searched, so a row scrolled off screen gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (matter.equals(((TextView) row.findViewById(R.id.pingjia_text)).getText().toString())) return row;
        }
        return null;
    }

    /** Types the text into the edit dialog that is showing and presses 发送. */
    static void send(String text) {
        // Expects the latest dialog to be the AlertDialog the button just opened; any other dialog
        // fails the cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        edit(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One idle runs the click's follow-up work on the main thread; network answers still need
        // waitUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static EditText edit(View v) {
        // Searches depth-first and returns the first EditText found, or null if there is none.
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = edit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    @Test
    public void aLoggedInUsersCommentIsAppendedAndShown() throws Exception {
        String myid = AppTests.login("13800000002");
        PlayerActivity player = open(PlayerActivity.class, "1", "0");
        player.findViewById(R.id.palyer_pinglun).performClick();
        send("比赛精彩");
        AppTests.waitUntil(() -> row(player, "比赛精彩") != null);
        // Exactly one stored row with this text, relation and author shows the comment was stored
        // once.
        assertEquals(1, Backend.rows("contest_comment", "{\"matter\":\"比赛精彩\",\"relationid\":\"1\",\"myid\":\"" + myid + "\"}").size());
    }

    @Test
    public void aCommentThatCannotBeSentClosesTheLoadingDialog() throws Exception {
        AppTests.login("13800000002");
        PlayerActivity player = open(PlayerActivity.class, "1", "0");
        player.findViewById(R.id.palyer_pinglun).performClick();
        // Stopping Backend after the dialog has opened makes the upload fail.
        Backend.stop();
        send("比赛精彩");
        AppTests.waitUntil(() -> "上传失败！请重试".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is now the loading dialog, and it must have been closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aReplyIsAppendedUnderItsComment() throws Exception {
        AppTests.login("13800000003");
        PlayerActivity player = open(PlayerActivity.class, "1", "0");
        // Needs the loaded comment 今天人好多 to be among the laid-out rows.
        row(player, "今天人好多").findViewById(R.id.pinglunhead_huifubtn).performClick();
        send("确实");
        // The row is looked up again on every poll because the list rebuilds its children.
        AppTests.waitUntil(() -> row(player, "今天人好多") != null && ((TextView) row(player, "今天人好多")
                .findViewById(R.id.pingjia_huifutext)).getText().toString().endsWith(":确实"));
        assertEquals(1, Backend.rows("contest_comment_reply", "{\"matter\":\"确实\",\"relationid\":\"4\"}").size());
    }

    @Test
    public void anEmptyCommentIsRefused() throws Exception {
        AppTests.login("13800000002");
        Paly2Activity paly = open(Paly2Activity.class, "2", "1");
        // A null filter counts every comment row; the same count afterwards shows nothing was
        // stored.
        int before = Backend.rows("contest_comment", null).size();
        paly.findViewById(R.id.paly2_pinglun).performClick();
        // Spaces alone count as empty. The toast is checked without waiting, so the refusal
        // happens before any request.
        send("   ");
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Backend.rows("contest_comment", null).size());
    }

    @Test
    public void notLoggedInTheCommentButtonOpensLogin() {
        Paly2Activity paly = open(Paly2Activity.class, "2", "1");
        paly.findViewById(R.id.paly2_pinglun).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请您登录", ShadowToast.getTextOfLatestToast());
        // Passes when no dialog was ever opened, or when the one opened is already closed.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // Fails unless LoginActivity was the next activity started.
        AppTests.next(paly, LoginActivity.class);
    }
}
