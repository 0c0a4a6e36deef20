/*
 * Shows paged comments for a venue, activity or contest-reply list, chosen by the type and
 * relation id in the arguments, or loads a given url when built with newInstance(url). initList
 * picks the endpoint, signs the query through SignUtils.md5sing, fetches PinglUNData, groups
 * replies with huifudata, then replaces or appends adapter rows. curpage advances after each
 * non-empty page. Both the more text and a reply posted through the adapter callback call
 * initList; the reply path first resets curpage to 1. isclickloading makes the overridden
 * dissmAlert close the host's alert only for loads started by those two actions.
 */
package com.obsalin.app.stadiumslease.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.pinglun.PinglUNData;
import com.obsalin.app.net.pinglun.PinglunInfo;
import com.obsalin.app.net.pinglun.PinglunReply;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.SignUtils;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.adapter.PingjiaAdapter;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.base.BaseFramgment;

import java.util.ArrayList;
import java.util.List;

public class PingjiaFragment extends BaseFramgment {
    /**
     * Argument keys for the comment type and the related record id; the url factory uses the
     * literal key "url" instead.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.pingjia_list)
    ListView listView;
    PingjiaAdapter pingjiaAdapter;
    @BindView(R.id.pingjia_count)
    TextView pingjiacount;
    @BindView(R.id.pingjia_genduopingjia)
    TextView gengduopingjia;
    @BindView(R.id.pingjia_layout)
    View layout;
    /**
     * Types 1, 2 and 3 each pick an endpoint and a signed, paged query. Type 0, which the url
     * factory leaves in place, sends the given url unchanged and hides the count and the more
     * text.
     */
    private int type=0;
    private String id;


