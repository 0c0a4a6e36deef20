/*
 * Returns activity_changguanlive from SetLayoutContentView and leaves the onCreate() hook empty,
 * so the screen shows its layout with no views bound and no behavior added.
 */
package com.obsalin.app.stadiumslease.activity.homelive;

import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;

public class ChangguanliveActivity extends BaseActivity {

    @Override
    protected void onCreate() {
    }

    @Override
    protected int SetLayoutContentView() {
        return R.layout.activity_changguanlive;
    }
}
