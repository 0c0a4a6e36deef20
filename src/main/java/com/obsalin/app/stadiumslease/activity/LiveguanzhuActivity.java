/*
 * Shows a list filled from one HTTP request, filtered by the current user's id and sorted by
 * praiseid descending. onCreate binds the views, grows the header for the status bar, attaches an
 * empty LiveGuanZhuAdapter, and then calls netData. The callback hands the returned list to that
 * adapter, or shows a toast if the request fails.
 */
package com.obsalin.app.stadiumslease.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.cg.LIVEData;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.adapter.LiveGuanZhuAdapter;
import com.obsalin.app.stadiumslease.base.BaseActivity;

/**
 * Lists the lives the logged-in user has liked, newest like first; a row opens the player as on
 * the live tab.
 */
public class LiveguanzhuActivity extends BaseActivity {
    @BindView(R.id.liveguanzhu_back)
    ImageView back;
    @BindView(R.id.liveguanzhu_head)
    View head;
    @BindView(R.id.liveguanzhu_list)
    ListView listView;
    /**
     * Created in onCreate before netData runs, so the callback always finds it set.
     */
    LiveGuanZhuAdapter liveGuanZhuAdapter;
    @Override
    protected int SetLayoutContentView() {
        fullScreen();
        setStatusTextColor(true);//切换状态栏字体颜色
        return R.layout.activity_liveguanzhu;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(LiveguanzhuActivity.this);
        ViewGroup.LayoutParams layoutParams = head.getLayoutParams();
        // The height and the top padding both grow by the status bar height, which keeps the
        // header content below the bar.
        layoutParams.height += getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        liveGuanZhuAdapter=new LiveGuanZhuAdapter(this);
        listView.setAdapter(liveGuanZhuAdapter);
        netData();
    }

    void netData() {
        // The myid filter and the sort key go out as request parameters, and the response is
        // parsed into LIVEData.
        HttpConnect.get(new MapParam().putParam("rsswhere", new RssWhere().putParam("myid", Constant.MyID).getRsswhere())
                        .putParam("sortkey", "praiseid desc").getMap(),
                "http://api.example/api/table/list/contest_praise_view", LIVEData.class, new HttpCallback<LIVEData>() {
                    @Override
                    public void onSuccess(LIVEData data) {
                        // Runs once per screen, since netData is called only from onCreate.
                        liveGuanZhuAdapter.setList(data.getList());
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.toastText("访问服务器错误");
                    }
                });
    }
}
