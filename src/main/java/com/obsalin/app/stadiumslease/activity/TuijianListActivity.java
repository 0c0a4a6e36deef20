/*
 * Shows a "recommended" list whose source depends on the int "type" extra (1 venues, 2 activities,
 * 3 live scenes, 4 live events). initFargment builds a signed request URL for that type and places
 * a ListFragment in tuijianlist_layout. Type 2 can instead show a list passed in the "data" extra.
 * Missing extras or an unknown type close the screen.
 */
package com.obsalin.app.stadiumslease.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.SignUtils;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.adapter.mainlistadapter.LiveListAdapter;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.fragment.ListFragment;

import java.util.List;

public class TuijianListActivity extends BaseActivity {

    LiveListAdapter changguanlistAdapter;

    @BindView(R.id.tuijianlist_titler)
    TextView titleview;

    int type;

    @Override
    protected int SetLayoutContentView() {
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_changguan_list;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        changguanlistAdapter = new LiveListAdapter(this);
        Bundle bundle = getIntent().getExtras();
        // With no extras there is nothing to show, so the activity finishes before any fragment is
        // added.
        if (bundle == null) {
            finish();
            return;
        }
        // getInt returns 0 when the key is absent, which reaches the finishing else branch in
        // initFargment.
        type = bundle.getInt("type");//1推荐场馆，2.推荐活动3.推荐现场，4.推荐直播

        // The map button stays visible only for venue lists.
        if (type != 1) {
            findViewById(R.id.tuijianlist_map).setVisibility(View.GONE);
        }

        initFargment();
    }

    void initFargment() {
        String url = null;
        if (type == 1) {
            // SignUtils.md5sing turns the endpoint and its parameters into the request URL.
            // rsswhere filters on state "1".
            url = SignUtils.md5sing("http://backend.venues.example/api/table/asc/stadium_recommend_view",
                    new MapParam().putParam("rsswhere", new RssWhere().putParam("state", "1").getRsswhere()).getMap());
        } else if (type == 2) {
            titleview.setText("活动推荐");
            // When a "data" list was passed, the fragment shows it directly and no request is
            // built.
            if (getIntent().getExtras().getSerializable("data") != null) {
                List list = (List) getIntent().getExtras().getSerializable("data");
                getSupportFragmentManager().beginTransaction().replace(R.id.tuijianlist_layout, ListFragment.newstance(type, true, list)).commit();
                return;
            }
            url = SignUtils.md5sing("http://backend.venues.example/api/table/desc/activity_recommend_view",
                    new MapParam().putParam("rsswhere", new RssWhere().putParam("state", "1").getRsswhere()).getMap());

        } else if (type == 3) {
            // Types 3 and 4 use the same endpoint and state filter. Only classifyid differs: "1"
            // here and "2" for type 4.
            url = SignUtils.md5sing("http://backend.venues.example/api/local/getcontest/contest",
                    new MapParam().putParam("rsswhere", new RssWhere().putParam("state", "{or~1~2~3}").putParam("classifyid", "1").getRsswhere()).getMap());
            titleview.setText("场馆实时现场");

        } else if (type == 4) {
            url = SignUtils.md5sing("http://backend.venues.example/api/local/getcontest/contest",
                    new MapParam().putParam("1", "1").putParam("rsswhere", new RssWhere().putParam("state", "{or~1~2~3}").putParam("classifyid", "2").getRsswhere()).getMap());
            titleview.setText("热点赛事直播");
            // type is reset to 3 after the URL is built, so ListFragment receives 3 for both live
            // kinds. The map button was already hidden in onCreate.
            type = 3;
        } else {
            finish();
            return;
        }


        // replace swaps out any fragment already in tuijianlist_layout, so calling this again does
        // not stack lists.
        getSupportFragmentManager().beginTransaction().replace(R.id.tuijianlist_layout, ListFragment.newstance(type, true, url)).commit();


    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tuijianlist_back, R.id.tuijianlist_map})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tuijianlist_back:
                finish();
                break;
            // Opens ChangguanMapActivity. The button is only visible for type 1.
            case R.id.tuijianlist_map:
                startActivity(new Intent(this, ChangguanMapActivity.class));
                break;
        }
    }
}
