/*
 * Tests the venue map screen against a seed file edited for the test class. setUp copies
 * stubs/backend/seed.json with one venue's coordinates blanked, points the backend.seed property
 * at the copy and resets. Only venues with coordinates get markers, and tapping a marker fills the
 * card below the map with that venue. A second test edits the copy further before resetting again.
 * tearDown clears the property and stops the backend so the edited seed does not carry over.
 */
package com.obsalin.app.stadiumslease.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.Marker;
import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.backend.Backend;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChangguanMapTest {
    @Before
    public void setUp() throws Exception {
        // One recommended venue (运城市体育馆) without coordinates.
        Backend.stop();
        // The edit is a plain text replace of the coordinate pair, so it only takes effect if the
        // seed spells the pair exactly this way.
        Path seed = Files.createTempFile("seed", ".json");
        Files.write(seed, new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)
                .replace("\"35.0263\", \"111.0070\"", "\"\", \"\"").getBytes(StandardCharsets.UTF_8));
        // The temporary copy is removed when the JVM exits.
        seed.toFile().deleteOnExit();
        // The property is set before AppTests.reset(), which runs last in setUp.
        System.setProperty("backend.seed", seed.toString());
        AppTests.reset();
    }

    @After
    public void tearDown() throws Exception {
        // Clears the property and stops the backend, so later tests start from the unedited seed.
        System.clearProperty("backend.seed");
        Backend.stop();
    }

    @Test
    public void showsOneMarkerPerVenueWithCoordinatesAndOpensTheTappedOne() {
        ChangguanMapActivity a = Robolectric.buildActivity(ChangguanMapActivity.class).setup().get();
        // Zoomed out far enough for every venue with coordinates to be on screen at once.
        a.aMap.moveCamera(CameraUpdateFactory.zoomTo(3));
        // Three markers remain once the venue without coordinates is left out; the loading dialog
        // must also be closed.
        AppTests.waitUntil(() -> a.aMap.getMapScreenMarkers().size() == 3 && !ShadowDialog.getLatestDialog().isShowing());
        // Before any tap, the card shows the first venue.
        assertEquals("太原市体育中心", ((TextView) a.findViewById(R.id.changuanlistitem_name)).getText().toString());
        Marker datong = null;
        // Each marker's object is an index into a.list, which is how the marker of the venue with
        // relationid "4" is found.
        for (Marker m : a.aMap.getMapScreenMarkers()) if (a.list.get((Integer) m.getObject()).getRelationid().equals("4")) datong = m;
        a.aMap.moveCamera(CameraUpdateFactory.changeLatLng(datong.getPosition()));
        // The map is centred on that marker; the tap goes 2 pixels above the centre of the map
        // view, on the marker.
        float x = a.mMapView.getWidth() / 2f, y = a.mMapView.getHeight() / 2f - 2;
        // A down and an up event at the same point make the tap.
        a.mMapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        a.mMapView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("大同市全民健身中心", ((TextView) a.findViewById(R.id.changuanlistitem_name)).getText().toString());
        assertEquals("15.00", ((TextView) a.findViewById(R.id.changuanlistitem_pices)).getText().toString());
        a.findViewById(R.id.changuanlistitem_yuding).performClick();
        // The booking button on the card starts a screen with that venue's id.
        assertEquals("4", shadowOf(a).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void aFirstVenueWithoutCoordinatesStillFillsTheCard() throws Exception {
        Backend.stop();
        // Reuses the temp copy that setUp made, and the backend was stopped above so the copy can
        // be rewritten before it is read again.
        Path seed = Paths.get(System.getProperty("backend.seed"));
        // and one venue whose map icon can't be loaded (no such file)
        Files.write(seed, new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)
                .replace("\"37.8530\", \"112.5490\"", "\"\", \"\"").replace("\"cg2.png\", \"cg2_max.png\"", "\"cg2\", \"cg2_max.png\"").getBytes(StandardCharsets.UTF_8));
        AppTests.reset();
        ChangguanMapActivity a = Robolectric.buildActivity(ChangguanMapActivity.class).setup().get();
        a.aMap.moveCamera(CameraUpdateFactory.zoomTo(3));
        // Only two markers remain. The venue with the unloadable icon still gets one, and the two
        // without coordinates get none.
        AppTests.waitUntil(() -> a.aMap.getMapScreenMarkers().size() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        // The first venue has no coordinates now, yet the card is still filled from it.
        assertEquals("太原市体育中心", ((TextView) a.findViewById(R.id.changuanlistitem_name)).getText().toString());
    }
}
