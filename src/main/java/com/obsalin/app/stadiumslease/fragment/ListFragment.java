/*
 * Shows one of three server lists in a RecyclerView: venue rows for type 1, activity rows for type
 * 2 and live rows for type 3. The type is written by a factory and kept across rebuilds by
 * onSaveInstanceState. onCreateView binds the view, and initrecyclerView installs the matching
 * adapter and starts the first load; initdata swaps in a new url and loads again. A load goes
 * through HttpConnect.get, appends to or replaces the stored list according to isAddlist, may sort
 * it by distance, passes it to the adapter and closes the alert. Success and failure both call
 * stoploadding, so a host can end its own loading state.
 */
package com.obsalin.app.stadiumslease.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.act.ACTData;
import com.obsalin.app.net.act.ActivityInfo;
import com.obsalin.app.net.cg.CGData;
import com.obsalin.app.net.cg.ChuangGuaninfo;
import com.obsalin.app.net.cg.LIVEData;
import com.obsalin.app.net.cg.LiveInfo;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.ActicityInfoActivity;
import com.obsalin.app.stadiumslease.base.BaseFramgment;
import com.obsalin.app.stadiumslease.cgactlivelistadapter.ActivityDataAdapter;
import com.obsalin.app.stadiumslease.cgactlivelistadapter.ChuangguanDataAdapter;
import com.obsalin.app.stadiumslease.cgactlivelistadapter.LiveDataAdapter;
import com.obsalin.app.stadiumslease.cgactlivelistadapter.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ListFragment extends BaseFramgment {
    @BindView(R.id.listfragment_list)
    RecyclerView recyclerView;
    /**
     * Selects the list kind: 1 venues, 2 activities, 3 live; any other value leaves the
     * RecyclerView with only a layout manager and starts no load.
     */
    private int type = 0;
    /**
     * When true, tapping an activity row opens the details with getRelationid instead of getId.
     */
    private boolean istuijian = false;
    /**
     * Rows currently held for each list kind, each paired with its adapter; a successful load
     * replaces or extends the list of the active kind.
     */
    List<ChuangGuaninfo> mchuangGuaninfos;
    ChuangguanDataAdapter mchangguanDataListAdapter;
    List<ActivityInfo> mactivityInfoList;
    ActivityDataAdapter mactivityListAdapter;
    List<LiveInfo> mliveInfos;
    LiveDataAdapter mliveDataAdapter;
    List<ActivityInfo> activityInfos;
    /**
     * Endpoint of the next load. The initXxx(String) overloads and initdata overwrite it, and the
     * substring "getdistance" in it turns on distance sorting of fetched rows.
     */
    private String url;
    /**
     * Optional host listener, told through stoploadding when a load finishes, whether it succeeded
     * or failed.
     */
    private UpLoddingListen upLoddingListen;

    public ListFragment() {
    }

    /**
     * Does nothing when no listener has been set.
     */
    public void stoploadding() {
        if (upLoddingListen != null) {
            upLoddingListen.upladdingfinish();
        }
    }


    public void setUpLoddingListen(UpLoddingListen upLoddingListen) {
        this.upLoddingListen = upLoddingListen;
    }

    /**
     * When true, each successful load appends to the rows already held, for paging; when false, it
     * replaces them.
     */
    boolean isAddlist = false;

    public void setIsAddList(boolean isAddList) {
        this.isAddlist = isAddList;

    }

    @Override
    public void initData() {

    }

    public void refresh() {
    }

    /**
     * The factories write straight into fields instead of an arguments Bundle; onSaveInstanceState
     * keeps type, url, layoutid and istuijian for the instance the system rebuilds through the
     * empty constructor.
     */
    public static ListFragment newstance(int type, String url) {
        ListFragment listFragment = new ListFragment();
        listFragment.type = type;
        listFragment.url = url;
        return listFragment;
    }

    /**
     * Layout id handed to ChuangguanDataAdapter for venue lists; it stays 0 unless the factory
     * taking layoutid is used or saved state restores it.
     */
    int layoutid = 0;

    public static ListFragment newstance(int type, int layoutid, String url) {
        ListFragment listFragment = new ListFragment();
        listFragment.type = type;
        listFragment.url = url;
        listFragment.layoutid=layoutid;
        return listFragment;
    }

    public static ListFragment newstance(int type, boolean istuijian, String url) {
        ListFragment listFragment = new ListFragment();
        listFragment.type = type;
        listFragment.url = url;
        listFragment.istuijian = istuijian;
        return listFragment;
    }

    /**
     * Supplies activity rows directly instead of a url; with type 2, initActList shows them at
     * once and, since url stays null, sends no request.
     */
    public static ListFragment newstance(int type, boolean istuijian, List<ActivityInfo> activityInfos) {
        ListFragment listFragment = new ListFragment();
        listFragment.type = type;
        listFragment.mactivityInfoList = activityInfos;
        listFragment.istuijian = istuijian;
        return listFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a rebuild after saved state carries a Bundle; a fresh instance keeps the values its
        // factory wrote.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
            url = savedInstanceState.getString("url");
            layoutid = savedInstanceState.getInt("layoutid");
            istuijian = savedInstanceState.getBoolean("istuijian");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
        outState.putString("url", url);
        outState.putInt("layoutid", layoutid);
        outState.putBoolean("istuijian", istuijian);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // Binding must come before initrecyclerView, which uses the bound recyclerView.
        ButterKnife.bind(this, view);
        initrecyclerView();
        return view;
    }

    /**
     * Installs a vertical layout manager, then builds the adapter for the type and starts the
     * first load. For type 3 the load is started before the adapter exists, and the adapter's
     * zanzan callback reloads the whole live list.
     */
    void initrecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        if (type == 1) {
                mchangguanDataListAdapter = new ChuangguanDataAdapter(getActivity(),layoutid);
            recyclerView.setAdapter(mchangguanDataListAdapter);
            initCGList();
        } else if (type == 2) {
            mactivityListAdapter = new ActivityDataAdapter(getActivity());
            recyclerView.setAdapter(mactivityListAdapter);
            initActList();

        } else if (type == 3) {
            initliveList();
            mliveDataAdapter = new LiveDataAdapter(getActivity());
            mliveDataAdapter.zanListenner = new LiveDataAdapter.ZanListenner() {
                @Override
                public void zanzan() {
                    initliveList();
                }
            };
            // The item decoration is added only for the live list.
            recyclerView.addItemDecoration(new MyItemDecoration());
            recyclerView.setAdapter(mliveDataAdapter);

        }

    }

    /**
     * Stores the new url through the type's overload and reloads; a type outside 1 to 3 does
     * nothing.
     */
    public void initdata(String url) {
        if (type == 1) {
            initCGList(url);
        } else if (type == 2) {
            initActList(url);
        } else if (type == 3) {
            initliveList(url);
        }
    }

    // Sorts in place by distance, nearest first
    List<ActivityInfo> actdistances(List<ActivityInfo> activityInfos) {
        // Bubble sort on getGetdistance: each outer pass carries the largest remaining distance to
        // the end, so distances 5, 2, 9 become 2, 5, 9 after the first pass's single swap. The
        // list must not be null; empty or one-element lists skip the loops, since size() - 1 is at
        // most 0, and the same list object is returned.
        for (int i = 0; i < activityInfos.size() - 1; i++) {
            for (int j = 0; j < activityInfos.size() - 1 - i; j++) {
                if (activityInfos.get(j).getGetdistance() > activityInfos.get(j + 1).getGetdistance()) {
                    ActivityInfo activityInfo = activityInfos.get(j);
                    activityInfos.set(j, activityInfos.get(j + 1));
                    activityInfos.set(j + 1, activityInfo);
                }
            }
        }
        return activityInfos;
    }
    public void initActList(String url) {
        this.url = url;
        initActList();
    }

    /**
     * Shows any preset activity rows at once and dismisses the alert, then loads from url only
     * when it is neither null nor empty.
     */
    public void initActList() {
        recyclerView.setBackgroundColor(Color.parseColor("#fff6f6f6"));
        startAlert();
        if (mactivityInfoList != null) {
            mactivityListAdapter.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter must tag each row view with its ActivityInfo; the cast reads
                    // that tag to pick the id to open.
                    ActivityInfo activityInfo = (ActivityInfo) view.getTag();
                    String id = istuijian ? activityInfo.getRelationid() : activityInfo.getId();
                    getActivity().startActivity(new Intent(getActivity(), ActicityInfoActivity.class).putExtra("id", id));

                }
            });
            mactivityListAdapter.setData(mactivityInfoList);
            dissmAlert();
        }
        if (url != null&&!url.equals("")) {
            HttpConnect.get(url, ACTData.class, new HttpCallback<ACTData>() {
                @Override
                public void onSuccess(ACTData data) {
                    // Ends the host's loading state before the rows are processed.
                    stoploadding();
                    List<ActivityInfo> activityInfos = data.getList();
                    // The incoming page is sorted here only when the url asks for distance.
                    if (ListFragment.this.url.contains("getdistance")) {
                        activityInfos = actdistances(activityInfos);
                    }
                    // Paging mode: the first appended page creates the list, and later pages are
                    // added after it.
                    if (isAddlist) {
                        if (mactivityInfoList == null) {
                            mactivityInfoList = new ArrayList<>();
                        }
                        mactivityInfoList.addAll(activityInfos);
                    } else {
                        if (ListFragment.this.mactivityInfoList != null) {
                            ListFragment.this.mactivityInfoList.clear();

                        }else {

                            ListFragment.this.mactivityInfoList=new ArrayList<>();
                        }
                            // In replace mode the field ends up referring to the response's own
                            // list.
                            ListFragment.this.mactivityInfoList = activityInfos;

                    }
                    // The whole stored list is then sorted by distance on every success, whatever
                    // the url, so appended pages merge into distance order instead of page order.
                    mactivityInfoList = actdistances(mactivityInfoList);
                    mactivityListAdapter.setData(mactivityInfoList);
                    // The click listener is set here as well, because a fragment built only with a
                    // url reaches the adapter through this path alone.
                    mactivityListAdapter.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityInfo activityInfo = (ActivityInfo) view.getTag();
                            String id = istuijian ? activityInfo.getRelationid() : activityInfo.getId();
                            getActivity().startActivity(new Intent(getActivity(), ActicityInfoActivity.class).putExtra("id", id));

                        }
                    });
                    dissmAlert();
                }

                @Override
                public void onError(String msg) {
                    ToastUtil.toastText(msg);
                    dissmAlert();
                    stoploadding();
                }


            });
        }


    }

    // Sorts in place by distance, nearest first
    List<ChuangGuaninfo> cgdistances(List<ChuangGuaninfo> chuangGuaninfos) {
        // Same bubble sort as for activities, applied to venue rows; it returns the list it was
        // given.
        for (int i = 0; i < chuangGuaninfos.size() - 1; i++) {
            for (int j = 0; j < chuangGuaninfos.size() - 1 - i; j++) {
                if (chuangGuaninfos.get(j).getGetdistance() > chuangGuaninfos.get(j + 1).getGetdistance()) {
                    ChuangGuaninfo chuangGuaninfo = chuangGuaninfos.get(j);
                    chuangGuaninfos.set(j, chuangGuaninfos.get(j + 1));
                    chuangGuaninfos.set(j + 1, chuangGuaninfo);
                }
            }
        }
        return chuangGuaninfos;
    }
    public void initCGList(String url) {
        this.url = url;
        initCGList();
    }

    /**
     * Loads venue rows from the current url field, setting the list background first as
     * initActList does.
     */
    public void initCGList() {
        recyclerView.setBackgroundColor(Color.parseColor("#fff6f6f6"));
        startAlert();
        HttpConnect.get(url, CGData.class, new HttpCallback<CGData>() {
            @Override
            public void onSuccess(CGData data) {
                List<ChuangGuaninfo> chuangGuaninfos = data.getList();
                // Appends in paging mode, creating the list on the first page; otherwise the
                // response list becomes the stored list.
                if (isAddlist) {
                    if (mchuangGuaninfos == null) {
                        mchuangGuaninfos = new ArrayList<>();
                    }
                    mchuangGuaninfos.addAll(chuangGuaninfos);
                } else {
                    if (mchuangGuaninfos != null) {
                        mchuangGuaninfos.clear();
                    }
                    mchuangGuaninfos = chuangGuaninfos;
                }
                // Venue rows are sorted only when the url asks for distance, and the sort then
                // covers the merged list, not just the new page.
                if (url.contains("getdistance")) {
                    mchuangGuaninfos = cgdistances(mchuangGuaninfos);
                    cgdistances(mchuangGuaninfos);
                }
                // The adapter gets the rows before the alert closes and the host is told the load
                // ended.
                mchangguanDataListAdapter.setData(mchuangGuaninfos);
                dissmAlert();
                ListFragment.this.stoploadding();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastText(msg);
                dissmAlert();
                ListFragment.this.stoploadding();
            }
        });
    }

    // Sorts in place by distance, nearest first
    List<LiveInfo> livedistances( List<LiveInfo>liveInfos){
        // Same bubble sort, applied to live rows.
        for (int i = 0; i < liveInfos.size() - 1; i++) {
            for (int j = 0; j < liveInfos.size() - 1 - i; j++) {
                if (liveInfos.get(j).getGetdistance() > liveInfos.get(j + 1).getGetdistance()) {
                    LiveInfo liveInfo = liveInfos.get(j);
                    liveInfos.set(j, liveInfos.get(j + 1));
                    liveInfos.set(j + 1, liveInfo);
                }
            }
        }
        return liveInfos;
    }
    void  initliveList(String url){
        this.url=url;
        initliveList();
    }

     /**
      * Loads live rows from the current url; it also runs from the adapter's zanzan callback and
      * then follows whatever isAddlist holds at that moment.
      */
     void initliveList() {
        startAlert();


            HttpConnect.get(url, LIVEData.class, new HttpCallback<LIVEData>() {
                @Override
                public void onSuccess(LIVEData data) {
                    stoploadding();
                    List<LiveInfo> liveInfos = data.getList();
                    if (url.contains("getdistance")) {
                        liveInfos = livedistances(liveInfos);
                    }
                    // The list is created before the branch so the first append has a target; in
                    // replace mode the response list then takes its place.
                    if (mliveInfos==null) {
                        mliveInfos = new ArrayList<>();
                    }
                        if (isAddlist) {

                            mliveInfos.addAll(liveInfos);
                        } else {
                            mliveInfos.clear();
                            mliveInfos = liveInfos;


                    }
                    // As with activities, the merged list is sorted by distance on every success,
                    // regardless of the url.
                    mliveInfos = livedistances(mliveInfos);
                    mliveDataAdapter.setData(mliveInfos);
                    // Logs the number of live rows after the merge.
                    Log.e("直播列表：", "" + mliveInfos.size());
                    dissmAlert();
                }

                @Override
                public void onError(String msg) {
                    ToastUtil.toastText(msg);
                    dissmAlert();
                    stoploadding();
                }
            });

    }
    private int pagenum = 1, pagesize = 15;

}
