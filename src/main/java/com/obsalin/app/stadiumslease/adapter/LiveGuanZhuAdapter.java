/*
 * Reuses LiveListAdapter unchanged under its own type and only passes the activity through.
 */
package com.obsalin.app.stadiumslease.adapter;

import android.app.Activity;

import com.obsalin.app.stadiumslease.adapter.mainlistadapter.LiveListAdapter;

/**
 * 关注的直播列表：行与直播列表相同（liveitem），点击进入播放
 */
public class LiveGuanZhuAdapter extends LiveListAdapter {

    public LiveGuanZhuAdapter(Activity activity) {
        super(activity);
    }
}
