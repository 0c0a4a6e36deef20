/*
 * Static helpers that drive sign-up forms in Robolectric as a user would, from an activity
 * detail's sign-up button through text entry, taps, list picks and photo and date pickers, to
 * submission and the pay screen. Each helper finishes the work it starts, either by idling the
 * main looper or by polling with AppTests.waitUntil, so a test can assert right after the call. A
 * child form's result reaches its host only through answer, because the test drives both
 * activities itself.
 */
package com.obsalin.app.stadiumslease.activity;

import static com.obsalin.app.stadiumslease.AppTests.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.R;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the sign-up forms as a user does: from the activity detail's 报名, through child forms and pickers. */
public final class SignUpForms {
    private SignUpForms() {
    }

    /** Opens the activity's detail and taps 报名; the form of its template must start. */
    public static <T extends Activity> T open(String actid, Class<T> form) {
        ActicityInfoActivity info = Robolectric.buildActivity(ActicityInfoActivity.class, new Intent().putExtra("id", actid)).setup().get();
        waitUntil(() -> info.activityname.getText().length() > 0);
        info.findViewById(R.id.activityinfo_baoming).performClick();
        T f = AppTests.next(info, form);
        // The condition also holds when the form has no such title view, so forms without that
        // header are returned at once instead of waited on.
        waitUntil(() -> ((TextView) f.findViewById(R.id.dindanactivityitem_title)) == null
                || ((TextView) f.findViewById(R.id.dindanactivityitem_title)).getText().length() > 0);
        return f;
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Types each text into the field before it: fill(a, id1, "text1", id2, "text2", ...). */
    public static void fill(Activity a, Object... idsAndTexts) {
        // Arguments must alternate an Integer id and a String text. An odd count throws
        // ArrayIndexOutOfBoundsException at i + 1, and a wrong type throws ClassCastException.
        for (int i = 0; i < idsAndTexts.length; i += 2) type(a, (Integer) idsAndTexts[i], (String) idsAndTexts[i + 1]);
    }

    /** Taps submit and waits until the form closed; returns the last toast. */
    public static String submit(Activity form, int submitId) {
        click(form, submitId);
        // The form finishes asynchronously after the tap, so the toast is read only once it is
        // finishing.
        waitUntil(form::isFinishing);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The total shown by the pay screen the closed form opened. */
    public static String payTotal(Activity form) {
        PayActivity pay = AppTests.next(form, PayActivity.class);
        return ((TextView) pay.findViewById(R.id.pay_jiage)).getText().toString();
    }

    public static void click(Activity a, int id) {
        // performClick returns true only when a click listener ran, so tapping a view without one
        // fails the test. Idling then runs whatever the click posted.
        assertTrue(a.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the child form finished, then hands its result to the host as Android does. */
    public static void answer(Activity host, Activity child) {
        waitUntil(child::isFinishing);
        // Passing the child's own starting intent lets Robolectric match the result to the host's
        // pending request. The result code and data are the ones the child set before finishing.
        shadowOf(host).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Taps the row of a list at this position. */
    public static void pick(ListView list, int position) {
        // A real row view is built through the adapter, so item listeners that read the view get
        // one. The position also serves as the row id.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
    }

    /** Camera and storage allowed, photo tapped, 从相册选择 chosen, and a picture answered from the gallery. */
    public static void pickPhoto(Activity a, int photoId) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, photoId);
        // Row 1 is the chooser's second entry. The gallery request it starts is taken next and
        // answered with a 40 by 60 PNG written to a temp file, so the app decodes a real image
        // from a file Uri.
        pick(dialog().getListView(), 1);
        Intent get = shadowOf(a).getNextStartedActivity();
        File f = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(get, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** The last AlertDialog the app showed (the support library's), or null. */
    public static AlertDialog dialog() {
        AlertDialog last = null;
        // Walks every shown dialog and keeps the last support AlertDialog, skipping other dialog
        // types. Returns null when none was shown.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog) last = (AlertDialog) d;
        return last;
    }

    /** Accepts the month the date picker shows. */
    public static void acceptPicker() {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        // Throws IndexOutOfBoundsException when the latest dialog has no view with that text. Only
        // the first match is clicked.
        found.get(0).performClick();
    }
}
