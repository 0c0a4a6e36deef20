/*
 * Shows the current user's comments in two PingjiaFragments, one fed from a stadium comment list
 * and one from an activity comment list. onCreate pads the header for the status bar, then calls
 * initFragment, which stops with a toast when no user id is set. Otherwise initFragment signs each
 * URL with its own myid filter and gives each signed URL to a new fragment.
 */
package com.obsalin.app.stadiumslease.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalin.app.net.Constant;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.SignUtils;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.adapter.MYPIngLunAdapter;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.fragment.PingjiaFragment;

public class MYPinlunActivity extends BaseActivity {
    @BindView(R.id.mypinlun_head)
    View head;
    MYPIngLunAdapter mypIngLunAdapter;

    @Override
    protected int SetLayoutContentView() {
        fullScreen();
        setStatusTextColor(true);//切换状态栏字体颜色
        return R.layout.activity_mypinlun;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(MYPinlunActivity.this);
        ViewGroup.LayoutParams layoutParams = head.getLayoutParams();
        layoutParams.height += getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        initFragment();
    }

    void initFragment() {
        // Both null and an empty MyID count as logged out, and no fragment is added in that case.
        if(Constant.MyID==null||Constant.MyID.equals("")) {
            ToastUtil.toastText("请先登录！");
            return;
        }
        String stadiumurl="http://sys.venue-host.example/api/table/list/stadium_comment_view";
        String activityurl="http://sys.venue-host.example/api/table/list/activity_comment_view";
        MapParam map=new MapParam().putParam("rsswhere",new RssWhere().putParam("myid",Constant.MyID).getRsswhere());
        // The signed string replaces the plain URL and is the only thing a fragment receives; the
        // map itself is not passed on.
        stadiumurl= SignUtils.md5sing(stadiumurl,map.getMap());
        MapParam activitymap=new MapParam().putParam("rsswhere",new RssWhere().putParam("myid",Constant.MyID).getRsswhere());
        activityurl= SignUtils.md5sing(activityurl,activitymap.getMap());
        // Both fragments are put in one transaction into mypinlun_cg and mypinlun_actlyout, replacing
        // the ones the system restored after a rotation.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.mypinlun_cg, PingjiaFragment.newInstance(stadiumurl))
                .replace(R.id.mypinlun_actlyout, PingjiaFragment.newInstance(activityurl)).commit();
    }

    /**
     * Takes a View so it fits the signature that a layout onClick attribute needs; the binding
     * class does not attach it.
     */
    public void onClickBack(View v) {
        finish();
    }
}
