/*
 * Tests the stadium search screen. BrowserActivity is reached from the stadium tab's search box or
 * built directly with a type extra. A search runs through the keyboard's search action, and
 * ListRows.shows checks the result names. Clearing the box shows the history FlowLayout, whose
 * words can be tapped to search again or deleted all at once. Further tests cover a rotation of
 * both the main screen and the browser, and the layout of a nearly full history row.
 */
package com.obsalin.app.stadiumslease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.ListRows;
import com.obsalin.app.stadiumslease.MainActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.data.BrowserHistoryManager;
import com.obsalin.app.stadiumslease.fragment.ShaiXuanListFragment;
import com.obsalin.app.stadiumslease.mainFragment.ChangGuanFragment;
import com.obsalin.app.stadiumslease.view.FlowLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 10: searching stadiums by a word, with the search history. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    /**
     * Set by each test before history() is called.
     */
    BrowserActivity browser;

    /**
     * The history view can appear only after the search box is cleared, so this waits for it to
     * exist and looks it up again on every call.
     */
    FlowLayout history() {
        AppTests.waitUntil(() -> browser.findViewById(R.id.history_flow) != null);
        return browser.findViewById(R.id.history_flow);
    }

    @Test
    public void aSearchListsTheMatchesAndKeepsTheWordInTheHistory() {
        AppTests.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_changguan).performClick();
        // The stadium tab's search box appears only after the tab is laid out.
        AppTests.waitUntil(() -> main.findViewById(R.id.searchboxtitle_search) != null);
        main.findViewById(R.id.searchboxtitle_search).performClick();
        browser = AppTests.next(main, BrowserActivity.class);
        EditText edit = browser.findViewById(R.id.browser_edit);

        edit.setText("体育");
        // Sends the keyboard's search action, as pressing search on the soft keyboard would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListRows.shows(browser, R.id.changuanlistitem_name, Arrays.asList("太原市体育中心", "运城市体育馆"));

        // Clearing the box replaces the results with the history, which now starts with the word
        // just searched.
        browser.findViewById(R.id.browser_serchclear).performClick();
        assertEquals("体育", ((TextView) history().getChildAt(0)).getText().toString());
        // Tapping a history word puts it back into the box and runs the same search again.
        history().getChildAt(0).performClick();
        assertEquals("体育", edit.getText().toString());
        ListRows.shows(browser, R.id.changuanlistitem_name, Arrays.asList("太原市体育中心", "运城市体育馆"));

        browser.findViewById(R.id.browser_serchclear).performClick();
        // Searching the same word twice keeps a single entry.
        assertEquals(1, history().getChildCount());
        browser.findViewById(R.id.history_delete).performClick();
        assertEquals(0, history().getChildCount());
        // Typing and then emptying the box again must not bring the deleted history back.
        edit.setText("x");
        edit.setText("");
        assertEquals(0, history().getChildCount());
    }

    @Test
    public void theSearchTypeAndItsResultsSurviveARotation() {
        AppTests.reset();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().findViewById(R.id.main_tab_changguan).performClick();
        AppTests.waitUntil(() -> c.get().findViewById(R.id.searchboxtitle_search) != null);
        // recreate() rebuilds MainActivity with the stadium tab selected.
        MainActivity main = c.recreate().get();
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.main_content)).getChildCount()); // the restored tab alone
        Fragment tab = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ChangGuanFragment).findFirst().get();
        // The tab's child fragment manager holds one list fragment, not one restored and one added
        // again.
        assertEquals(1, tab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ShaiXuanListFragment).count());
        main.findViewById(R.id.searchboxtitle_search).performClick();
        // The browser is built from the intent the main screen started, so it gets the same extras
        // a real launch would.
        ActivityController<BrowserActivity> b = Robolectric.buildActivity(BrowserActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        EditText edit = b.get().findViewById(R.id.browser_edit);
        edit.setText("体育");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The browser is recreated after a search, and the results must still be shown.
        ListRows.shows(b.recreate().get(), R.id.changuanlistitem_name, Arrays.asList("太原市体育中心", "运城市体育馆"));
        assertEquals(1, ((ViewGroup) b.get().findViewById(R.id.browser_content)).getChildCount()); // no history over the results
    }

    /** Five words that nearly fill one row: the row the layout places them in is the one measured. */
    @Test
    public void aNearlyFullRowOfHistoryStaysInsideTheHistoryBox() {
        AppTests.reset();
        // Empties the type-1 history so that it holds exactly the five words added next.
        BrowserHistoryManager.newInstance().remove(1);
        for (String word : new String[]{"滨河羽毛球馆", "运城", "大同市体育馆", "小店区", "夜场"}) {
            BrowserHistoryManager.newInstance().addHistoryBrowser(1, word);
        }
        browser = Robolectric.buildActivity(BrowserActivity.class, new Intent().putExtra("type", 1)).setup().get();
        FlowLayout flow = history();
        // Waits until all five words are added and the layout has given the flow a height.
        AppTests.waitUntil(() -> flow.getChildCount() == 5 && flow.getHeight() > 0);
        // The last word's bottom must stay within the flow's height minus its bottom padding, so
        // it is not drawn under the edge.
        assertTrue(flow.getChildAt(4).getBottom() <= flow.getHeight() - flow.getPaddingBottom());
    }
}
