/*
 * Full-screen screen that hosts a ShaiXuanListFragment beneath a header that extends under the
 * status bar, with a back button that finishes the activity. Window setup happens in
 * SetLayoutContentView, while view binding, header sizing and the fragment swap happen in
 * onCreate().
 */
package com.obsalin.app.stadiumslease.activity.livedata;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.fragment.ShaiXuanListFragment;

public class LiveDataListActivity extends BaseActivity{


    @BindView(R.id.livedatalist_head)
    View head;
    @BindView(R.id.livedatalist_back)
    ImageView back;

    @Override
    protected int SetLayoutContentView() {
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(false);
        return R.layout.activity_live_data_list;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // The header grows by the status bar height and pads its content down by the same amount.
        // For example, a 48px header with a 24px status bar becomes 72px with 24px top padding.
        head.getLayoutParams().height = head.getLayoutParams().height + getStatusHeight();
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
        // pagesize is set before the transaction commits, so the fragment already holds 999 when
        // it attaches. replace() drops whatever was in livedatalist_layout.
        ShaiXuanListFragment listFragment = ShaiXuanListFragment.newInstanceChangguan(1);
        listFragment.pagesize = 999;
        getSupportFragmentManager().beginTransaction().replace(R.id.livedatalist_layout,listFragment).commit();
    }
}
