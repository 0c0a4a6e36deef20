/*
 * Opens the property-right screen from the home screen, checks that its description and image
 * load, and checks that its jump button opens a web page. The expected text, title and page
 * address come from the seeded dictionary entry.
 */
package com.obsalin.app.stadiumslease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import android.graphics.drawable.TransitionDrawable;
import com.obsalin.app.stadiumslease.AppTests;
import com.obsalin.app.stadiumslease.MainActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.mainFragment.HomeFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PropertyrightActivityTest {

    @Test
    public void showsTheDictTextAndImageAndOpensItsPage() {
        // Reset here rather than through a rule, since this class has a single test.
        AppTests.reset();
        MainActivity main = HomeFragmentTest.home();
        main.findViewById(R.id.home_propertyright).performClick();
        PropertyrightActivity p = AppTests.next(main, PropertyrightActivity.class);
        TextView text = (TextView) p.findViewById(R.id.propertyright_jianjietext);
        ImageView img = (ImageView) p.findViewById(R.id.propertyright_img);
        // The text and image load separately; a TransitionDrawable in the image view is taken as
        // the loaded picture, not the empty initial state.
        AppTests.waitUntil(() -> text.length() > 0 && img.getDrawable() instanceof TransitionDrawable);
        assertTrue(text.getText().toString().startsWith("本应用内的场馆、活动与赛事信息归各场馆及主办方所有"));
        assertEquals("产权说明", ((TextView) p.findViewById(R.id.propertyright_type)).getText().toString());
        p.findViewById(R.id.propertyright_jumpweb).performClick();
        // The jump button passes the entry's page address to WebInfoActivity as h5url.
        assertEquals("http://pages.venues.example/dict/1", AppTests.next(p, WebInfoActivity.class).getIntent().getStringExtra("h5url"));
    }
}
