/*
 * Shows a list of choices loaded from a string array and returns the user's pick to the calling
 * screen through setResult, using the result code the caller passed in. It has two modes, chosen
 * by whether the incoming extras carry a "sexgroup" int. Without it, the sexgroup array is listed
 * and the tapped index comes back as "sexgroup". With it, the agegroup array is listed and both
 * the received sexgroup and the tapped index come back, the latter as "agegroup". onCreate reads
 * the extras and picks the array, then initData wires the click handler and fills the adapter.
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

import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;

import java.util.Arrays;

public class SelectGroupActivity extends BaseActivity {

    SelectGourpAdapter selectGroupAdapter;
    /**
     * Stays empty until onCreate replaces it with one of the two resource arrays.
     */
    String[] arraygroups = {};

    int sexgroup;

    /**
     * Read from the extras and handed to setResult as the result code, so the caller decides which
     * code comes back.
     */
    int resultcode;

    @BindView(R.id.selectgroup_title)
    TextView titleview;

    @BindView(R.id.selectgroup_head)
    View head;

    @BindView(R.id.selectgroup_back)
    View back;
  /**
   * True in sex-list mode. It also selects the branch taken on click and is passed to the adapter.
   */
  boolean isback = false;

    @BindView(R.id.selectgroup_list)
    ListView selectlist;

    @Override
    protected int SetLayoutContentView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_select_group;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);

        // The header is made taller by the status bar height and padded by the same amount, so its
        // content starts below the status bar.
        head.getLayoutParams().height += getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);

        // Requires an extras bundle. A missing "resultcode" reads as 0.
        Bundle bundle = getIntent().getExtras();
        resultcode = bundle.getInt("resultcode");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // The -1 default tells an absent key apart from a real index. A caller that explicitly
        // passes -1 also gets the sex list.
        if (bundle.getInt("sexgroup", -1) == -1) {
            isback = true;
            arraygroups = getResources().getStringArray(R.array.sexgroup);

        }
        else {
            sexgroup = bundle.getInt("sexgroup");

            arraygroups = getResources().getStringArray(R.array.agegroup);

        }

        selectGroupAdapter = new SelectGourpAdapter(this, isback);
        selectlist.setAdapter(selectGroupAdapter);

        initData();

    }

    void initData() {

        selectlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.getTag(R.id.view_tag_data).toString();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                if (isback) {
                    // The position is the index into the sexgroup array that was shown.
                    bundle.putInt("sexgroup", position);
                    intent.putExtras(bundle);
                    setResult(resultcode, intent);
                } else {
                    // Echoes back the sex index received on entry, so the caller gets both choices
                    // in one result.
                    bundle.putInt("sexgroup", sexgroup);
                    bundle.putInt("agegroup", position);
                    intent.putExtras(bundle);
                    setResult(resultcode, intent);
                }

                finish();

            }
        });
        // The adapter receives the array only after the click listener is in place, and it
        // receives it as a fixed-size list.
        selectGroupAdapter.setList(Arrays.asList(arraygroups));
    }
}
