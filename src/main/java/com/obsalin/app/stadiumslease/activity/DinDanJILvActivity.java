/*
 * Shows the signed-in user's order lists in a tabbed pager. Two header toggles pick a module id
 * ("11" for cg, "12" for act). Four tabs each hold a DinDanListFragment built with status -1, 0, 1
 * or 2. The entry extras choose the starting toggle ("dindantype") and the starting tab ("type").
 * viewInit fills the fragment list before the indicator and pager adapters read it, and binds the
 * indicator to the pager so taps and swipes stay in step. The visible fragment's initData reruns
 * on each page selection, on each toggle tap, and on resume when the static isresume flag is set.
 */
package com.obsalin.app.stadiumslease.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obsalin.app.net.Constant;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.base.BaseFramgment;
import com.obsalin.app.stadiumslease.fragment.DinDanListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class DinDanJILvActivity extends BaseActivity {
    /**
     * Tab titles in pager order; each position matches the fragment added at the same index in
     * viewInit, so the two lists must change together.
     */
    private final static String[] CHANNELS = new String[]{"全部", "待付款", "进行中", "待评价"};
    private List<String> mDataList;
    /**
     * Static, so it is shared by every instance of this screen; onResume reloads the visible page
     * once while it is true and then clears it.
     */
    public static boolean isresume;
    /**
     * Nothing in this class assigns it, so it stays 0 and a missing "type" extra opens the first
     * tab.
     */
    private int index;
    @BindView(R.id.dindanjilv_head)
    RelativeLayout head;
    @BindView(R.id.dindanjilv_mIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.dindanjilv_viewpage)
    ViewPager mViewPager;
    @BindView(R.id.dindanjilv_cg)
    TextView cgtextview;
    @BindView(R.id.dindanjilv_act)
    TextView acttextview;
    /**
     * One fragment per tab, index for index with CHANNELS; the pager adapter writes the instance
     * it actually shows back into this list, so initData calls through it reach the fragment on
     * screen.
     */
    private List<BaseFramgment> fragmentList;
    /**
     * Defaults to "11", the cg module; the act toggle sets it to "12".
     */
    public String moduleid = "11";

    @Override
    protected int SetLayoutContentView() {
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_din_dan_jilv;
    }

    @Override
    protected void onCreate() {
        // With no signed-in id the screen closes before any view is bound, and the return keeps
        // viewInit from running on a finishing activity.
        if (Constant.MyID == null || Constant.MyID.equals("")) {
            ToastUtil.toastText("请您先登录");
            finish();
            return;
        }
        ButterKnife.bind(this);
        // The header grows by the status bar height and is padded by the same amount, so its
        // contents sit below the status bar in this full-screen layout.
        head.getLayoutParams().height += getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        viewInit();
    }

    @OnClick(R.id.dindanjilv_back)
    public void OnClick2(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isresume) {
            // Only the page on screen reloads; other pages reload when they are selected.
            fragmentList.get(mViewPager.getCurrentItem()).initData();
            isresume = false;
        }
    }

    @OnClick({R.id.dindanjilv_cg, R.id.dindanjilv_act})
    public void onClickView(View view) {
        // Each branch sets moduleid and the toggle colours before the reload below, so the current
        // page loads with the new module; tapping the toggle that is already chosen still reloads.
        switch (view.getId()) {
            case R.id.dindanjilv_cg: {
                moduleid = "11";
                changeColor(true);
            }
            break;
            case R.id.dindanjilv_act: {
                moduleid = "12";
                changeColor(false);
            }
            break;

        }
        fragmentList.get(mViewPager.getCurrentItem()).initData();
    }

    private void viewInit() {
        Bundle bundle = getIntent().getExtras();
        // The screen must be opened with extras. A "dindantype" of 1 picks cg; any other value, or
        // a missing one read as 0, picks act.
        if (bundle.getInt("dindantype") == 1) {
            moduleid = "11";
            changeColor(true);
        } else {
            moduleid = "12";
            changeColor(false);
        }
        fragmentList = new ArrayList<>();
        // Status codes -1, 0, 1 and 2 line up with the tabs 全部, 待付款, 进行中 and 待评价. Each fragment
        // receives the moduleid chosen just above.
        fragmentList.add(DinDanListFragment.newInstance(-1, moduleid));
        fragmentList.add(DinDanListFragment.newInstance(0, moduleid));
        fragmentList.add(DinDanListFragment.newInstance(1, moduleid));
        fragmentList.add(DinDanListFragment.newInstance(2, moduleid));
        mDataList = Arrays.asList(CHANNELS);
        // Both lists must exist first: the navigator adapter reads mDataList and the pager adapter
        // reads fragmentList.
        initMagicIndicator();
        initListener();
        // The page listener is added only after this jump, so the starting tab does not trigger
        // the onPageSelected reload.
        mViewPager.setCurrentItem(bundle.getInt("type", index));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on every selection, including a return to a page seen before, so the page
                // always reloads with the current moduleid.
                fragmentList.get(position).initData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The chosen toggle gets white text and the selected state, and the other gets dark grey text.
     * Exactly one of the two is selected after each call.
     */
    void changeColor(boolean iscg) {
        if (iscg) {
            cgtextview.setTextColor(Color.parseColor("#ffffffff"));
            acttextview.setTextColor(Color.parseColor("#ff323232"));
        } else {
            acttextview.setTextColor(Color.parseColor("#ffffffff"));
            cgtextview.setTextColor(Color.parseColor("#ff323232"));
        }
        cgtextview.setSelected(iscg);
        acttextview.setSelected(!iscg);
    }

    /**
     * 初始化MagicIndicator
     */
    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#757575"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#b03035"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("index", "" + index);
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // MODE_EXACTLY draws the line at this fixed 65dp width instead of the title's
                // width.
                indicator.setLineWidth(UIUtil.dip2px(DinDanJILvActivity.this, 65));
                indicator.setColors(Color.parseColor("#b03035"));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        // Forwards the pager's scroll and selection to the indicator, so the line and the title
        // colours track swipes as well as taps.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * 设置ViewPager的适配器
     */
    private void initListener() {
        // Pages come straight from fragmentList, so the page count is always the four fragments
        // added in viewInit.
        FragmentPagerAdapter mainFrameAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a recreation the pager shows the restored fragment, not the new one from
                // getItem, so the list takes the one shown.
                fragmentList.set(position, (BaseFramgment) super.instantiateItem(container, position));
                return fragmentList.get(position);
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
                FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                if (trans != null) {
                    trans.commit();
                }
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };

        mViewPager.setAdapter(mainFrameAdapter);
    }


}