    private OnFragmentInteractionListener mListener;
    public static PingjiaFragment newInstance(int type, String id) {
        PingjiaFragment fragment = new PingjiaFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, id);
        fragment.setArguments(args);
        return fragment;

    }
    public static PingjiaFragment newInstance(String url) {
        PingjiaFragment fragment = new PingjiaFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;

    }
    RssWhere rssWhere;
    String url;
    /**
     * Set when a load starts from the more text or from a posted reply, so that only those loads
     * close the host's alert.
     */
    boolean isclickloading=false;
    public PingjiaFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rssWhere=new RssWhere();
        // The arguments survive the system rebuilding the fragment through its empty constructor.
        type=getArguments().getInt(ARG_PARAM1);
        // Keys the chosen factory did not write read as 0 or null, so the url factory leaves type
        // 0 and id null, and the type factory leaves url null.
        id=getArguments().getString(ARG_PARAM2);
        url=getArguments().getString("url");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.fragment_pingjia, container, false);

        ButterKnife.bind(this,v);
        pingjiaAdapter=new PingjiaAdapter(getActivity());
        listView.setAdapter(pingjiaAdapter);
        // The first load runs with isclickloading false and without startAlert, so its response
        // does not close the host's alert.
        initList();
        pingjiaAdapter.setPingLunHuiFuCallBack(new PingjiaAdapter.PingLunHuiFuCallBack() {
            @Override
            public void pinglunPush() {
                // Resetting to page 1 makes a non-empty response replace the rows, so the new
                // reply shows up in a reloaded first page.
                curpage=1;
                isclickloading=true;
                startAlert();
                initList();
            }
        });
        gengduopingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests the page after the last one received; its rows are appended.
                startAlert();
                isclickloading=true;
                initList();
            }
        });
        return v;
    }

    /**
     * curpage is the next page to request: it starts at 1 and grows by one after each non-empty
     * response, so after the first load the more text asks for page 2.
     */
    int pagesize=10,curpage=1;
    void initList(){
        if (type==1){//场馆
            url="http://sys.stadium-api.example/api/table/list/stadium_comment_view";

        }else if (type==2){//活动
            url="http://sys.stadium-api.example/api/table/list/activity_comment_view";

        }else if (type==3){
            url="http://sys.stadium-api.example/api/table/list/contest_comment_reply_view";
            // Contest replies also turn on the adapter's reply controls for this id.
            pingjiaAdapter.setVisiHuifu(true,id);


        }
        // Type 0 hides the count and the more text, removes the dividers and sends the url from
        // the arguments as it is.
        if (type==0){
            gengduopingjia.setVisibility(View.GONE);
            pingjiacount.setVisibility(View.GONE);
            listView.setDividerHeight(0);
        }else {
            // For types 1 to 3 the url was reset to the base endpoint above. Each call therefore
            // signs from that base, with a relationid filter, the page size and the current page,
            // and never from the last signed url.
            rssWhere=new RssWhere();
            rssWhere.putParam("relationid",id);
            url= SignUtils.md5sing(url,new MapParam()
                .putParam("rsswhere",rssWhere.getRsswhere())
                    .putParam("pagesize",pagesize+""  )
                    .putParam("curpage",curpage+"")
                    .getMap()
            );
        }
        HttpConnect.get(url, PinglUNData.class, new HttpCallback<PinglUNData>() {
            @Override
            public void onSuccess(PinglUNData data) {

                dissmAlert();
                // A "0" from getRowcount or an empty page counts as no results. Otherwise the same
                // value is shown in the count title.
                if (!data.getRowcount().equals("0")&&data.getList().size()!=0){
                    // While the adapter is empty, the page becomes its rows and the layout is
                    // shown, whatever curpage is.
                    if (pingjiaAdapter.getList().size()==0){
                        List<PinglunInfo> pinglunInfos=huifudata(data.getList());
                        pingjiaAdapter.setList(pinglunInfos);
                        layout.setVisibility(View.VISIBLE);
                    }else {

                        List<PinglunInfo> pinglunInfos=huifudata(data.getList());
                        dissmAlert();
                        // With rows present, page 1 (after a reply reset) replaces them, and later
                        // pages are appended.
                        if (curpage==1){
                            pingjiaAdapter.setList(pinglunInfos);
                        }else {
                            pingjiaAdapter.addList(pinglunInfos);
                        }

                    }
                    pingjiacount.setText("评价（"+data.getRowcount()+"）");
                    curpage=curpage+1;

                }else {
                    // An empty page only shows a toast when rows are already present; with nothing
                    // shown, the whole comment layout is hidden.
                    if (pingjiaAdapter.getList().size()!=0){
                        ToastUtil.toastText("暂无更多评论");
                    }else {
                        layout.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onError(String msg) {
                // Failures close the alert without changing curpage, so the next tap asks for the
                // same page again.
                dissmAlert();

            }
        });
    }

    @Override
    protected void dissmAlert() {
        if (isclickloading){
            ((BaseActivity)getActivity()).dissmAlert2();
            isclickloading=false;
        }
    }

    @Override
    protected void startAlert() {
        ((BaseActivity)getActivity()).startAlert();
    }
    // Groups replies under the first comment with the same id
    public List<PinglunInfo> huifudata(List<PinglunInfo> pinglunInfos){
        // Top-level rows, those with a null replymyid, are kept in order. A reply row is matched
        // by getId against the entries collected so far; on a match it becomes a PinglunReply of
        // that entry, otherwise the row itself is added as a new entry carrying a one-reply list.
        // Example: row A (id 7, no replymyid) followed by row B (id 7, replymyid set) gives one
        // entry A with B's reply attached.
        List<PinglunInfo> pinglunInfos2=new ArrayList<>();
        for (int i=0;i<pinglunInfos.size();i++){
            PinglunInfo pinglunInfo=pinglunInfos.get(i);
            if (pinglunInfo.getReplymyid()==null){
                pinglunInfos2.add(pinglunInfo);
            }else {
                boolean isfound=false;
                for (int j=0;j<pinglunInfos2.size();j++){

                    PinglunInfo pinglunInfo2=pinglunInfos2.get(j);
                    if (pinglunInfo.getId().equals(pinglunInfo2.getId())){
                        isfound=true;
                        PinglunReply pinglunReply=new PinglunReply();
                        pinglunReply.setRealname(pinglunInfo.getReplyrealname());
                        pinglunReply.setRealname(pinglunInfo.getReplynickname());
                        pinglunReply.setMatter(pinglunInfo.getReplymatter());
                        pinglunInfos2.get(j).getPinglunReplies().add(pinglunReply);
                        // Stops at the first match, so each reply attaches to only one entry.
                        break;
                    }
                }
                if (!isfound){
                    List<PinglunReply> pinglunReplies=new ArrayList<>();
                    PinglunReply pinglunReply=new PinglunReply();
                    pinglunReply.setRealname(pinglunInfo.getReplyrealname());
                    pinglunReply.setRealname(pinglunInfo.getReplynickname());
                    pinglunReply.setMatter(pinglunInfo.getReplymatter());
                    pinglunReplies.add(pinglunReply);
                    pinglunInfo.setPinglunReplies(pinglunReplies);
                    pinglunInfos2.add(pinglunInfo);
                }
            }
        }
        return pinglunInfos2;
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
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void initData() {

    }
}
