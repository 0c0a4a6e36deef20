/*
 * Fragment that shows one venue order's summary. newInstance stores the order item in the
 * arguments bundle, onCreate reads it back, and onCreateView inflates the layout, binds the views
 * and fills them from the item.
 */
package com.obsalin.app.stadiumslease.fragment;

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

/**
 * 场馆订单评论的订单信息
 */
public class CGPinglun extends Fragment {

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
    @BindView(R.id.cgpinglun_jiage)
    TextView zongjia;

    CGDinddanitem cgDinddanitem;

    public CGPinglun() {
        // Required empty public constructor
    }

    /**
     * Use this instead of the constructor. The item travels in the arguments bundle, which the
     * system keeps and passes again when it recreates the fragment.
     */
    public static CGPinglun newInstance(CGDinddanitem cgDinddanitem) {
        CGPinglun fragment = new CGPinglun();
        Bundle args = new Bundle();
        args.putSerializable("item", cgDinddanitem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so the item is ready before the views are built; a fragment created without
        // newInstance has no arguments and fails at this line.
        cgDinddanitem = (CGDinddanitem) getArguments().getSerializable("item");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cgpinglun, container, false);
        // Binding must come before initView, because initView writes directly into the bound
        // fields.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    void initView() {
        Glide.with(getActivity()).load("http://img.example/upfile/" + cgDinddanitem.getIco()).into(cgico);
        dindantime.setText("场地时间：" + TimeUtils.formatYMDHM(cgDinddanitem.getStartdt()) + "-"
                + TimeUtils.formatHHMM(cgDinddanitem.getEnddt()));
        dindanchangdi.setText("场地：" + cgDinddanitem.getChangdis());
        address.setText("地址：" + cgDinddanitem.getAddr());
        cgname.setText(cgDinddanitem.getStadiumtitle());
        zongjia.setText(cgDinddanitem.getTotalprice() + "元");
    }
}
