/*
 * Live tab: gives ShaiXuanTabFragment filter type 3 plus this layout's containers.
 */
package com.obsalin.app.stadiumslease.mainFragment;

import com.obsalin.app.stadiumslease.R;

/**
 * 直播的Fragment：搜索框 + 直播筛选列表（类型 "3"）
 */
public class LiveFragment extends ShaiXuanTabFragment {
    public LiveFragment() {
        super(3, R.layout.fragment_live, R.id.livefragment_searchbox, R.id.livefragment_content);
    }
}
