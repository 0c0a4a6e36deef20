/*
 * Shows a filterable, paged list of one of three kinds of records, chosen by mParam1 "1", "2" or
 * "3", using a tab row of type names, a ShaiXuanViewFragment filter panel and a ListFragment that
 * loads the results. Tab picks and panel filters both end in initList. initList builds a request
 * map from the RssWhere filter, the stored MapParam and the paging keys, picks an endpoint, signs
 * it with SignUtils.md5sing and hands it to initlayout. initList also keeps the map, type and
 * unsigned URL in mmap, mtype and murl, so initdata and nextdata can sign them again for page one
 * or the next page. The ListFragment is created once and reused for every later request.
 */
package com.obsalin.app.stadiumslease.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalin.app.net.Constant;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.SignUtils;
import com.obsalin.app.stadiumslease.R;

import java.util.Map;

public class ShaiXuanListFragment extends Fragment implements ShaiXuanViewFragment.OnFragmentInteractionListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_LAYOUTID = "layoutid";

    private String mParam1;
    /**
     * Layout id passed on to ListFragment; 0 means the factory without a layout id is used.
     */
    int layoutid = 0;
    /**
     * Filter state kept across tab changes and replaced by each ShuaiXuan(RssWhere) call.
     */
    RssWhere rssWhere = new RssWhere();
    private OnFragmentInteractionListener mListener;
    @BindView(R.id.shaixuanlist_tab)
    TabLayout tableLayout;
    /**
     * Index of the selected tab; 0 means no type filter, and any other value n filters on type n -
     * 1.
     */
    int typeid;
    /**
     * Page number sent with each request; initList and initdata reset it to 1 and nextdata raises
     * it.
     */
    int curpage=1;
    public int pagesize=10;
