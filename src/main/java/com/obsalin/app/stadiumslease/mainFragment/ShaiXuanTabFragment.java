/*
 * Shared body of the three filter tabs. A subclass passes a filter type, a layout and two
 * container ids. onCreateView inflates that layout, puts a search-box fragment and a new list
 * fragment into the containers, and connects pull-to-refresh and load-more to the list's initdata
 * and nextdata. The list reports that a load has finished through UpLoddingListen, which stops
 * both indicators. When the view is destroyed, the list and its helpers are removed from both
 * FragmentManagers, so the next view starts with no leftovers.
 */
package com.obsalin.app.stadiumslease.mainFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.obsalin.app.stadiumslease.base.BaseFramgment;
import com.obsalin.app.stadiumslease.fragment.SearchboxtitleFragment;
import com.obsalin.app.stadiumslease.fragment.ShaiXuanListFragment;
import com.obsalin.app.stadiumslease.fragment.UpLoddingListen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 场馆、活动、直播三个标签共用：搜索框 + 筛选列表（类型 1/2/3），下拉刷新、上拉加载
 */
public abstract class ShaiXuanTabFragment extends BaseFramgment {
    //由子类的 *_ViewBinding 绑定
    SmartRefreshLayout smartRefreshLayout;

    /**
     * A new instance replaces this on every onCreateView. The refresh listeners read the field
     * only when an event fires, so they always reach the current list.
     */
    ShaiXuanListFragment shaiXuanListFragment;
    /**
     * type goes to both child fragments and into the tags removed in onDestroyView; layout,
     * searchbox and content are resource ids supplied by the subclass.
     */
    private final int type;
    private final int layout;
    private final int searchbox;
    private final int content;

    /**
     * Package-private, so only subclasses in this package can supply the four values.
     */
    ShaiXuanTabFragment(int type, int layout, int searchbox, int content) {
        this.type = type;
        this.layout = layout;
        this.searchbox = searchbox;
        this.content = content;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layout, container, false);
        ButterKnife.bind(this, view);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                shaiXuanListFragment.initdata();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                shaiXuanListFragment.nextdata();
            }
        });
        //每次创建视图都新建筛选列表（它的子页面在 activity 的 FragmentManager 里，随旧视图一起移除）
        shaiXuanListFragment = ShaiXuanListFragment.newInstance(String.valueOf(type), 0);
        shaiXuanListFragment.setUpLoddingListen(new UpLoddingListen() {
            @Override
            public void upladdingfinish() {
                // Stops both indicators, whichever one was running.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        //搜索框只加一次，detach 后 attach 时由子 FragmentManager 重建视图
        if (getChildFragmentManager().findFragmentById(searchbox) == null) {
            transaction.add(searchbox, SearchboxtitleFragment.newInstance(type));
        }
        //replace：系统重建时恢复的旧筛选列表也在 content 里，换掉它而不是叠加
        transaction.replace(content, shaiXuanListFragment).commit();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //筛选栏标签 "shaixuan2"+类型，列表标签 "shaixuan"+类型（见 ShaiXuanListFragment）
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (String tag : new String[]{"shaixuan2" + type, "shaixuan" + type}) {
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        // AllowingStateLoss lets the removal go through even when the view is torn down after the
        // activity has saved its state.
        transaction.commitAllowingStateLoss();
        // commitNow removes the old list right away, so it is gone before a later onCreateView
        // adds a new one.
        getChildFragmentManager().beginTransaction().remove(shaiXuanListFragment).commitNowAllowingStateLoss();
    }

    /**
     * Nothing to load here; the list fragment fetches its own data.
     */
    @Override
    public void initData() {
    }
}
