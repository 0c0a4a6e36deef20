/*
 * Lets the user pick items from the act6xiangmu string array into a second flow layout of chosen
 * items, and returns that choice to the caller. The chosen names arrive in the "selectact" extra
 * and are edited in selectname. When the user confirms with at least one item, the list goes back
 * under the same key with result code Contant.ADDBAOMING6SELECTACT. Tapping an item in the upper
 * layout adds it once. Tapping a chosen item removes it and redraws the chosen layout.
 */
package com.obsalin.app.stadiumslease.activity.actbaoming;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.Contant;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.utils.Utils;
import com.obsalin.app.stadiumslease.view.FlowLayout;

import java.util.ArrayList;

/**
 * 项目活动选择
 */
public class Act6AddActivity extends BaseActivity {
    @BindView(R.id.act6add_flowlayout)
    FlowLayout flowLayout;
    @BindView(R.id.act6add_selectflowlayout)
    FlowLayout selectflowlayout;
    String[] actnames;

    @BindView(R.id.act6add_back)
    View back;
    @BindView(R.id.act6add_head)
    View head;

    /**
     * This is the single list of chosen names that both layouts' listeners and the confirm handler
     * read and change.
     */
    ArrayList<String> selectname;

    @Override
    protected int SetLayoutContentView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_act6_add;
    }


    @Override
    protected void onCreate() {
        ButterKnife.bind(this);

        // Grows the header by the status bar height and pads its top by the same amount. For
        // example, a 48px header under a 24px status bar becomes 72px, with its content starting
        // 24px down.
        head.getLayoutParams().height = head.getLayoutParams().height + getStatusHeight();
        head.setPadding(0,getStatusHeight(),0,0);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        actnames = getResources().getStringArray(R.array.act6xiangmu);

        // A missing list starts empty; a given list is drawn into the chosen layout at once.
        selectname = getIntent().getExtras().getStringArrayList("selectact");
        if (selectname==null){
            selectname = new ArrayList<>();
        }else {
            addselectFolowLayout();
        }
        flowLayout.addTextChile3(actnames, new FlowLayout.OnFlowChileViewListener() {
            @Override
            public void onClick(View view) {
                // Each child's tag is parsed as an index into actnames, so tag "2" picks the third
                // name.
                String nameselect = actnames[Integer.parseInt(view.getTag().toString())];
                // A name already chosen is rejected with a toast, so the list never holds
                // duplicates.
                if (selectname.contains(nameselect)){
                    ToastUtil.toastText("该项活动已选择");
                }else {
                    selectname.add(nameselect);
                    // Appends one view instead of redrawing the whole layout; its listener uses
                    // the view's tag as the name to remove.
                    selectflowlayout.creatView4(nameselect, -1, new FlowLayout.OnFlowChileViewListener() {
                        @Override
                        public void onClick(View view) {
                            selectname.remove(view.getTag().toString());
                            addselectFolowLayout();
                        }
                    });
                }
            }
        });

        // Both layouts get 10dp gaps, converted to pixels for this screen.
        selectflowlayout.setHorizontalSpace(Utils.dip2px(this, 10));
        selectflowlayout.setVerticalSpace(Utils.dip2px(this, 10));
        flowLayout.setHorizontalSpace(Utils.dip2px(this, 10));
        flowLayout.setVerticalSpace(Utils.dip2px(this, 10));

    }

    /**
     * Redraws the chosen layout from selectname. Each child's listener removes the name equal to
     * its tag and then calls this method again, so the layout always matches the list.
     */
    public void addselectFolowLayout(){
        selectflowlayout.addTextChile4(selectname, new FlowLayout.OnFlowChileViewListener() {
            @Override
            public void onClick(View view) {
                selectname.remove(view.getTag().toString());
                addselectFolowLayout();
            }
        });
    }

    @OnClick(R.id.act6add＿wancheng)
    public void onClick() {
        // An empty choice is refused, so the caller never gets an empty list back.
        if (selectname.size()==0){
            ToastUtil.toastText("请选择活动(最少一项)");
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("selectact",selectname);
        intent.putExtras(bundle);
        setResult(Contant.ADDBAOMING6SELECTACT, intent);
        finish();
    }
}
