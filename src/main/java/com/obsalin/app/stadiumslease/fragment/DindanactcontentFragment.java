/*
 * Shows the details of one activity order and the list of people signed up for it. newInstance
 * puts an ACTDinddanitem into the argument Bundle, and onCreate reads it back into actDinddanitem.
 * onCreateView then inflates the layout, binds the annotated view fields and calls initView.
 * initView fills the text views and the icon, then fills a four-column grid through
 * DinDanInfoactAdapter. onCreate must run before onCreateView, because initView and
 * initListViewData both read the item.
 */
package com.obsalin.app.stadiumslease.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obsalin.app.net.act.ACTDinddanitem;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.adapter.DinDanInfoactAdapter;

public class DindanactcontentFragment extends Fragment {

    @BindView(R.id.dindanact_gridview)
    GridView mgridView;
    @BindView(R.id.dindanact_baomingjiage)
    TextView danjia;
    @BindView(R.id.dindanact_heji)
    TextView heji;
    @BindView(R.id.dindanact_shoukuan)
    TextView shoufei;
    @BindView(R.id.dindanact_dingdanbianhao)
    TextView bianhao;
    @BindView(R.id.dindanact_baomingrenshu)
    TextView baomingrenshu;
    @BindView(R.id.dindanact_lianxiphone)
    TextView lianxiphone;

    @BindView(R.id.dindanactivityitem_iamge)
    ImageView actico;
    @BindView(R.id.dindanactivityitem_title)
    TextView title;
    @BindView(R.id.dindanactivityitem_jiage)
    TextView jiage;
    @BindView(R.id.dindanactivityitem_zaiyao)
    TextView zaiyao;
    @BindView(R.id.dindanactivityitem_time)
    TextView activitytime;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Key under which newInstance stores the item and onCreate reads it back, so both must use the
     * same constant.
     */
    private static final String ARG_ITEM = "item";

    private String mParam1;
    private String mParam2;

    /**
     * Set in onCreate from the arguments, and stays null when the fragment has no arguments.
     */
    ACTDinddanitem actDinddanitem;

    /**
     * Created in initView and given its data in initListViewData, so it must exist before that
     * call.
     */
    DinDanInfoactAdapter dinDanInfoactAdapter;


    private OnFragmentInteractionListener mListener;

    public DindanactcontentFragment() {
        // Required empty public constructor
    }


    /**
     * The item goes in the argument Bundle, which the system keeps when it rebuilds the fragment
     * through the empty constructor. initView dereferences it, so it must not be null.
     */
    public static DindanactcontentFragment newInstance(ACTDinddanitem actDinddanitem) {
        DindanactcontentFragment fragment = new DindanactcontentFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ITEM, actDinddanitem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // The cast holds because newInstance stores an ACTDinddanitem under this key.
            actDinddanitem = (ACTDinddanitem) getArguments().getSerializable(ARG_ITEM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_dindanactcontent, container, false);
        // Assigns every @BindView field from v through the generated binding class, and must come
        // before initView, which writes to those fields.
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    void initView() {
        // The adapter is set on the grid here, before initListViewData hands it the sign-up list.
        dinDanInfoactAdapter = new DinDanInfoactAdapter(getActivity());
        mgridView.setNumColumns(4);
        mgridView.setAdapter(dinDanInfoactAdapter);
        // The unit price goes into danjia as it is, while jiage below gets the same value with a 元
        // suffix.
        danjia.setText(actDinddanitem.getUnitprice());
        // The total and the amount received both show the total price with 元, so a total of 120
        // reads "120元" in each.
        heji.setText(actDinddanitem.getTotalprice() + "元");
        shoufei.setText(actDinddanitem.getTotalprice() + "元");
        lianxiphone.setText(actDinddanitem.getPhonenum());
        initListViewData();
        bianhao.setText(actDinddanitem.getOrderid());
        title.setText(actDinddanitem.getTitle());
        zaiyao.setText(actDinddanitem.getSummary());
        jiage.setText(actDinddanitem.getUnitprice() + "元");
        // The image URL is a fixed base path plus the item's icon name, and Glide loads it into
        // actico without blocking this method.
        Glide.with(getActivity()).load("http://img.example/upfile/" + actDinddanitem.getIco()).into(actico);
        // Joining with "" makes a String whatever the getter returns, so the CharSequence form of
        // setText is the one called.
        activitytime.setText(actDinddanitem.getActivitytiem() + "");
    }

    void initListViewData() {
        // The count is turned into text because setText with an int looks up a string resource
        // instead; three entries show "3". getBaomingxinxi must not return null here.
        baomingrenshu.setText(actDinddanitem.getBaomingxinxi().size() + "");
        dinDanInfoactAdapter.setList(actDinddanitem.getBaomingxinxi());
    }


    /**
     * Forwards uri to mListener when one is set, and does nothing when none is.
     */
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
        // Drops the listener so the fragment keeps no reference to the host once it is detached.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
