/*
 * Activity tab: gives ShaiXuanTabFragment filter type 2 plus this layout's search-box and list
 * containers, and binds actimage from that layout.
 */
package com.obsalin.app.stadiumslease.mainFragment;

import android.widget.ImageView;

import butterknife.BindView;

import com.obsalin.app.stadiumslease.R;

/**
 * 活动的Fragment：搜索框 + 活动筛选列表（类型 "2"）
 */
public class ActivityFragment extends ShaiXuanTabFragment {
    @BindView(R.id.activityfragment_image)
    ImageView actimage;

    public ActivityFragment() {
        super(2, R.layout.fragment_activity, R.id.activityfragment_searchbox, R.id.activityfragment_content);
    }
}
