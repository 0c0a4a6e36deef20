/*
 * Shows one order's details. A fragment in the frame holds the order content, while the state
 * text, timeout text and footer buttons change with the order's state. The order either arrives
 * whole in the "data" extra, with "type" 2 for an ACTDinddanitem and 1 for a CGDinddanitem, or
 * only as an "orderid" extra. In that case netList fetches it, merges it with netZhengCGliList and
 * shows it through setCGInfo. State "0" wires the pay button to PayActivity, and state "2" turns
 * it into a review button that opens QupinlunActivity. "1" and any other state hide the timeout
 * text and the footer.
 */
package com.obsalin.app.stadiumslease.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.act.ACTDinddanitem;
import com.obsalin.app.net.cg.CGDInddanData;
import com.obsalin.app.net.cg.CGDinddanitem;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.fragment.DindanactcontentFragment;
import com.obsalin.app.stadiumslease.fragment.DindancgFragment;
import com.obsalin.app.thirdpartyservice.pay.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class DindaninfoActivity extends BaseActivity {
    @BindView(R.id.dindaninfo_head)
    View head;
    @BindView(R.id.dindaninfo_back)
    View back;
    @BindView(R.id.dindaninfo_dindanframe)
    FrameLayout frameLayout;
    @BindView(R.id.dindaninfo_state)
    TextView dindaninfostate;
    @BindView(R.id.dindaninfo_timeout)
    TextView dindaninfotiemout;
    /**
     * Bound to the pay button; in state "2" the same view is relabelled and reused as the review
     * button.
     */
    @BindView(R.id.dindaninfo_fukuan)
    TextView redbutton;

    @Override
    protected int SetLayoutContentView() {
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_dindaninfo;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Grown and padded by the status bar height so the header contents clear the status bar in
        // this full-screen layout.
        head.getLayoutParams().height += getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each finish is followed by a return so no further setup runs on a closing screen.
        if (getIntent().getExtras() == null) {
            Log.e("订单详情---", "无订单信息");
            finish();
            return;
        }
        // A passed order object is shown directly. Otherwise an "orderid" string is required and
        // the order is fetched.
        if (getIntent().getExtras().getSerializable("data") != null)
            initFramget();
        else {
            String orderid = getIntent().getExtras().getString("orderid");
            if (orderid == null) {
                finish();
                return;
            }
            netList(orderid);
        }
    }

    /**
     * Queries with module id "11", the signed-in id and the order id, so this path always shows a
     * cg order. A progress alert stays up until either callback dismisses it. An empty result
     * leaves the frame without a fragment, and errors only show a toast.
     */
    void netList(String orderId) {
        RssWhere rsswhere = new RssWhere();
        rsswhere.putParam("moduleid", "11");
        rsswhere.putParam("myid", Constant.MyID);
        rsswhere.putParam("orderid", orderId);
        startAlert();
        HttpConnect.get(new MapParam().
                        putParam("rsswhere", rsswhere.getRsswhere())
                        .getMap()
                , "http://api.example/api/table/list/stadium_changdi_order_view",
                CGDInddanData.class, new HttpCallback<CGDInddanData>() {
                    @Override
                    public void onSuccess(CGDInddanData cgdInddanData) {
                        dissmAlert();
                        if (cgdInddanData.getList().size() == 0)
                            return;
                        // Only the first merged item is shown.
                        setCGInfo(netZhengCGliList(cgdInddanData.getList()).get(0));
                    }

                    @Override
                    public void onError(String message) {
                        dissmAlert();
                        ToastUtil.toastText(message);
                    }
                });
    }

    /**
     * Merges consecutive rows with the same order id into one item whose changdis joins their
     * titles. Rows of one order must be adjacent. Example: titles "x", "y" for order A give one
     * item with changdis "x y".
     */
    List<CGDinddanitem> netZhengCGliList(List<CGDinddanitem> iterms) {
        String id = "";
        List<CGDinddanitem> cliList = new ArrayList<>();
        for (CGDinddanitem item : iterms) {
            if (id.equals(item.getOrderid())) {
                // The last item added belongs to the order id being tracked, because the rows of
                // one order arrive together.
                CGDinddanitem cli = cliList.get(cliList.size() - 1);
                cliList.get(cliList.size() - 1).setChangdis(cli.getChangdis() + " " + item.getTitle());
                continue;
            }
            // A new order starts its changdis with its own title; later rows of the same order
            // append to it after a space.
            item.setChangdis(item.getTitle());
            cliList.add(item);
            id = item.getOrderid();
        }
        return cliList;
    }

    private void initFramget() {
        // type 2 is an act order and type 1 a cg order; any other type adds no fragment. The detail
        // replaces the one the system restored after a rotation instead of stacking on it.
        if (getIntent().getExtras().getInt("type") == 2) {
            // The cast requires that type 2 comes with an ACTDinddanitem in "data".
            ACTDinddanitem actDinddanitem = (ACTDinddanitem) getIntent().getExtras().getSerializable("data");
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.dindaninfo_dindanframe, DindanactcontentFragment.newInstance(actDinddanitem))
                    .commit();
            // States are compared as exact strings "0", "1" and "2". In state "0" the cancel
            // button gets an empty handler and is hidden.
            if (actDinddanitem.getState().equals("0")) {
                findViewById(R.id.dindaninfo_quxiao).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                findViewById(R.id.dindaninfo_quxiao).setVisibility(View.GONE);
                findViewById(R.id.dindaninfo_fukuan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderid", actDinddanitem.getOrderid());
                        // The type is passed on as the string "2", although this screen reads
                        // "type" as an int.
                        bundle.putString("type", "2");
                        bundle.putString("pices", actDinddanitem.getTotalprice());
                        bundle.putString("name", actDinddanitem.getTitle());
                        bundle.putString("time", actDinddanitem.getActivitytiem());
                        startActivity(new Intent(DindaninfoActivity.this, PayActivity.class).putExtras(bundle));
                    }
                });
            } else if (actDinddanitem.getState().equals("1")) {
                dindaninfostate.setText("进行中");
                findViewById(R.id.dindaninfo_timeout).setVisibility(View.GONE);
                findViewById(R.id.dindaninfo_foot).setVisibility(View.GONE);

            } else if (actDinddanitem.getState().equals("2")) {
                findViewById(R.id.dindaninfo_timeout).setVisibility(View.GONE);
                dindaninfostate.setText("待评价");
                findViewById(R.id.dindaninfo_quxiao).setVisibility(View.GONE);
                redbutton.setText("去评价");
                // The order travels on the button's tag and is read back from the clicked view, so
                // the listener needs no captured variable.
                redbutton.setTag(actDinddanitem);
                redbutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ACTDinddanitem item = (ACTDinddanitem) view.getTag();
                        Intent intent = new Intent(DindaninfoActivity.this, QupinlunActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "2");
                        bundle.putSerializable("data", item);
                        startActivity(intent.putExtras(bundle));
                    }
                });
            } else {
                // Any state string other than "0", "1" or "2" shows 已失效 and hides the timeout text
                // and the footer.
                findViewById(R.id.dindaninfo_timeout).setVisibility(View.GONE);
                findViewById(R.id.dindaninfo_foot).setVisibility(View.GONE);
                dindaninfostate.setText("已失效");
            }

        } else if (getIntent().getExtras().getInt("type") == 1) {
            // Requires a CGDinddanitem in "data" when type is 1; any type other than 1 or 2 leaves
            // the frame empty.
            CGDinddanitem cgDinddanitem = (CGDinddanitem) getIntent().getExtras().getSerializable("data");
            setCGInfo(cgDinddanitem);
        }

    }

    /**
     * Used by both the passed-object path and the fetched path. It replaces the frame's fragment
     * with a DindancgFragment and sets the footer as the act branch does, with two differences: in
     * state "0" the cancel button stays visible, and the pay extras use the stadium title and a
     * time range.
     */
    private void setCGInfo(CGDinddanitem cgDinddanitem) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.dindaninfo_dindanframe, DindancgFragment.newInstance(cgDinddanitem))
                .commit();
        if (cgDinddanitem.getState().equals("0")) {
            findViewById(R.id.dindaninfo_quxiao).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            findViewById(R.id.dindaninfo_fukuan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderid", cgDinddanitem.getOrderid());
                    bundle.putString("type", "1");
                    bundle.putString("pices", cgDinddanitem.getTotalprice());
                    bundle.putString("name", cgDinddanitem.getStadiumtitle());
                    // The time range joins the start, formatted by formatYMDHM, and the end,
                    // formatted by formatHHMM, with a dash.
                    bundle.putString("time", TimeUtils.formatYMDHM(cgDinddanitem.getStartdt()) + "-" + TimeUtils.formatHHMM(cgDinddanitem.getEnddt()));
                    startActivity(new Intent(DindaninfoActivity.this, PayActivity.class).putExtras(bundle));
                }
            });
        } else if (cgDinddanitem.getState().equals("1")) {
            dindaninfostate.setText("进行中");
            findViewById(R.id.dindaninfo_timeout).setVisibility(View.GONE);
            findViewById(R.id.dindaninfo_foot).setVisibility(View.GONE);

        } else if (cgDinddanitem.getState().equals("2")) {
            findViewById(R.id.dindaninfo_timeout).setVisibility(View.GONE);
            dindaninfostate.setText("待评价");
            findViewById(R.id.dindaninfo_quxiao).setVisibility(View.GONE);
            // The tag carries the order to the click handler, which reads it back from the clicked
            // view.
            redbutton.setTag(cgDinddanitem);
            redbutton.setText("去评价");
            redbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CGDinddanitem item = (CGDinddanitem) view.getTag();
                    Intent intent = new Intent(DindaninfoActivity.this, QupinlunActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    bundle.putSerializable("data", item);
                    startActivity(intent.putExtras(bundle));
                }
            });
        } else {
            findViewById(R.id.dindaninfo_timeout).setVisibility(View.GONE);
            dindaninfostate.setText("已失效");
            findViewById(R.id.dindaninfo_foot).setVisibility(View.GONE);
        }
    }
}
