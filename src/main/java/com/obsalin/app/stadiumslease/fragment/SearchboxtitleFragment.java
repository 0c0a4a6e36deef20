/*
 * Title-bar fragment that pushes its header below the status bar and opens BrowserActivity from
 * its search area, passing on the type that newInstance stored in the arguments.
 */
package com.obsalin.app.stadiumslease.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalin.app.net.Constant;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.BrowserActivity;

public class SearchboxtitleFragment extends Fragment {
    int type=0;

    @BindView(R.id.searchboxtitle_view)
    View haedView;
    @BindView(R.id.searchboxtitle_search)
    View serchview;
    public static SearchboxtitleFragment newInstance(int type) {
        SearchboxtitleFragment fragment = new SearchboxtitleFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments survive the system rebuilding the fragment through its empty constructor.
        type = getArguments().getInt("type");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.searchboxtitleview, container, false);
        ButterKnife.bind(this,view);
        // Grows the header by Constant.SCSTUTAS and pads its top by the same amount: if the header
        // were 50 pixels and SCSTUTAS 24, it would become 74 pixels with 50 left for content below
        // the padding. This relies on a fixed layout height; match_parent and wrap_content are
        // negative constants, so adding to them gives no taller header.
        haedView.getLayoutParams().height=haedView.getLayoutParams().height+ Constant.SCSTUTAS;
        haedView.setPadding(0, Constant.SCSTUTAS,0,0);
        serchview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes type on as the "type" extra of the intent.
                getActivity().startActivity(new Intent(getActivity(),BrowserActivity.class).putExtra("type",type));
            }
        });
        return view;
    }

}
