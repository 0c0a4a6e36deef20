/*
 * Shows a venue's detail screen: its name, a row of type tabs, a pager of photos, and the booking
 * details for the selected type in a fragment. onCreate reads id, typeid, image and name from the
 * extras and closes the screen if the bundle, id or typeid is missing. typeid is a comma-separated
 * list of numeric type codes. StringtoStrarray keeps the raw codes in aray and returns display
 * labels, one tab per code. Tapping a tab moves the highlight and swaps in a fragment built from
 * the venue id and that tab's raw code.
 */
package com.obsalin.app.stadiumslease.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obsalin.app.stadiumslease.MYApplication;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.fragment.YuDingInfoFragment;
import com.obsalin.app.stadiumslease.utils.Utils;

/**
 *  场馆详情
 */

public class YuDingChangGuanActivity extends BaseActivity {
    @BindView(R.id.yudingchanguan_head)
    RelativeLayout head;
    @BindView(R.id.yudingchanguan_guanname)
    TextView titleview;
    @BindView(R.id.yudingchanguan_yudinginfo)
    FrameLayout frameLayout;
    @BindView(R.id.yudingchanguan_Linlayout)
    LinearLayout gridView;
    @BindView(R.id.yudingchuangguan_viewpage)
    ViewPager Chuangguanweitu;
    /**
     * Index into textViews of the highlighted tab; the click handler removes its highlight before
     * switching.
     */
    public int selectindex = 0;
    private String id, typeid, image;
    String name;
    TextView[] textViews;
    /**
     * Display labels, parallel to aray.
     */
    String[] tpyeids;
    /**
     * Raw type codes from typeid, set by StringtoStrarray; the tab at position i loads aray[i].
     */
    String[] aray;

    @Override
    protected int SetLayoutContentView() {
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_yu_ding_chang_guan;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        head.getLayoutParams().height = head.getLayoutParams().height + getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        id = bundle.getString("id");
        typeid = bundle.getString("typeid");
        image = bundle.getString("image");
        name = bundle.getString("name");
        titleview.setText(name);
        if (id == null || typeid == null) {
            finish();
            return;
        }
        // Must run before anything reads aray, because it is the call that fills aray.
        tpyeids = StringtoStrarray(typeid);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the tab's position, set in the loop below.
                int index = Integer.parseInt(v.getTag().toString());
                isSelect(textViews[selectindex], false);
                selectindex = index;
                isSelect((TextView) v, true);
                inityudinginfo(aray[index]);
            }
        };
        textViews = new TextView[tpyeids.length];
        for (int i = 0; i < tpyeids.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.grtypeselectitem, null);
            // If the inflated item carries a tag, that tag sets the starting selection; otherwise
            // tab 0 is highlighted.
            if (view.getTag() != null) {
                selectindex = Integer.parseInt(view.getTag().toString());
            }
            TextView textView = view.findViewById(R.id.grtypeselectitem_text);
            textView.setText(tpyeids[i]);
            textView.setTag(i);
            isSelect(textView, selectindex == i);
            textView.setOnClickListener(onClickListener);
            textViews[i] = textView;
            gridView.addView(view);
        }
        netFenbuphoto();
        // Loads the first type's details, which matches tab 0 being highlighted by default.
        inityudinginfo(aray[0]);
    }
    void netFenbuphoto() {
        // Keeps up to three pages on each side alive and leaves 20 dp between pages.
        Chuangguanweitu.setOffscreenPageLimit(3);
        Chuangguanweitu.setPageMargin(Utils.dip2px(this, 20));
        // Touches on the surrounding layout are forwarded to the pager, so swipes outside the
        // pager's own bounds still turn pages.
        findViewById(R.id.yudingchanguan_pagelayout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return Chuangguanweitu.dispatchTouchEvent(event);
            }
        });
        // image is a comma-separated list of file names, and each name becomes one page.
        final String[] images = image.split("\\,");
        if (images.length > 0) {
            Chuangguanweitu.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return images.length;
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    ImageView imageView = new ImageView(YuDingChangGuanActivity.this);
                    // Every page is a fixed 130 by 165 dp image stretched to fit. It is loaded
                    // from the upload path plus the file name, with a placeholder shown while
                    // loading.
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(Utils.dip2px(YuDingChangGuanActivity.this, 130), Utils.dip2px(YuDingChangGuanActivity.this, 165)));
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    String path = images[position];
                    if (path == null) {
                        path = "";
                    }
                    Glide.with(MYApplication.getMcontext()).load("http://app.example/upfile/" + path).placeholder(R.mipmap.imgload).into(imageView);
                    container.addView(imageView);
                    // The page view itself is the key object, which is why isViewFromObject
                    // compares by identity and destroyItem removes it directly.
                    return imageView;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }
            });
        }
    }

    /**
     * Example: "0,2" gives aray = {"0","2"} and the labels states[1] and states[3], because the
     * label array is offset by one from the codes.
     */
    String[] StringtoStrarray(String s) {
        aray = s.split("\\,");
        String[] strarray = new String[aray.length];
        String states[] = getResources().getStringArray(R.array.changguan_type);
        for (int i = 0; i < aray.length; i++) {
            strarray[i] = states[Integer.parseInt(aray[i]) + 1];
        }
        return strarray;
    }

    void inityudinginfo(String typeid) {
        // replace swaps out any earlier booking fragment in the container, so only the selected
        // type's details are shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.yudingchanguan_yudinginfo, YuDingInfoFragment.newInstance(id, typeid)).commit();
    }

    @OnClick({R.id.yudingchanguan_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yudingchanguan_back:
                finish();
                break;
        }

    }

    /**
     * A highlighted tab gets the tab background image and darker text; other tabs get a
     * transparent background and grey text.
     */
    void isSelect(TextView textView, boolean isselect) {
        if (isselect) {
            //选中
            textView.setBackgroundResource(R.mipmap.chuangguantype);
            textView.setTextColor(Color.parseColor("#ff323232"));
        } else {
            //非选中
            textView.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
            textView.setTextColor(Color.parseColor("#ff757575"));
        }
    }
}
