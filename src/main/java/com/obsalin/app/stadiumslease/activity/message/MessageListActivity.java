/*
 * Overrides the platform onCreate(Bundle) to set activity_message_list directly. The same layout
 * is also returned from SetLayoutContentView, and the no-argument onCreate() hook is left empty.
 */
package com.obsalin.app.stadiumslease.activity.message;

import android.os.Bundle;

import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;

public class MessageListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
    }

    @Override
    protected void onCreate() {

    }

    @Override
    protected int SetLayoutContentView() {
        return R.layout.activity_message_list;
    }

}
