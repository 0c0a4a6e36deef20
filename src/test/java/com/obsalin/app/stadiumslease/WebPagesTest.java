/*
 * Fetches two web pages through AppTests.fetch after a reset. One is a public article page. The
 * other is a portal page whose content depends on whether the usertoken in its query matches
 * Constant.UserToken, which is set by logging in.
 */
package com.obsalin.app.stadiumslease;

import static com.obsalin.app.stadiumslease.AppTests.fetch;
import static org.junit.Assert.assertTrue;

import com.obsalin.app.net.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web pages the app opens, fetched from the backend replacement through the app's proxy setting. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void anArticlePageShowsItsTitleAndThePortalNamesTheLoggedInUser() throws Exception {
        AppTests.reset();
        assertTrue(fetch("http://pages.venues.example/article/1").contains("<h1>全民健身条例解读</h1>"));
        String myid = AppTests.login("13800000002");
        String portal = "https://portal.venues.example?myid=" + myid + "&usertoken=";
        // The token from the login yields a page that names that user.
        assertTrue(fetch(portal + Constant.UserToken + "&devicetype=1").contains("羽球小将"));
        // Any other token gets the 请先登录 page instead.
        assertTrue(fetch(portal + "wrong&devicetype=1").contains("请先登录"));
    }
}
