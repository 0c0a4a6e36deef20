/*
 * A screen with a back button and a header sized for the status bar, whose body is a list fragment
 * placed into the yibaoming_layout container. The "id" string from the launching intent is passed
 * to the fragment together with the constant "999". Its order of setup is binding, then header
 * sizing, then the back listener, then the fragment transaction.
 */
package com.obsalin.app.stadiumslease.activity.actbaoming;

import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;

public class YIBaomingActivity extends BaseActivity {

    @BindView(R.id.yibaoming_head)
    View head;

    @BindView(R.id.yibaoming_back)
    View back;

    @Override
    protected int SetLayoutContentView() {
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        fullScreen();
        setStatusTextColor(false);
        return R.layout.activity_yibaoming;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Adds the status bar height to the header and pads its top by the same amount, so the
        // back button stays below the status bar.
        head.getLayoutParams().height += getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initFragment();
    }

    public void initFragment() {
        // Requires an extras bundle. A missing "id" passes null to newInstance. Replaces the list
        // the system restored after a rotation instead of stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.yibaoming_layout, ActYIBaomingListFragment.newInstance("999",getIntent().getExtras().getString("id"))).commit();
    }
}
