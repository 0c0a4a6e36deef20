/*
 * Lists the areas under a parent area so the user can pick a city or county. The caller passes
 * pid, the parent area id, and resultcode. A resultcode of 222 selects the city title and city
 * mode for SelectCityAdapter, and any other value selects county mode. The code itself is also
 * handed to the adapter. initData queries the area table filtered by pid and gives the returned
 * list to the adapter, closing the progress alert on success or error.
 */
package com.obsalin.app.stadiumslease.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalin.app.net.CityData;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.adapter.SelectCityAdapter;
import com.obsalin.app.stadiumslease.base.BaseActivity;

import java.util.Map;

public class SelectCityActivity extends BaseActivity {
    @BindView(R.id.selectcity_head)
    View head;
    @BindView(R.id.selectcity_back)
    View back;
    @BindView(R.id.selectcity_title)
    TextView titleview;
    @BindView(R.id.selectcity_list)
    ListView selectlist;
    SelectCityAdapter selectCityAdapter;
    String pid;
    int resultcode;


    @Override
    protected int SetLayoutContentView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_select_city;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // The header grows by the status bar height and is padded by it, as in QupinlunActivity.
        head.getLayoutParams().height = head.getLayoutParams().height + getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        Bundle bd = getIntent().getExtras();
        // Precondition: the extras hold resultcode and pid. getInt returns 0 when resultcode is
        // absent, which selects county mode.
        resultcode = bd.getInt("resultcode");
        pid = bd.getString("pid");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        boolean iscity=resultcode == 222;
        if (iscity){
            titleview.setText("选择市");
        }else {
            titleview.setText("选择县");
        }
        selectCityAdapter=new SelectCityAdapter(this,iscity);
        selectCityAdapter.setResultcode(resultcode);
        selectlist.setAdapter(selectCityAdapter);
        initData();
    }

    void initData() {
        startAlert();
        // rsswhere filters area rows on pid, so only the children of the chosen parent are listed.
        Map<String, String> upmap = new MapParam().putParam("rsswhere", new RssWhere().putParam("pid", pid).getRsswhere()).getMap();
        HttpConnect.get(upmap, "http://sys.venue-lease.example/api/table/list/area", CityData.class, new HttpCallback<CityData>() {
            @Override
            public void onSuccess(CityData data) {
                // The adapter receives the list exactly as returned; nothing is sorted or filtered
                // here.
                selectCityAdapter.setList(data.getList());
                dissmAlert();
            }

            @Override
            public void onError(String err) {
                // The error text from the callback is shown directly in the toast.
                ToastUtil.toastText(err);
                dissmAlert();
            }
        });
    }
}
