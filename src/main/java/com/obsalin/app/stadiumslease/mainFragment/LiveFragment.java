package com.obsalin.app.stadiumslease.mainFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseFramgment;
import com.obsalin.app.stadiumslease.fragment.SearchboxtitleFragment;
import com.obsalin.app.stadiumslease.fragment.ShaiXuanListFragment;
import com.obsalin.app.stadiumslease.fragment.UpLoddingListen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 直播的Fragment：搜索框 + 直播筛选列表（类型 "3"）
 */
public class LiveFragment extends BaseFramgment {
    @BindView(R.id.livefragment_smartrefreshlayout)
    SmartRefreshLayout smartRefreshLayout;

    ShaiXuanListFragment shaiXuanListFragment;

    public LiveFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live, container, false);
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
        shaiXuanListFragment = ShaiXuanListFragment.newInstance("3", 0);
        shaiXuanListFragment.setUpLoddingListen(new UpLoddingListen() {
            @Override
            public void upladdingfinish() {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        //搜索框只加一次，detach 后 attach 时由子 FragmentManager 重建视图
        if (getChildFragmentManager().findFragmentById(R.id.livefragment_searchbox) == null) {
            transaction.add(R.id.livefragment_searchbox, SearchboxtitleFragment.newInstance(3));
        }
        transaction.add(R.id.livefragment_content, shaiXuanListFragment).commit();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //筛选栏标签 "shaixuan2"+类型，列表标签 "shaixuan"+类型（见 ShaiXuanListFragment）
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (String tag : new String[]{"shaixuan23", "shaixuan3"}) {
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        getChildFragmentManager().beginTransaction().remove(shaiXuanListFragment).commitNowAllowingStateLoss();
    }

    @Override
    public void initData() {
    }
}
