/*
 * Holds what the tests share. reset() gives each test a fresh Backend and clears static state that
 * the app and its libraries keep between tests. waitUntil() is how tests wait for asynchronous
 * answers. login() does the three-step SMS login over plain HttpURLConnection and stores the
 * result where the app reads it. next() turns the intent an activity started into a running
 * activity. Tests call reset() before login() or any request.
 */
package com.obsalin.app.stadiumslease;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obsalin.app.net.Constant;
import com.obsalin.app.stadiumslease.utils.CacheUtils;
import com.obsalin.backend.Backend;

import butterknife.internal.DebouncingOnClickListener;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: the backend replacement, waiting for the app's requests, and a login through the backend. */
public final class AppTests {
    private AppTests() {
    }

    /** Starts the backend replacement afresh, puts the screen in touch mode and clears the login state the app keeps in static fields. */
    public static void reset() {
        try {
            // a fresh backend database for each test
            Backend.stop();
            // a click left pending by the last test would keep ButterKnife's clicks off (its re-enable ran on that looper)
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, hence the null receiver; setting it true lets the next click
            // through.
            enabled.setBoolean(null, true);
            // FileProvider keeps the roots it read first, and each test has folders of its own
            Field roots = FileProvider.class.getDeclaredField("sCache");
            // Clears the static root cache so the next FileProvider use reads its roots again.
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Backend.start();
        // a phone's screen is in touch mode: clickable views take no focus on their own
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // Clears the static login state so each test starts logged out; login() sets it again.
        Constant.MyID = null;
        Constant.UserToken = null;
        Contant.userInfo = null;
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // The limit is 15 seconds of wall-clock time. Each round idles the looper, checks the
        // condition, then sleeps 20 ms.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Callbacks posted to the main thread run only when the looper is idled, so the check
            // comes after.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // fail throws an AssertionError, which ListRows.shows catches so it can report a clearer
        // mismatch.
        fail("timed out waiting");
    }

    /** Builds and shows the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A null intent or a different class fails the test; the message prints the actual intent.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Logs the phone's user in through the backend's SMS login and keeps it as LoginActivity does. */
    public static String login(String phone) throws Exception {
        // Order matters: the image token feeds verify, verify's smstoken feeds login, and each
        // code is read from what Backend recorded for that step.
        JsonObject img = get("/api/sms/imgcode");
        String imgcode = Backend.lastImgCode();
        // Only the tokens are URL-encoded; the phone and codes go into the query as they are.
        JsonObject sms = get("/api/sms/verify?telphone=" + phone + "&imgcode=" + imgcode
                + "&imgtoken=" + URLEncoder.encode(img.get("imgtoken").getAsString(), "UTF-8"));
        JsonObject login = get("/api/user/sms/login?telphone=" + phone + "&smscode=" + Backend.lastSmsCode(phone)
                + "&smstoken=" + URLEncoder.encode(sms.get("smstoken").getAsString(), "UTF-8") + "&imgcode=" + imgcode);
        // Memory and the app's cache both get the ids, so screens that read either one see a
        // logged-in user.
        Constant.MyID = login.get("myid").getAsString();
        Constant.UserToken = login.get("usertoken").getAsString();
        CacheUtils.putString(RuntimeEnvironment.getApplication(), Contant.CACHEMYID, Constant.MyID);
        CacheUtils.putString(RuntimeEnvironment.getApplication(), Contant.CACHEUSERTOKEN, Constant.UserToken);
        return Constant.MyID;
    }

    /** A GET to the backend replacement, through the same proxy setting the app uses. */
    public static JsonObject get(String path) throws Exception {
        // The path must begin with "/"; the answer is parsed as a JSON object.
        return new Gson().fromJson(fetch("http://sys.venue.example" + path), JsonObject.class);
    }

    /** The text a URL answers (error pages too), through the same proxy setting. */
    public static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Codes of 400 and above read the error stream, so an error body is returned instead of
        // getInputStream throwing.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
             Scanner s = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes next() return the whole stream as one token; an empty body
            // throws NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }
}
