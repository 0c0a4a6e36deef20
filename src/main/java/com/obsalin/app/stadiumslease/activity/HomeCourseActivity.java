/*
 * Walks the user through a five-step guide, showing one panel at a time, with a skip button that
 * ends it. onCreate also stores the status bar height and screen size in Contant, where
 * GuanyuwomenActivity reads the width. Every click arrives in onClick: each step's confirm button
 * hides its panel and shows the next one, and the last confirm finishes the activity.
 */
package com.obsalin.app.stadiumslease.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obsalin.app.stadiumslease.Contant;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.utils.Utils;

/**
 * Description;引导
 */
public class HomeCourseActivity extends BaseActivity {
    @BindView(R.id.homecourse_view1)
    View view1;
    @BindView(R.id.homecourse_view2)
    View view2;
    @BindView(R.id.homecourse_view3)
    View view3;
    @BindView(R.id.homecourse_view4)
    View view4;
    @BindView(R.id.homecourse_view5)
    View view5;
    @BindView(R.id.homecourse_jump)
    View jumpview;
    @BindView(R.id.homecourse_layout)
    View layout;
    /**
     * Holds view1 at first, then the last confirm button clicked rather than its panel. Skip hides
     * whatever view this holds before finishing.
     */
    View currview;
    @Override
    protected int SetLayoutContentView() {
        setStatusTextColor(false);//切换状态栏字体颜色
        return R.layout.activity_home_course;
    }

    @Override
    protected void onCreate() {
        Contant.statuheight=getStatusHeight();
        Contant.screenHeight= Utils.getHeight(this);
        Contant.screenwidth=Utils.getWidth(this);
        baselayout.setBackgroundColor(Color.TRANSPARENT);
        ButterKnife.bind(this);
        currview=view1;
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) jumpview.getLayoutParams();
        // Places the skip button 5 dp below the status bar; for example, a 48 px bar at density 2
        // gives 48 + 10 = 58 px.
        layoutParams.topMargin=Contant.statuheight+Utils.dip2px(this,5);
        jumpview.setLayoutParams(layoutParams);
    }
    @OnClick({R.id.homecourse_jump, R.id.homecourseview1_sure, R.id.homecourseview2_sure, R.id.homecourseview3_sure, R.id.homecourseview4_sure, R.id.homecourseview5_sure})
    public void onClick(View view) {
        if (view.getId() == R.id.homecourse_jump) {
            view.setVisibility(View.GONE);
            currview.setVisibility(View.GONE);
            finish();
            return;
        }
        currview=view;
        // Every confirm click shows skip again, but the fourth step's case hides it, so the last
        // panel has no skip.
        jumpview.setVisibility(View.VISIBLE);
        switch (view.getId()) {
            case R.id.homecourseview1_sure:
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                break;
            case R.id.homecourseview2_sure:
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.VISIBLE);
                break;
            case R.id.homecourseview3_sure:
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.VISIBLE);
                break;
            case R.id.homecourseview4_sure:
                view4.setVisibility(View.GONE);
                view5.setVisibility(View.VISIBLE);
                jumpview.setVisibility(View.GONE);
                break;
            case R.id.homecourseview5_sure:
                view5.setVisibility(View.GONE);
                finish();
                break;
            default:
                break;
        }
    }
}
