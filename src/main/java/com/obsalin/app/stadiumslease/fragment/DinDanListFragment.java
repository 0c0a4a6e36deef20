/*
 * Lists the current user's orders for one module by fetching them from the server and merging the
 * rows into one entry per order. The order type passed to newInstance becomes a state filter. The
 * module id comes from newInstance or, when the host DinDanJILvActivity has one, from that
 * activity. onCreateView binds the list, builds both adapters and starts netList. Module "11"
 * requests venue orders through the venue adapter, and any other value requests activity orders
 * through the activity adapter. The netZheng methods combine adjacent rows of the same order
 * before a list reaches an adapter.
 */
package com.obsalin.app.stadiumslease.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.act.ACTDInddanData;
import com.obsalin.app.net.act.ACTDinddanitem;
import com.obsalin.app.net.cg.CGDInddanData;
import com.obsalin.app.net.cg.CGDinddanitem;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.DinDanJILvActivity;
import com.obsalin.app.stadiumslease.adapter.DinDanJIlVCGListAdapter;
import com.obsalin.app.stadiumslease.adapter.mainlistadapter.DinDanJIlVACTListAdapter;
import com.obsalin.app.stadiumslease.base.BaseFramgment;
import com.obsalin.app.thirdpartyservice.pay.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DinDanListFragment extends BaseFramgment {
    private static final String ARG_PARAM1 = "param1";


    /**
     * The default is the venue module. newInstance overwrites it, and initData overwrites it again
     * whenever the host activity's moduleid is non-null.
     */
    String moduleid = "11";

    public static DinDanListFragment newInstance(int type,String moduleid) {
        DinDanListFragment fragment = new DinDanListFragment();
        Bundle args = new Bundle();
        // Stored on the field rather than in the Bundle. A fragment the system recreates through
        // the empty constructor therefore starts again from "11" unless the activity supplies a
        // module id.
        fragment.moduleid = moduleid;
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    private int type;
    private String state;

    public DinDanListFragment() {
        // Required empty public constructor
    }

    @BindView(R.id.dindanlistfragment_list)
    ListView mlistView;
    DinDanJIlVCGListAdapter dinDanJIlVCGListAdapter;
    DinDanJIlVACTListAdapter dinDanJIlVACTListAdapter;
    DinDanJIlVCGListAdapter dinDanJIlVListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
            // -1 means no filter: state stays null and netList sends no state parameter. Any other
            // type is sent as its decimal text, so 2 becomes "2".
            if (type == -1) {
                state = null;
            } else
                state = "" + type;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_din_dan_list, container, false);
        ButterKnife.bind(this, view);

        initView();
        initData();

        return view;
    }

    void initView() {
        // Both adapters are built up front, and netList picks one per module before the response
        // arrives.
        dinDanJIlVCGListAdapter = new DinDanJIlVCGListAdapter(getMainActivity());
        dinDanJIlVACTListAdapter = new DinDanJIlVACTListAdapter(getMainActivity());
        mlistView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // The scroll states are only logged.
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        Log.e("listScrollview", "滚动停");
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        Log.e("listScrollview", "手指滑动中");
                        break;
                    case SCROLL_STATE_FLING:
                        Log.e("listScrollview", "滚动中......");
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }


    public void onButtonPressed(Uri uri) {
        // Forwards only while a listener is set. onDetach clears it.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void initData() {
        // Casts the host to DinDanJILvActivity, so attaching this fragment to any other activity
        // throws ClassCastException here.
        if (getMainActivity() != null &&  ( (DinDanJILvActivity) getMainActivity()).moduleid != null)
         moduleid = ( (DinDanJILvActivity) getMainActivity()).moduleid;

        netList(moduleid);
    }


    void netList(String moduleid) {
        RssWhere where = new RssWhere()
                .putParam("moduleid", moduleid)
                .putParam("myid", Constant.MyID);
        // The filter always carries the module and the user id. State is added only when a
        // specific type was requested.
        if (state != null) {
            where.putParam("state", state);
        }


        // Exactly "11" selects venue orders, and every other id is treated as an activity module.
        if (moduleid.equals("11")) {
            // Each callback of both branches calls dissmAlert, so the alert ends on success and on
            // error alike.
            this.startAlert();
            // Setting the adapter before the request means the list shows that adapter's current
            // contents until setList replaces them.
            mlistView.setAdapter(dinDanJIlVCGListAdapter);
            Map<String, String> p = new MapParam()
                    .putParam("rsswhere", where.getRsswhere()).getMap();
            HttpConnect.get(p, "http://sys.venue-service.example/api/table/list/stadium_changdi_order_view", CGDInddanData.class, new HttpCallback<CGDInddanData>() {
                @Override
                public void onSuccess(CGDInddanData o) {


                    // Rows of one order are merged into one entry with all its venue titles before
                    // display.
                    dinDanJIlVCGListAdapter.setList(netZhengCGliList(o.getList()));
                    dissmAlert();
                }

                @Override
                public void onError(String msg) {

                    ToastUtil.toastText(msg);
                    dissmAlert();
                }
            });
        } else {
            this.startAlert();
            mlistView.setAdapter(dinDanJIlVACTListAdapter);
            Map<String, String> p = new MapParam()
                    .putParam("rsswhere", where.getRsswhere())
                    .putParam("pagesize", "100")
                    .getMap();
            HttpConnect.get(p, "http://sys.venue-service.example/api/table/list/activity_order_view", ACTDInddanData.class, new HttpCallback<ACTDInddanData>() {
                @Override
                public void onSuccess(ACTDInddanData o) {
                    dinDanJIlVACTListAdapter.setList(netZhengACTliList(o.getList()));
                    dissmAlert();
                }

                @Override
                public void onError(String msg) {
                    // On failure this branch only closes the alert. The venue branch also shows
                    // the message as a toast.
                    dissmAlert();
                }
            });
        }

    }


    //场馆订单列表整理：同一订单的多个场地合并为一条
    List<CGDinddanitem> netZhengCGliList(List<CGDinddanitem> items) {
        // Merges consecutive rows with the same orderid into one entry and joins their venue
        // titles. Rows of one order must be adjacent, or each run becomes a separate entry. Input
        // items are modified in place. Example: (A,"X"),(A,"Y"),(B,"Z") gives two entries, and A's
        // changdis becomes "X Y".
        String orderid = "";
        List<CGDinddanitem> datas = new ArrayList<>();
        for (CGDinddanitem c : items) {
            if (orderid.equals(c.getOrderid())) {
                datas.get(datas.size() - 1).setChangdis(datas.get(datas.size() - 1).getChangdis() + " " + c.getTitle());
                continue;
            }
            c.setChangdis(c.getTitle());
            datas.add(c);
            orderid = c.getOrderid();

        }
        return datas;
    }

