/*
 * Shows a booking screen for one venue. On creation it reads the venue id and type id from its
 * arguments, sets today's date with an 8:00 one-hour slot, and fetches that venue's courts into a
 * three-column grid. Each court the grid reports is added to a four-column list of chosen courts.
 * Picking a date or a time recomputes the slot and fetches the courts again. Submitting checks
 * that the slot has not started, that a court is chosen and that a user id is set, then packs the
 * courts and the slot into an order, opens the order screen and finishes the host activity.
 */
package com.obsalin.app.stadiumslease.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.cg.ChangDIOreder;
import com.obsalin.app.net.cg.ChuangDIINFo;
import com.obsalin.app.net.cg.NetCDData;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.LoginActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.ChangGuanDindanActivity;
import com.obsalin.app.stadiumslease.adapter.SelectListAdapter;
import com.obsalin.app.stadiumslease.adapter.YIXuanListAdapter;
import com.obsalin.app.stadiumslease.base.BaseFramgment;
import com.obsalin.app.stadiumslease.utils.DateListener;
import com.obsalin.app.stadiumslease.utils.DateUtil;
import com.obsalin.app.stadiumslease.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class YuDingInfoFragment extends BaseFramgment {

    /**
     * The first key carries the venue id read into id and the second the type id read into typeid;
     * both later go into the court query filter.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.yudingfragment_yixuan)
    RecyclerView yixuanrecycler;
    @BindView(R.id.yudingfragment_xuanze)
    RecyclerView xuanzerecycler;
    @BindView(R.id.yudingchanguan_selectcd)
    View selectcdview;
    @BindView(R.id.yudingchanguan_yiyuanlayout)
    View yiselectcdview;
    @BindView(R.id.yudingchanguan_rilitext)
    TextView rilitext;
    @BindView(R.id.yudingchanguan_timetext)
    TextView timetext;
    private String id;
    private String typeid;
    /**
     * Set on submit from the first chosen court's price, and passed to the order screen as "1" or
     * "0".
     */
    boolean isfree;
    private OnFragmentInteractionListener mListener;
    YIXuanListAdapter yiXuanListAdapter;
    SelectListAdapter selectListAdapter;

    public YuDingInfoFragment() {}


    /**
     * Callers should create the fragment through this factory so onCreate can read id and typeid
     * back; without arguments both stay null.
     */
    public static YuDingInfoFragment newInstance(String param1, String param2) {
        YuDingInfoFragment fragment = new YuDingInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString(ARG_PARAM1);
            typeid = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       View v=inflater.inflate(R.layout.fragment_yu_ding_info, container, false);
         // Binding must come first because initRecyclerView and initView use the bound views.
         // initRecyclerView must run before initView, since the court fetch that initView starts
         // fills selectListAdapter.
         ButterKnife.bind(this,v);
        initRecyclerView();
         initView();
        return v;
    }

    @Override
    public void initData() {

    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),3);
        xuanzerecycler.setLayoutManager(gridLayoutManager);
        selectListAdapter=new SelectListAdapter();
        xuanzerecycler.setAdapter(selectListAdapter);
        yiXuanListAdapter=new YIXuanListAdapter();
        // Removing an entry from the chosen list calls remove on the grid's adapter with that same
        // index, so both lists are addressed by one position.
        yiXuanListAdapter.setYiXuanListen(new YIXuanListAdapter.YiXuanListen() {
            @Override
            public void onclickCall(int index) {
                selectListAdapter.remove(index);
            }
        });
        yixuanrecycler.setAdapter(yiXuanListAdapter);
        yixuanrecycler.setLayoutManager(new GridLayoutManager(getContext(),4));
        // Each court the grid reports through change is appended to the chosen list.
        selectListAdapter.setSelectListense(new SelectListAdapter.SelectListense() {
            @Override
            public void change(ChuangDIINFo data) {
                yiXuanListAdapter.addmDatas(data);
            }
        });
    }
    /**
     * mhh holds the start time as text such as "8:00", mMM the length in whole hours as text, and
     * selectitem the date as yyyy-MM-dd; startfind reads all three.
     */
    String mhh;
    String mMM;
    String selectitem;
    void initView(){
         // Defaults to today at 8:00 for one hour, then runs the first court query.
         selectitem = Utils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
        rilitext.setText(selectitem);
        mhh="8:00";
        mMM="1";
     startfind(mhh,mMM);
    }

    /**
     * 点击事件
     * @param v
     */
    @OnClick({R.id.yudingchanguan_rili,R.id.yixuanchangdi_tijiao,R.id.yudingchanguan_timer})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.yudingchanguan_rili:
                //选择日期
                DateUtil.setYearDate(getActivity(), new DateListener() {
                    @Override
                    public void setYearDate(String y, String month, String d) {
                        selectitem = y + "-" + month + "-" + d;
                        startfind(mhh,mMM);
                        rilitext.setText(selectitem);
                    }

                    @Override
                    public void setHHMM(String hh, String MM) {
                    }
                });
                break;

            case R.id.yudingchanguan_timer:
                //选择预约时间
                DateUtil.setSelectTimes(6, 22, getActivity(), new DateListener() {
                    @Override
                    public void setYearDate(String year, String month, String day) {

                    }

                    @Override
                    public void setHHMM(String hh, String MM) {
                        mhh = hh;
                        mMM = MM;
                        startfind(mhh,mMM);
                    }
                });
                break;
            case R.id.yixuanchangdi_tijiao://提交订单
                // starttime is in epoch milliseconds from startfind, so a slot whose start has
                // already passed is refused.
                if(starttime<System.currentTimeMillis()){
                    ToastUtil.toastText("已超时，请重新选择预定时间");
                    return;
                }
               if(yiXuanListAdapter.getList()==null||yiXuanListAdapter.getList().size()==0) {
                   ToastUtil.toastText("请选择场地");
                  return;
               }

                // With no user id the login screen opens and submission stops, leaving the chosen
                // courts in place.
                if (Constant.MyID == null || Constant.MyID.equals("")) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    ToastUtil.toastText("请您先登录");
                    return;
                }

                // Only the first chosen court's price decides isfree: a null, empty, "0" or "0.00"
                // price counts as free.
                String pices=yiXuanListAdapter.getList().get(0).getPices();
                if (pices == null || pices.equals("") || pices.equals("0") || pices.equals("0.00")) {
                    isfree = true;
                } else {
                    isfree = false;
                }
                creatapply();
                break;

        }
    }
    /**
     * Shows the loading alert before building the order and leaving this screen.
     */
    void creatapply(){
        startAlert();

        creatDindan();
    }

    /**
     * 生成订单
     */
    void creatDindan(){
        // Each chosen court becomes an order entry with its id, name and price, and a null price
        // is sent as "0". The start and end values are the strings startfind produced.
        Bundle mbundle=new Bundle();
        mbundle.putString("isfree",isfree?"1":"0");
        ChangDIOreder mChangDIOreder=new ChangDIOreder();
        mChangDIOreder.setCgid(id);
        List<ChangDIOreder.ChangDiInfo> newlist=new ArrayList<>();
        for( int i=0;i< yiXuanListAdapter.getList().size();i++){
            ChangDIOreder.ChangDiInfo newinfo=new ChangDIOreder.ChangDiInfo();
            newinfo.setId(yiXuanListAdapter.getList().get(i).getId());
            newinfo.setTitle(yiXuanListAdapter.getList().get(i).getCdname());
            newinfo.setPrices(yiXuanListAdapter.getList().get(i).getPices()==null?"0": yiXuanListAdapter.getList().get(i).getPices());
            newlist.add(newinfo);
        }
        mChangDIOreder.setIds(newlist);
        mChangDIOreder.setStartdt(m_stattime);
        mChangDIOreder.setEnddt(m_stoptime);
        mChangDIOreder.setTypeid(typeid);
        mbundle.putSerializable("orderinfo",mChangDIOreder);
        startActivity(new Intent(getActivity(),ChangGuanDindanActivity.class).putExtras(mbundle));
        // Because the host activity finishes, going back from the order screen does not return
        // here.
        getActivity().finish();
    }
    long starttime;
    String m_stattime;
    String m_stoptime;

    /**
     * 开始查找
     * @param hh
     * @param MM
     */
    void startfind(String hh, String MM){


        // Example: with hh "8:00" and MM "2", starttitme is "8" and endtime is "10", the label
        // reads "8:00-10:00" and the end is parsed from the date plus " 10:00". With MM "1",
        // endtime "9" is padded to "09".
        starttime= Utils.getStringToDate(selectitem+" "+hh,"yyyy-MM-dd HH:mm");
        String starttitme=hh.split("\\:")[0];
        String endtime=(Integer.parseInt(starttitme)+Integer.parseInt(MM))+"";
        if(endtime.length()==1){
            endtime="0"+endtime;
        }
        timetext.setText(hh+"-"+endtime+":00");
        long endtimelong= Utils.getStringToDate(selectitem+" "+endtime+":00", "yyyy-MM-dd HH:mm");

        // For a 13-digit millisecond value the first ten digits equal the whole seconds, so these
        // strings hold epoch seconds.
        m_stattime= (starttime+"").substring(0,10);
         m_stoptime=(endtimelong+"").substring(0,10);
        netChuangdi(m_stattime,m_stoptime);
    }


    /**
     * Shows the loading alert, reloads the court list and reveals both court panels.
     */
    void netChuangdi(String m_stattime, String m_stoptime){
        startAlert();
        netQuanbuChuangdi();
        yiselectcdview.setVisibility(View.VISIBLE);
        selectcdview.setVisibility(View.VISIBLE);
    }

    public void netQuanbuChuangdi(){
        // The filter is a JSON string built by concatenating id and typeid, so the courts returned
        // depend on the venue and the type.
        HttpConnect.get(new MapParam().putParam("rsswhere",
                "{\"relationid\":\""+id+"\",\"typeid\":\""+typeid+"\"}").getMap(),
                "http://backend.example/api/table/asc/stadium_changdi", NetCDData.class, new HttpCallback<NetCDData>() {
            @Override
            public void onSuccess(NetCDData data) {
                // An empty result shows a notice and leaves the grid's earlier data untouched. The
                // success path and the error path both dismiss the alert.
                if(data.getList().size()==0){
                    ToastUtil.toastText("暂无场地");
                    dissmAlert();
                    return;
                }
                    selectListAdapter.setmDatas(data.getList());
                dissmAlert();
            }

            @Override
            public void onError(String error) {
                dissmAlert();
            }
        });
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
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


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
