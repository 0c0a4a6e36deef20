/*
 * Lists adverts filtered by state and classifyid, fetched once when the screen is created, and
 * opens the entry the user taps. netGifList requests every match in a single page, stores the
 * result in gifdongtu and hands it to GifListAdapter. The item click handler then reads that same
 * list by position. An entry with a relationid opens ChuangguanInfoActivity; otherwise, one with a
 * URL opens WebInfoActivity2, and an entry with neither does nothing.
 */
package com.obsalin.app.stadiumslease.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.home.BananBean;
import com.obsalin.app.net.home.NetData;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.adapter.GifListAdapter;
import com.obsalin.app.stadiumslease.base.BaseActivity;

import java.util.List;

public class GifListActivity extends BaseActivity {

    @BindView(R.id.giflist_head)
    View head;

    @BindView(R.id.giflist_back)
    ImageView back;

    @BindView(R.id.giflist_list)
    ListView listView;

    @Override
    protected int SetLayoutContentView() {
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_gif_list;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Adds the status bar height to the header and pads its top by it, matching the
        // full-screen layout.
        head.getLayoutParams().height = head.getLayoutParams().height + getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The adapter is attached empty before the request, so the list view exists even when the
        // request fails.
        gifListAdapter = new GifListAdapter(this);
        listView.setAdapter(gifListAdapter);

        netGifList();
    }

    List<BananBean> gifdongtu;
    GifListAdapter gifListAdapter;

    private void netGifList() {
        // The filter is passed as an rsswhere string built by RssWhere. pagesize 999 fetches up to
        // 999 entries in one request, so no paging is done.
        HttpConnect.get(new MapParam().putParam("rsswhere", new RssWhere()
                        .putParam("state", "{or~1~2~3}")
                        .putParam("classifyid", "7")
                        .getRsswhere())
                        .putParam("pagesize","999")
                        .getMap(),
                "http://sys.venue.example/api/table/asc/advert", NetData.class, new HttpCallback<NetData>() {
                    @Override
                    public void onSuccess(NetData data) {
                        // An empty or missing list leaves the adapter unchanged and sets gifdongtu
                        // to null.
                        if (data.getList() != null && data.getList().size() != 0) {
                            gifdongtu = data.getList();
                            gifListAdapter.setList(gifdongtu);
                        } else {
                            gifdongtu = null;
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.toastText("访问服务器错误");
                    }
                });




        // Item clicks index into gifdongtu, which is filled only by the success callback above.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                cgGifonClick(i);
            }
        });
    }

    /**
     * A non-empty relationid takes precedence and opens the detail screen with it as "id".
     * Otherwise the entry's URL decides whether the web screen opens, and an empty URL makes the
     * tap do nothing.
     */
    public void cgGifonClick(int position) {
        if (gifdongtu.get(position).getRelationid() != null && !gifdongtu.get(position).getRelationid().equals("")) {
            String relationid = gifdongtu.get(position).getRelationid();
            startActivity(new Intent(this, ChuangguanInfoActivity.class).putExtra("id", relationid));
        } else {
            BananBean bananBean = gifdongtu.get(position);
            if (bananBean.getUrl() != null && !bananBean.getUrl().equals("")) {
                Bundle bundle = new Bundle();
                // A null title, icon or summary is sent as "", so the web screen always receives
                // strings.
                bundle.putString("title", bananBean.getTitle() == null ? "" : bananBean.getTitle());
                bundle.putString("h5url", bananBean.getUrl());
                bundle.putString("imageurl", bananBean.getIco() == null ? "" : bananBean.getIco());
                bundle.putString("summary", bananBean.getSummary() == null ? "" : bananBean.getSummary());
                startActivity(new Intent(this, WebInfoActivity2.class).putExtras(bundle));
            }
        }
    }
}
