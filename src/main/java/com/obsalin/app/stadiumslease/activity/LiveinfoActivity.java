/*
 * Only inflates activity_liveinfo on creation; it extends AppCompatActivity directly and skips the
 * BaseActivity setup used by the other screens.
 */
package com.obsalin.app.stadiumslease.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obsalin.app.stadiumslease.R;

/**
 * Description;赛事详情
 */
public class LiveinfoActivity extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveinfo);
    }
}
