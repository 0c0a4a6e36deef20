/*
 * Shows a swipeable series of full-screen intro images, with a button on the last page that leads
 * to MainActivity. onCreate builds one ImageView for each drawable in imags and stores a "first"
 * entry through CacheUtils. It then attaches an adapter that reuses those views and a page
 * listener that shows or hides the button. The button runs startAlert, opens MainActivity and
 * closes this screen.
 */
package com.obsalin.app.stadiumslease.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obsalin.app.stadiumslease.MainActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

public class FirstintroduceActivity extends BaseActivity {

    @Override
    protected int SetLayoutContentView() {
        fullScreen();
        return R.layout.activity_firstintroduce;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Every view is created up front, one per entry in imags, and the adapter hands out these
        // same instances rather than creating new ones.
        for (int i = 0; i < imags.length; i++) {
            ImageView imageView = new ImageView(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            // Together with MATCH_PARENT, FIT_XY stretches each picture to fill the page without
            // keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Glide loads the drawable in the background and fills the view when it is ready.
            Glide.with(this).load(imags[i]).into(imageView);
            imageViews.add(imageView);
        }
        // The entry is written as soon as the screen is created, so it is stored even if the user
        // leaves before the last page.
        CacheUtils.putString(this, "first", "first");
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // imageViews was filled from imags, so both have the same length and every
                // position has a view.
                return imags.length;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(imageViews.get(position));
                // The view itself is returned as the page key, which is why isViewFromObject can
                // compare by identity.
                return imageViews.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The view stays in imageViews, so it can be added again when the page comes back
                // into range.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three images, only position 2 shows the button, and swiping back hides it.
                // The callback fires only when the page changes, so the layout decides the
                // button's state on the first page.
                if (position == imags.length - 1)
                    gohome.setVisibility(View.VISIBLE);
                else
                    gohome.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        gohome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAlert();
                startActivity(new Intent(FirstintroduceActivity.this, MainActivity.class));
                // finish takes the intro off the back stack, so pressing Back in MainActivity does
                // not return here.
                finish();
            }
        });
    }

    @BindView(R.id.firstintroduce_viewpage)
    ViewPager viewPager;

    @BindView(R.id.firstintroduce_gohome)
    TextView gohome;

    /**
     * The order of this array is the page order.
     */
    int[] imags = new int[]{R.mipmap.jieshaotupian1, R.mipmap.jieshaotupian2, R.mipmap.jieshaotupian3};

    List<ImageView> imageViews = new ArrayList<>();
}
