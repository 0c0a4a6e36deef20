package com.obsalin.app.stadiumslease.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.adapter.LiveGuanZhuAdapter;
import com.obsalin.app.stadiumslease.base.BaseActivity;

/**
 * Shows a list whose adapter is built from the context only. Nothing here loads data into it.
 */
public class LiveguanzhuActivity extends BaseActivity {
    @BindView(R.id.liveguanzhu_back)
    ImageView back;
    @BindView(R.id.liveguanzhu_head)
    View head;
    @BindView(R.id.liveguanzhu_list)
    ListView listView;
    LiveGuanZhuAdapter liveGuanZhuAdapter;
    @Override
    protected int SetLayoutContentView() {
        fullScreen();
        // Passes true, unlike the About and guide screens, which pass false.
        setStatusTextColor(true);//切换状态栏字体颜色
        return R.layout.activity_liveguanzhu;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(LiveguanzhuActivity.this);
        ViewGroup.LayoutParams layoutParams = head.getLayoutParams();
        // Grows the header by the status bar height and pads its top, because the layout is full
        // screen.
        layoutParams.height += getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Bind before this, since listView is null until bound.
        liveGuanZhuAdapter=new LiveGuanZhuAdapter(this);
        listView.setAdapter(liveGuanZhuAdapter);
    }
}
