/*
 * Robolectric test for the portal web screen opened from the home tab. It logs in, opens
 * H5WebinfoActivity and checks that the WebView loaded the portal URL with the user's id, the
 * current Constant.UserToken and the device type. It then calls jumpMessage and checks that
 * WebInfoActivity2 opens with the 消息 title, the share button hidden and the message page URL
 * loaded.
 */
package com.obsalin.app.stadiumslease.activity.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.obsalin.app.net.Constant;
import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.MainActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.WebInfoActivity2;
import com.obsalin.app.stadiumslease.mainFragment.HomeFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home screen comes from HomeFragmentTest.home, so the first-run guide does not block the home
 * buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class H5WebinfoActivityTest {

    @Test
    public void thePortalOpensWithTheUsersTokenAndItsMessageLinkOpensTheMessages() throws Exception {
        AppTests.reset();
        // The logged-in account's id, 10002, is what appears as myid in the loaded URL.
        AppTests.login("13800000002");
        MainActivity main = HomeFragmentTest.home();
        main.findViewById(R.id.home_bolanhui).performClick();
        H5WebinfoActivity portal = AppTests.next(main, H5WebinfoActivity.class);
        assertEquals("https://portal.venues.example?myid=10002&usertoken=" + Constant.UserToken + "&devicetype=1",
                shadowOf((WebView) portal.findViewById(R.id.webinfo_webview)).getLastLoadedUrl());
        // jumpMessage is called directly on the activity, not through the page.
        portal.jumpMessage();
        WebInfoActivity2 msg = AppTests.next(portal, WebInfoActivity2.class);
        assertEquals("消息", ((TextView) msg.findViewById(R.id.webinfo_titler)).getText().toString());
        // The share button is hidden for the message page.
        assertEquals(View.GONE, msg.findViewById(R.id.webinfo_share).getVisibility());
        assertEquals("http://pages.venues.example/message/#notifylistpage",
                shadowOf((WebView) msg.findViewById(R.id.webinfo_webview)).getLastLoadedUrl());
    }
}
