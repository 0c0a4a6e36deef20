/*
 * Settings screen with two actions: going back, and logging out, which clears the stored login and
 * closes the screen.
 */
package com.obsalin.app.stadiumslease.activity;

import android.view.View;

import com.obsalin.app.net.Constant;
import com.obsalin.app.stadiumslease.Contant;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.utils.CacheUtils;

/**
 * 设置：退出登录
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int SetLayoutContentView() {
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate() {
        View head = findViewById(R.id.setting_head);
        // Makes the header taller by the status bar height and pads its top by the same amount, so
        // in full-screen mode its content sits below the status bar while its background fills the
        // area behind it.
        head.getLayoutParams().height = head.getLayoutParams().height + getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        findViewById(R.id.setting_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.setting_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitLogin();
            }
        });
    }

    //退出登录，清除缓存的登录信息
    void exitLogin() {
        // Empty strings overwrite the cached token and id, and the static copies in Constant and
        // Contant.userInfo are reset too, so the running app no longer sees a logged-in user.
        CacheUtils.putString(this, Contant.CACHEUSERTOKEN, "");
        CacheUtils.putString(this, Contant.CACHEMYID, "");
        Constant.UserToken = "";
        Constant.MyID = "";
        Contant.userInfo = null;
        finish();
    }
}
