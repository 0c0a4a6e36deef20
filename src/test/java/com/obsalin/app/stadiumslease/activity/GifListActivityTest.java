/*
 * Opens promotional entries from the home screen and from their list. A promo image leads to its
 * stadium, and list items lead to a stadium or, when they carry a page, to a web screen titled
 * like the item.
 */
package com.obsalin.app.stadiumslease.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.MainActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.mainFragment.HomeFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GifListActivityTest {

    /**
     * Only stadium screens and web pages are checked; the list is expected to hold exactly four
     * seeded adverts.
     */
    @Test
    public void listsThePromoAdvertsAndOpensTheirStadiumOrPage() {
        AppTests.reset();
        MainActivity main = HomeFragmentTest.home();
        // The image is clickable only once the home data has loaded and made it visible.
        AppTests.waitUntil(() -> main.findViewById(R.id.home_imgcggif1).isShown());
        main.findViewById(R.id.home_imgcggif1).performClick();
        assertEquals("1", AppTests.next(main, ChuangguanInfoActivity.class).getIntent().getStringExtra("id"));

        main.findViewById(R.id.home_imggiflayout).performClick();
        GifListActivity gif = AppTests.next(main, GifListActivity.class);
        ListView list = (ListView) gif.findViewById(R.id.giflist_list);
        // Waits for the count rather than reading it at once, because the list fills
        // asynchronously.
        AppTests.waitUntil(() -> list.getAdapter().getCount() == 4);
        TextView title = (TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.giflistitem_title);
        assertEquals("全民健身日", title.getText().toString());
        // A null view is enough, since item clicks here need only the position; position 1 is a
        // stadium advert and position 2 is a page advert.
        list.performItemClick(null, 1, 0);
        assertEquals("2", AppTests.next(gif, ChuangguanInfoActivity.class).getIntent().getStringExtra("id"));
        list.performItemClick(null, 2, 0);
        WebInfoActivity2 web = AppTests.next(gif, WebInfoActivity2.class);
        assertEquals("全民健身日", ((TextView) web.findViewById(R.id.webinfo_titler)).getText().toString());
        // The web screen receives the advert's page address as the h5url extra.
        assertEquals("http://pages.venues.example/promo/3", web.getIntent().getStringExtra("h5url"));
    }
}
