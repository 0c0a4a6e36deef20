/*
 * Shows one venue booking order. newInstance puts a CGDinddanitem into the argument Bundle, and
 * onCreate reads it into cgitemdata. onCreateView inflates the layout, binds the annotated fields
 * and calls initView, which copies the item's price, order number, venue, times, address, contact
 * and icon into those views. onCreate must have set cgitemdata before onCreateView runs.
 */
package com.obsalin.app.stadiumslease.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obsalin.app.net.cg.CGDinddanitem;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.thirdpartyservice.pay.TimeUtils;

public class DindancgFragment extends Fragment {

    /**
     * Filled in onCreate from the arguments. It is null when the fragment was made without
     * arguments.
     */
    private CGDinddanitem cgitemdata;

    @BindView(R.id.dingdanitem_img)
    ImageView cgico;
    @BindView(R.id.dingdanitem_time)
    TextView dindantime;
    @BindView(R.id.dingdanitem_changdi)
    TextView dindanchangdi;
    @BindView(R.id.dingdanitem_name)
    TextView cgname;
    @BindView(R.id.dingdanitem_address)
    TextView address;
    @BindView(R.id.dindancg_bianhao)
    TextView bianhao;
    @BindView(R.id.dindancg_heji)
    TextView heji;
    @BindView(R.id.dindancg_dindanjiage)
    TextView zongjia;
    @BindView(R.id.dindancg_shoufei)
    TextView shoufei;
    @BindView(R.id.dindancg_phone)
    TextView phonenum;
    @BindView(R.id.dindancg_realname)
    TextView realname;
    /**
     * Used as the key for the booking item in both newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private OnFragmentInteractionListener mListener;

    public DindancgFragment() {
        // Required empty public constructor
    }


    /**
     * The item goes in the Bundle, which the system keeps when it rebuilds the fragment through
     * the empty constructor. initView needs cgitemdata to be non-null.
     */
    public static DindancgFragment newInstance(CGDinddanitem cgDinddanitem) {
        DindancgFragment fragment = new DindancgFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, cgDinddanitem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cast matches what newInstance stored under the same key.
            cgitemdata = (CGDinddanitem) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_dindancg, container, false);
        // Fills the @BindView fields from v, and must happen before initView uses them.
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    void initView() {
        // The order price is shown bare, while heji and shoufei show the same total followed by 元.
        zongjia.setText(cgitemdata.getTotalprice());
        heji.setText(cgitemdata.getTotalprice() + "元");
        shoufei.setText(cgitemdata.getTotalprice() + "元");
        bianhao.setText(cgitemdata.getOrderid());
        // The icon URL is a fixed base path plus the item's icon name, and Glide loads it into
        // cgico without blocking this method.
        Glide.with(getActivity()).load("http://img.example/upfile/" + cgitemdata.getIco()).into(cgico);
        // Start and end go through two different TimeUtils formatters, then are joined with a
        // hyphen after the 场地时间： label.
        String starttime = TimeUtils.formatYMDHM(cgitemdata.getStartdt());
        String endtime = TimeUtils.formatHHMM(cgitemdata.getEnddt());
        dindantime.setText("场地时间：" + starttime + "-" + endtime);
        // Venue and address each get a fixed label in front of the item's value.
        dindanchangdi.setText("场地：" + cgitemdata.getChangdis());
        address.setText("地址：" + cgitemdata.getAddr());
        cgname.setText(cgitemdata.getStadiumtitle());
        realname.setText(cgitemdata.getOrderrealname());
        phonenum.setText(cgitemdata.getOrdertelphone());
    }


    public void onButtonPressed(Uri uri) {
        // Calls the listener only when one is set, and otherwise does nothing.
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
        // Dropping the listener leaves no reference to the host after detach.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
