/*
 * Shows a summary of one activity order in a fragment. The order item is serialized into the
 * arguments by newInstance and read back in onCreate. onCreateView then inflates the layout, binds
 * the view fields through ButterKnife and fills them in initView. The displayed time, total price
 * and participant count rely on fields that DinDanListFragment.netZhengACTliList prepares, so the
 * item is expected to come from that path.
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
import com.obsalin.app.net.act.ACTDinddanitem;
import com.obsalin.app.stadiumslease.R;

public class ACTPinglun extends Fragment {
    public ACTPinglun() {
        // Required empty public constructor
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_ITEM = "item";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.dindanactivityitem_iamge)
    ImageView actico;
    @BindView(R.id.dindanactivityitem_title)
    TextView title;
    @BindView(R.id.dindanactivityitem_jiage)
    TextView jiage;
    @BindView(R.id.dindanactivityitem_zaiyao)
    TextView zaiyao;
    @BindView(R.id.dindanactivityitem_time) //活动时间
            TextView activitytime;
    @BindView(R.id.actpinglun_baomingrenshu)
    TextView baomingrenshu;
    @BindView(R.id.actpinglun_baomingjiage)
    TextView baomingfeiyong;

    /**
     * Null until onCreate reads the arguments. initView dereferences it, so the fragment must be
     * created through newInstance with a non-null item.
     */
    ACTDinddanitem actDinddanitem;

    /**
     * The item goes in the arguments Bundle, so a fragment the system rebuilds through the empty
     * constructor gets it back in onCreate.
     */
    public static ACTPinglun newInstance(ACTDinddanitem actDinddanitem) {
        ACTPinglun fragment = new ACTPinglun();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ITEM, actDinddanitem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance sets only the item, so mParam1 and mParam2 stay null for fragments built
        // through it.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            actDinddanitem = (ACTDinddanitem) getArguments().getSerializable(ARG_ITEM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_actpinglun, container, false);
        // Binding must come before initView, because the annotated view fields are null until
        // ButterKnife assigns them.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    void initView() {
        title.setText(actDinddanitem.getTitle());
        zaiyao.setText(actDinddanitem.getSummary());
        jiage.setText(actDinddanitem.getUnitprice() + "元");
        // The image URL is a fixed server prefix with the item's ico value appended. Glide needs
        // the attached activity, which is present during onCreateView.
        Glide.with(getActivity()).load("http://sys.venue-service.example/upfile/"+actDinddanitem.getIco()).into(actico);
        // For items from netZhengACTliList, this is the start date and the end month-day joined by
        // an underscore.
        activitytime.setText(""+ actDinddanitem.getActivitytiem());

        // netZhengACTliList replaces a null, empty or "0.00" total with "0", so free orders show
        // 0.
        baomingfeiyong.setText(""+actDinddanitem.getTotalprice());
        // The count is the number of participant strings merged for this order. baomingxinxi must
        // be non-null, as netZhengACTliList guarantees.
        baomingrenshu.setText(""+ actDinddanitem.getBaomingxinxi().size());

    }
}
