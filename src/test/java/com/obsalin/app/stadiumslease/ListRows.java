/*
 * Reads list screens from their data, not from their laid-out children. rows() creates and binds a
 * fresh view holder for every adapter position, so rows that are off screen count too. texts() and
 * shows() build on rows() to compare one TextView per row, and shows() polls through
 * AppTests.waitUntil on the list with id listfragment_list. pull() fakes a vertical drag, and
 * popup() and pick() reach the latest PopupWindow and tap one of its grid cells.
 */
package com.obsalin.app.stadiumslease;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.obsalin.backend.Backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/** What the list screens show, and the gestures the tests make on them. */
public final class ListRows {
    private ListRows() {
    }

    /** The rows of a list as its adapter binds them. */
    public static List<View> rows(RecyclerView rv) {
        RecyclerView.Adapter a = rv.getAdapter();
        List<View> out = new ArrayList<>();
        // A missing adapter gives an empty list.
        for (int i = 0; a != null && i < a.getItemCount(); i++) {
            // Each position gets a new holder, bound apart from whatever the RecyclerView has laid
            // out.
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            out.add(h.itemView);
        }
        return out;
    }

    /** The text each row shows in the given view. */
    public static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(rv)) {
            out.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Waits until the screen's list shows the expected texts in the given view of its rows. */
    public static RecyclerView shows(Activity screen, int id, List<String> expected) {
        try {
            AppTests.waitUntil(() -> expected.equals(texts(screen, id)));
        } catch (AssertionError e) {
            assertEquals(expected, texts(screen, id));
        }
        return screen.findViewById(R.id.listfragment_list);
    }

    static List<String> texts(Activity screen, int id) {
        RecyclerView rv = screen.findViewById(R.id.listfragment_list);
        // Returns null while the list isn't in the layout yet; null never equals expected, so the
        // waiting goes on.
        return rv == null ? null : texts(rv, id);
    }

    /** A column of the backend's rows. */
    public static List<String> column(String table, String rsswhere, String col) throws Exception {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> row : Backend.rows(table, rsswhere)) {
            out.add(String.valueOf(row.get(col)));
        }
        return out;
    }

    /** A finger pulling the view down (dy > 0) or up (dy < 0). */
    public static void pull(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        // The drag runs at the view's vertical middle and x=10.
        float y = v.getHeight() / 2f;
        // Down, then a tenth of the way, then the full dy, then up; for example, dy=300 moves to
        // middle+30 and then middle+300.
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dy / 10},
                {MotionEvent.ACTION_MOVE, dy}, {MotionEvent.ACTION_UP, dy}}) {
            // Every event carries the same down and event time t.
            MotionEvent ev = MotionEvent.obtain(t, t, (int) e[0], 10, y + e[1], 0);
            v.dispatchTouchEvent(ev);
            ev.recycle();
        }
    }

    /** The content of the popup shown last. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps a cell of a popup's grid. */
    public static void pick(View popup, int gridId, int position) {
        // A gridId of 0 means the popup's first child is itself the grid.
        GridView grid = gridId == 0 ? (GridView) ((android.view.ViewGroup) popup).getChildAt(0) : popup.findViewById(gridId);
        // The adapter makes a fresh cell view, and the position doubles as the item id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }
}
