/*
 * Shows the entries of the select5group string array and returns the index of the tapped entry to
 * the caller. onCreate reads resultcode from the extras, builds the adapter with the row image
 * hidden, and initData wires the item click before filling the adapter. A tap puts the row
 * position under selectgroup and finishes with Contant.ADDBAOMING5GROUPCODE as the result code.
 */
package com.obsalin.app.stadiumslease.activity.actbaoming;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalin.app.stadiumslease.Contant;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;

import java.util.Arrays;

public class SelectGroup5Activity extends BaseActivity {

    @BindView(R.id.selectgroup5_back)
    View back;
    @BindView(R.id.selectgroup5_head)
    View head;
    @BindView(R.id.selectgroup5_title)
    TextView titleview;
    @BindView(R.id.selectgroup5_list)
    ListView selectlist;
    SelectGourpAdapter selectGroupAdapter;
    /**
     * Starts as an empty array and is replaced by the resource array in onCreate.
     */
    String[] arraygroups=new String[]{};
    int resultcode;

    @Override
    protected int SetLayoutContentView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_select_group5;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        head.getLayoutParams().height+=getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        Bundle bundle=this.getIntent().getExtras();
        // The caller must pass extras; getInt gives 0 when resultcode is missing.
        resultcode=bundle.getInt("resultcode");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
       arraygroups=getResources().getStringArray(R.array.select5group);
        // false hides the image in every row.
        selectGroupAdapter=new SelectGourpAdapter(this,false);
        selectlist.setAdapter(selectGroupAdapter);
        initData();
    }
    void initData(){
        selectlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               String cityname=view.getTag(R.id.view_tag_data).toString();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The position is the index in select5group, so the caller must read the same
                // array in the same order to turn it into a name.
                bundle.putInt("selectgroup", position);
                intent.putExtras(bundle);
                // Sent as the result code instead of RESULT_OK, so the caller must match on
                // ADDBAOMING5GROUPCODE.
                setResult(Contant.ADDBAOMING5GROUPCODE, intent);
                finish();
            }
        });
        selectGroupAdapter.setList(Arrays.asList(arraygroups));
    }
}
