/*
 * Hosts the five main tabs in one container and switches between them by detaching the shown
 * fragment and then attaching or adding the chosen one. The fragments array matches TABS by index,
 * and each fragment is tagged "tab"+index so a recreated activity finds it again. selectTab keeps
 * the array, current and the tab text colors in step. On first launch a guide screen opens once.
 */
package com.obsalin.app.stadiumslease;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.obsalin.app.stadiumslease.activity.HomeCourseActivity;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.mainFragment.ActivityFragment;
import com.obsalin.app.stadiumslease.mainFragment.ChangGuanFragment;
import com.obsalin.app.stadiumslease.mainFragment.HomeFragment;
import com.obsalin.app.stadiumslease.mainFragment.LiveFragment;
import com.obsalin.app.stadiumslease.mainFragment.MyFragment;
import com.obsalin.app.stadiumslease.utils.CacheUtils;

/**
 * 主界面：底部五个标签（首页、场馆、活动、直播、我的）
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tab view ids in display order; the index into this array is the tab index used everywhere.
     */
    private static final int[] TABS = {R.id.main_tab_home, R.id.main_tab_changguan, R.id.main_tab_activity,
            R.id.main_tab_live, R.id.main_tab_my};
    private Fragment[] fragments = new Fragment[TABS.length];
    /**
     * -1 means no tab is shown yet, so the first selectTab call neither returns early nor detaches
     * anything.
     */
    private int current = -1;

    @Override
    protected int SetLayoutContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate() {
        for (int id : TABS) {
            findViewById(id).setOnClickListener(this);
        }
        //系统重建时取回恢复的标签页面，显示其中未 detach 的那个
        int index = 0;
        for (int i = 0; i < TABS.length; i++) {
            // The tag must match the one given in selectTab. A null entry means that tab is
            // created on first selection.
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (fragments[i] != null && !fragments[i].isDetached()) {
                index = i;
            }
        }
        // If no restored fragment is attached, index stays 0 and the home tab is shown.
        selectTab(index);
        //首次进入显示引导
        if (CacheUtils.getString(this, "homecourse", "").equals("")) {
            // The marker is written before the guide starts, so the guide appears only once.
            CacheUtils.putString(this, "homecourse", "homecourse");
            startActivity(new Intent(this, HomeCourseActivity.class));
        }
    }

    /**
     * 标签对应的页面
     */
    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new ChangGuanFragment();
            case 2:
                return new ActivityFragment();
            case 3:
                return new LiveFragment();
            case 4:
                return new MyFragment();
            default:
                return null;
        }
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == view.getId()) {
                selectTab(i);
            }
        }
    }

    /**
     * 切换标签：其余标签的页面 detach，同一时间只有一个页面的视图在界面上
     * （筛选列表把子页面放进 activity 的 FragmentManager，按容器 id 查找）
     */
    public void selectTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            // A detached fragment keeps its state but loses its view. Going from tab 0 to tab 2
            // detaches tab 0, and returning reattaches it instead of creating a new one.
            transaction.detach(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            if (fragments[index] != null) {
                transaction.add(R.id.main_content, fragments[index], "tab" + index);
            }
        } else {
            transaction.attach(fragments[index]);
        }
        // This commits even after state was saved, but the change may be lost if the activity is
        // then recreated.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) findViewById(TABS[i])).setTextColor(getResources().getColor(i == index ? R.color.colorred : R.color.colorgray));
        }
        current = index;
    }
}
