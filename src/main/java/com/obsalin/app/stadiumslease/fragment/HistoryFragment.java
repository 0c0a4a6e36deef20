package com.obsalin.app.stadiumslease.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.data.BrowserHistoryManager;
import com.obsalin.app.stadiumslease.utils.Utils;
import com.obsalin.app.stadiumslease.view.FlowLayout;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener} interface.
 */
public class HistoryFragment extends Fragment {

    @BindView(R.id.history_flow)
    FlowLayout mFlowLayout;
    /**
     * The history type travels in the argument Bundle under ARG_PARAM1.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private int type;
    BrowserHistoryManager browserHistoryManager;

    private OnFragmentInteractionListener mListener;

    public HistoryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param type 历史记录类型
     * @return A new instance of fragment HistoryFragment.
     */
    public static HistoryFragment newInstance(int type) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, type stays 0.
            type = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, v);
        initFlow();
        return v;
    }

    public void initFlow() {
        browserHistoryManager = BrowserHistoryManager.newInstance();
        // The 5dp spacing is converted to pixels for the current screen density.
        mFlowLayout.setHorizontalSpace(Utils.dip2px(getContext(), 5));
        mFlowLayout.setVerticalSpace(Utils.dip2px(getContext(), 5));
        // Only the size of the returned list is checked here; the labels shown come from
        // browserHistoryManager.strings.
        if (browserHistoryManager.findAllHistoryBrowser(type).size() != 0) {
            initChildViews(browserHistoryManager.strings);
        }
    }

    @OnClick(R.id.history_delete)
    public void delectClick() {
        // An empty layout is taken to mean there is no history, so nothing is removed.
        if (mFlowLayout.getChildCount() == 0) {
            ToastUtil.toastText("暂无历史记录");
            return;
        }
        // The store is queried again after removing, to confirm the clear. Views are emptied either
        // way; when records of this type remain, the labels are rebuilt from strings.
        browserHistoryManager.remove(type);
        if (browserHistoryManager.findAllHistoryBrowser(type).size() == 0) {
            ToastUtil.toastText("历史记录以清除");
            mFlowLayout.removeAllViews();
        } else {
            ToastUtil.toastText("历史记录清除失败");
            mFlowLayout.removeAllViews();
            initChildViews(browserHistoryManager.strings);
        }
    }

    /**
     * 初始化孩子项
     */
    private void initChildViews(List<String> strings) {
        mFlowLayout.addTextChile(strings.toArray(new String[strings.size()]), new FlowLayout.OnFlowChileViewListener() {
            @Override
            public void onClick(View childView) {
                // The clicked child's tag string is the key handed to onClickHistory.
                findOut(childView.getTag().toString());
            }
        });
    }

    /**
     * 查找信息
     */
    public void findOut(String datakey) {
        onButtonPressed(datakey);
    }


    public void onButtonPressed(String datakey) {
        if (mListener != null) {
            mListener.onClickHistory(datakey);
        }
    }

    /**
     * The host context must implement OnFragmentInteractionListener, or attaching throws.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Cleared so clicks never reach a host that is no longer attached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onClickHistory(String s);
    }
}
