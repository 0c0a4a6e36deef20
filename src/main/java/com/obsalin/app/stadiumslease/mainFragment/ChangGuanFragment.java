/*
 * Venue tab: gives ShaiXuanTabFragment filter type 1 plus this layout's search-box and list
 * containers, and binds cgimage from that layout.
 */
package com.obsalin.app.stadiumslease.mainFragment;

import android.widget.ImageView;

import butterknife.BindView;

import com.obsalin.app.stadiumslease.R;

/**
 * 场馆的Fragment：搜索框 + 场馆筛选列表（类型 "1"）
 */
public class ChangGuanFragment extends ShaiXuanTabFragment {
    @BindView(R.id.chuangguanfragment_image)
    ImageView cgimage;

    public ChangGuanFragment() {
        super(1, R.layout.fragment_chang_guan, R.id.chuangguanfragment_searchbox, R.id.chuangguanfragment_content);
    }
}