private UpLoddingListen upLoddingListen;

    public void setUpLoddingListen(UpLoddingListen upLoddingListen){
    this.upLoddingListen=upLoddingListen;
}
    public ShaiXuanListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ShaiXuanListFragment.
     */
    public static ShaiXuanListFragment newInstance(String param1,int param2) {
        ShaiXuanListFragment fragment = new ShaiXuanListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        // param2 is stored as the starting typeid, the index of the tab selected first.
        args.putInt(ARG_PARAM2,param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Puts mParam1 "1", typeid 0 and the layoutid in the arguments, so a fragment the system
     * rebuilds through the empty constructor gets them back in onCreate.
     */
    public static ShaiXuanListFragment newInstanceChangguan(int layoutid){
        ShaiXuanListFragment fragment = newInstance("1",0);
    fragment.getArguments().putInt(ARG_LAYOUTID,layoutid);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            typeid=getArguments().getInt(ARG_PARAM2);
            // ARG_LAYOUTID is only put by newInstanceChangguan; getInt returns 0 when it is
            // absent, which selects the default list layout.
            layoutid=getArguments().getInt(ARG_LAYOUTID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_sai_xuan_list, container, false);
        ButterKnife.bind(this,view);
        // Each string array holds the tab names for one kind of list, in tab index order.
        String[] strings=null;
        if(mParam1!=null){
            if(mParam1.equals("1")){
                strings= getResources().getStringArray(R.array.changguan_type);
            }else if(mParam1.equals("2")){
                strings= getResources().getStringArray(R.array.activity_type);
            }else  if(mParam1.equals("3")){
                strings=getResources().getStringArray(R.array.live_type);
            }
        }
        addTab(strings);
        // For a starting typeid of 3 the query gets typeid {likeall~2}; this first query uses a
        // fresh RssWhere rather than the rssWhere field, so later tab picks do not carry it.
        if(typeid!=0){
            initList(new RssWhere().putParam("typeid","{likeall~" + (typeid - 1) + "}"));
        }else{
            initList(null);
        }

        return view;
    }
    void addTab(String[] s){
        // Puts the filter panel under tag "shaixuan2" + mParam1, with this fragment as its
        // listener so its choices come back through ShuaiXuan. Replace drops a panel the system
        // restored there, which has no listener.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.shaixuanlist_saixuanlayout,
                ShaiXuanViewFragment.newInstance(Integer.parseInt(mParam1),ShaiXuanListFragment.this),"shaixuan2"+ mParam1).commit();

        // Each tab is tagged with its index, which onTabSelected parses back into typeid; the tab
        // at typeid is added as selected.
        for(int i=0;i<s.length;i++){
            TabLayout.Tab tab= tableLayout.newTab();
            tab.setContentDescription(s[i]);
            tab.setTag(i);
            if(i!=typeid){
                tableLayout.addTab(tab.setText(s[i]));
            }else{
                tableLayout.addTab(tab.setText(s[i]),true);
            }
        }
        tableLayout.setTabGravity(Gravity.CENTER);
        tableLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The indicator and the selected text share one color, and unselected text uses the other.
        tableLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffb03035"));
        tableLayout.setTabTextColors(Color.parseColor("#FF757575"),Color.parseColor("#ffb03035"));
        tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Changing tabs only rewrites or removes typeid in the shared rssWhere, so
                // conditions set through ShuaiXuan stay in the query.
                typeid=Integer.parseInt(tab.getTag().toString());
            if(typeid!=0){
                initList(rssWhere.putParam("typeid","{likeall~" + (typeid - 1) + "}"));
            }else{
                // Tab 0 stands for all types, so the typeid condition is taken out.
                initList(rssWhere.removeParam("typeid"));
            }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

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

    MapParam mapParam;

    @Override
    public void ShuaiXuan(RssWhere rssWhere) {
        // A fresh RssWhere copies the panel's conditions, which drops those from an earlier filter
        // choice, and the current tab's typeid is then added back.
        this.rssWhere=new RssWhere();
        this.rssWhere.putParam(rssWhere);
        if(typeid!=0){
            this.rssWhere.putParam("typeid","{likeall~" + (typeid - 1) + "}");
        }
        initList(this.rssWhere);
    }

    @Override
    public void ShuaiXuan(MapParam mapParam) {
        // Only stores the map; the next initList merges its entries into the request, and this
        // method does not trigger one.
        this.mapParam=mapParam;
    }

    @Override
    public void onResume() {
        // Selects the tab at typeid 100 ms later, once the tabs are in place; this can fire
        // onTabSelected and reload the list.
        tableLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                tableLayout.getTabAt(typeid).select();
            }
        },100);

        super.onResume();
    }
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    ListFragment listFragment;
    Map<String, String> mmap;
   int mtype;
    String murl="";
    /**
     * Needs initList to have run first, since it sets mmap, mtype and murl; resets to page one and
     * signs murl again with the updated paging keys.
     */
    public void initdata(){
        curpage=1;
        mmap.put("pagesize",""+pagesize);
        mmap.put("curpage",""+curpage);
        // Any signtoken entry is taken out so it is not part of the map passed to the new
        // signature.
        mmap.remove("signtoken");
        initlayout(mtype,SignUtils.md5sing(murl,mmap));
    }
    public void nextdata(){
        // Moves one page on; with curpage above 1, initlayout tells the ListFragment to add the
        // results to the current list.
        curpage++;
        mmap.put("pagesize",""+pagesize);
        mmap.put("curpage",""+curpage);
        mmap.remove("signtoken");
        initlayout(mtype,SignUtils.md5sing(murl,mmap));
    }
    void initList(RssWhere rssWhere) {
        int type=0;
        // The map starts with a key "1" set through MapParam; stored MapParam entries from the
        // filter panel are copied over it and may add sortkey or getdistance.
        Map<String, String> map=new MapParam().putParam("1",1).getMap();
        String url = "";
        if (rssWhere == null) {
            rssWhere = new RssWhere();
        }
        if (this.mapParam != null) {
            for (String s : this.mapParam.getMap().keySet()) {
                map.put(s, this.mapParam.getMap().get(s));
            }
        }
        // Each new query starts at page one, so the list replaces its contents.
        curpage=1;
        int t = Integer.parseInt(mParam1);
        switch (t) {
            //数据列表
            case 1:
                type=1;
                // state is put into the given RssWhere itself, which for tab and filter calls is
                // the rssWhere field.
                rssWhere.putParam("state", "1");
                url = "http://sys.stadiums.example/api/table/asc/stadium";

                map.put("rsswhere", rssWhere.getRsswhere());
                map.put("pagesize",""+pagesize);
                map.put("curpage",""+curpage);
                break;
            case 2:
                type=2;
                rssWhere.putParam("state", "{or~1~2~3}");
                url = "http://sys.stadiums.example/api/table/desc/activity";
                map.put("rsswhere", rssWhere.getRsswhere());
                map.put("pagesize",""+pagesize);
                map.put("curpage",""+curpage);
                break;
            case 3:
               type=3;
                rssWhere.putParam("state", "{or~1~2~3}");
                map.put("rsswhere", rssWhere.getRsswhere());
                url = "http://sys.stadiums.example/api/local/getcontest/contest";
                map.put("pagesize",""+pagesize);
                map.put("curpage",""+curpage);
                // loginmyid is only sent for the third kind, and only when Constant.MyID is set.
                if(!TextUtils.isEmpty(Constant.MyID))
                map.put("loginmyid",Constant.MyID);
                break;
            default:
                // Other kinds send no request and leave mmap, mtype and murl unchanged.
                return;
        }
        // sorted or distance queries are served by a different endpoint
        if (map.get("sortkey") != null && !map.get("sortkey").equals("")) {
            // For kind 1, .../api/table/asc/stadium becomes .../api/table/list/stadium; the kind 3
            // URL has no /desc/ segment, so it stays as is.
            if(t==1){
                url = url.replace("/asc/", "/list/");
            }else{
                url = url.replace("/desc/", "/list/");
            }
        }
        if (map.get("getdistance") != null && !map.get("getdistance").equals("")) {
            // When sortkey is also set, the /asc/ or /desc/ segment is already gone, so this
            // replace finds nothing and the list endpoint is kept.
            if(t==1){
                url = url.replace("/asc/", "/query/");
            }else{
                url = url.replace("/desc/", "/query/");
            }
        }

        // The unsigned URL and map are kept so paging can put in new curpage values and sign
        // again.
        mmap=map;
        mtype=type;
        murl=url;
        url = SignUtils.md5sing(url, map);
        initlayout(type,url);
    }
    private void initlayout( int type,String url) {
        boolean isnow=false;
        // The first call creates the ListFragment with the signed URL as its argument and puts it
        // in the frame under tag "shaixuan" + mParam1; isnow then skips initdata, since the new
        // fragment already has the URL.
        if (listFragment == null) {
            if (layoutid == 0) {
                listFragment=  ListFragment.newstance(type,url);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.saixuanlist_framelayout,listFragment
                , "shaixuan" + mParam1).commit();
            } else {
                listFragment=  ListFragment.newstance(type, layoutid,url);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.saixuanlist_framelayout,
                        listFragment
                        , "shaixuan" + mParam1).commit();
            }
            isnow=true;
        }
        // The listener is handed on every call, so the ListFragment has it whether it was just
        // created or reused.
        if(upLoddingListen!=null){
            listFragment.setUpLoddingListen(upLoddingListen);
        }
        // Page 1 replaces the list contents, and later pages are added to it.
        listFragment.setIsAddList(curpage!=1);
        if(!isnow)
         listFragment.initdata(url);
    }

}