//活动列表整理
    List<ACTDinddanitem> netZhengACTliList(List<ACTDinddanitem> items) {
        // Each row is one participant. Rows with the same orderid in a row merge into the first
        // row's item, adding "name,sex,age岁" to baomingxinxi. Example: three adjacent rows for
        // order A give one item with three entries, so ACTPinglun shows 3.
        String orderid = "";
        List<ACTDinddanitem> datas = new ArrayList<>();
        for (ACTDinddanitem c : items) {
            if (orderid.equals(c.getOrderid())) {
                datas.get(datas.size() - 1).getBaomingxinxi().add(c.getRealname()+","+c.getSex() + ","+ c.getAge()+"岁");

                continue;
            }
            List<String> liststring = new ArrayList<>();
            liststring.add(c.getRealname()+","+c.getSex() + ","+ c.getAge()+"岁");
            // Each order gets this display string only once, on its first row, because later rows
            // merge into it and are skipped.
            c.setActivitytiem(TimeUtils.formatYearMonthDay(c.getStartdt()) + "_" + TimeUtils.getMonthDay(c.getEnddt()));
            c.setBaomingxinxi(liststring);

            // The null check runs first, so equals is never called on null. Null, empty and "0.00"
            // become "0", and every other total is kept as it is.
            if (c.getTotalprice() == null || c.getTotalprice().equals("0.00") || c.getTotalprice().equals("") ) {
                c.setTotalprice("0");
            }
            datas.add( c);
            orderid = c.getOrderid();

        }
        return datas;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
