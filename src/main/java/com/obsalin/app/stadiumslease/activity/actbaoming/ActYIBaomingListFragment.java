/*
 * Shows one page of rows from the activity_order_view2 list in a ListView. The page size and
 * relation id come from the arguments bundle. The page number comes from the factory that built
 * the fragment. onCreateView starts the request and then creates the adapter, and the success
 * callback hands the returned rows to that adapter.
 */
package com.obsalin.app.stadiumslease.activity.actbaoming;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.act.ActYibaomingData;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.adapter.YiBaomingAdapter;

public class ActYIBaomingListFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String pagesize;
    private String id;

    /**
     * Defaults to 1, and only the three-argument factory changes it. It is a plain field rather
     * than part of the arguments bundle, so a fragment the system rebuilds from its arguments
     * starts again at page 1.
     */
    private int curpage=1;

    public ActYIBaomingListFragment() {
        // Required empty public constructor
    }

    /**
     * param1 becomes the page size and param2 the relation id, as read back in onCreate.
     */
    public static ActYIBaomingListFragment newInstance(String param1, String param2) {
        ActYIBaomingListFragment fragment = new ActYIBaomingListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    public static ActYIBaomingListFragment newInstance(int curpage,String param1, String param2) {
        ActYIBaomingListFragment fragment = new ActYIBaomingListFragment();
        fragment.curpage = curpage;
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both pagesize and id stay null.
        if (getArguments() != null) {
            pagesize = getArguments().getString(ARG_PARAM1);
            id = getArguments().getString(ARG_PARAM2);
        }
    }


    YiBaomingAdapter yiBaomingAdapter;

    @BindView(R.id.actyibominglistfrg_list)
    ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_act_yibaoming_list, container, false);
        ButterKnife.bind(this,view);
        // The request is started before initListView creates yiBaomingAdapter, which the success
        // callback writes to.
        netData();
        initListView();
        return view;
    }


    /**
     * Builds the query from an rsswhere filter on relationid equal to id, plus pagesize and
     * curpage as strings, for example "10" and "2".
     */
    void netData(){
        MapParam mapParam = new MapParam();
        RssWhere rssWhere = new RssWhere();
        rssWhere.putParam("relationid",id);
        mapParam.putParam("rsswhere",rssWhere.getRsswhere());
        mapParam.putParam("pagesize",pagesize+"");
        mapParam.putParam("curpage",curpage+"");

        HttpConnect.get(mapParam.getMap()
                , "http://api.venue-booking.example/api/table/list/activity_order_view2", ActYibaomingData.class, new HttpCallback<ActYibaomingData>() {
                    @Override
                    public void onSuccess(ActYibaomingData data) {
                        // Replaces the adapter's rows with the returned list instead of appending
                        // to it.
                        yiBaomingAdapter.setList(data.getList());
                    }

                    @Override
                    public void onError(String message) {
                        // A failure only shows a toast, and the list keeps whatever it showed
                        // before.
                        ToastUtil.toastText("访问服务器错误");
                    }
                });
    }

    void initListView(){
        yiBaomingAdapter = new YiBaomingAdapter(getActivity());
        listView.setAdapter(yiBaomingAdapter);
    }


}
