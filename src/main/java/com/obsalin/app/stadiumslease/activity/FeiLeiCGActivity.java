/*
 * Shows ShaiXuanListFragment for the index passed in the intent, under a header that is extended
 * to reach beneath the status bar. SetLayoutContentView sets full-screen mode and the status text
 * colour and returns the layout. onCreate binds the views, resizes the header, reads index and
 * installs the fragment. The search button opens BrowserActivity with type 1.
 */
package com.obsalin.app.stadiumslease.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.fragment.ShaiXuanListFragment;

public class FeiLeiCGActivity extends BaseActivity {

    @Override
    protected int SetLayoutContentView() {
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_fei_lei_cg;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // The height grows by the status-bar height and the same amount becomes top padding, so
        // the content keeps its size below the bar. For example, a 48 px header with a 24 px bar
        // becomes 72 px with 24 px of padding. This relies on the header having a fixed height.
        head.getLayoutParams().height += getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        // getInt returns 0 when the key is absent, so a bundle without index still builds the
        // fragment with 0.
        index = extras.getInt("index");
        initFragment();
    }

    @BindView(R.id.feilei_head)
    View head;

    int index;

    void initFragment() {
        // Replaces the list the system restored after a rotation instead of stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.feilei_framelayout, ShaiXuanListFragment.newInstance("1", index)).commit();
    }

    @OnClick({R.id.feileicg_back, R.id.feileicg_serch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feileicg_back:
                finish();
                break;
            case R.id.feileicg_serch:
                // A type of 1 is the only extra sent to BrowserActivity.
                startActivity(new Intent(this, BrowserActivity.class)
                        .putExtra("type", 1));
                break;
        }
    }
}
