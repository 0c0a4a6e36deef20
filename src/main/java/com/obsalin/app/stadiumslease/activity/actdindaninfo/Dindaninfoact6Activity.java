/*
 * Displays one activity order. The summary part comes from an ACTDinddanitem passed in the intent,
 * and the venue details come from a network lookup. initView acts only when the extras "type" is
 * 2. It fills the summary, then sets the status text and footer buttons by the order's state
 * string. The summary step also starts netOrderInfo, which fetches an Act6OrderInfo by the item's
 * id. The callback feeds initdata, which fills the unit, venue, coordinates, photos and the list
 * of activity entries. A "type" of 1 closes the screen with an error toast, and any other type
 * leaves it unfilled.
 */
package com.obsalin.app.stadiumslease.activity.actdindaninfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.act.ACTDinddanitem;
import com.obsalin.app.net.act.ActBao6info;
import com.obsalin.app.net.cg.CGDinddanitem;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.PayActivity;
import com.obsalin.app.stadiumslease.activity.QupinlunActivity;
import com.obsalin.app.stadiumslease.adapter.Act6BaoMingAdater;
import com.obsalin.app.stadiumslease.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Dindaninfoact6Activity extends BaseActivity {

    @BindView(R.id.dindaninfoact6_head)
    View head;

    @BindView(R.id.dindaninfoact6_back)
    View back;

    @BindView(R.id.dindaninfoact6_state)
    TextView dindaninfoact6state;//状态

    @BindView(R.id.dindaninfoact6_timeout)
    TextView dindaninfoact6tiemout;//订单超时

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

    @BindView(R.id.dindanactivityitem_qianwei)
    TextView danwei;

    @BindView(R.id.dindaninfoact6_fukuan)
    TextView redbutton;


    @BindView(R.id.dindaninfoact6_danwei)
    TextView danweitext;

    @BindView(R.id.dindaninfoact6_changdiname)
    TextView changdiname;


    @BindView(R.id.dindaninfoact6_jingweidu)
    TextView jinweidu;

    @BindView(R.id.dindaninfoact6_dinweiaddr)
    TextView addresstext;

    @BindView(R.id.dindaninfoact6_cnjiareshu)
    TextView canjiarenshu;


    @BindView(R.id.dindaninfoact6_changdirukoutu)
    ImageView changdikoutu;

    @BindView(R.id.dindaninfoact6_changdiwaiguantu)
    ImageView changdiwaiguantu;


    @BindView(R.id.dindaninfoact6_changdineibu)
    ImageView changdineibu; //中间的场地内部

    @BindView(R.id.dindaninfoact6_changdineibu2)
    ImageView changdineibu2; //中间的场地内部


    @BindView(R.id.dindaninfoact6_actlist)
    ListView mlistView;


    @Override
    protected int SetLayoutContentView() {
        // Unlike the other screens, this one sets no soft-input mode before returning its layout.
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_dindaninfoact6;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        head.getLayoutParams().height += getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        initView();
    }

    void initView() {
        // Requires extras, and the "data" extra must be a Serializable ACTDinddanitem whenever
        // type is 2.
        if (getIntent().getExtras().getInt("type") == 2) {
            final ACTDinddanitem data = (ACTDinddanitem) getIntent().getExtras().getSerializable("data");
            initDingDanXinXi(data);

            // State "0" keeps the timeout line and the footer visible. It hides the cancel button
            // and makes the red button start payment.
            if (data.getState().equals("0")) {
                findViewById(R.id.dindaninfoact6_quxiao).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                findViewById(R.id.dindaninfoact6_quxiao).setVisibility(View.GONE);
                findViewById(R.id.dindaninfoact6_fukuan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the order id, type "2", total price, title and activity time to
                        // PayActivity as strings under these keys.
                        Bundle bundle = new Bundle();
                        bundle.putString("orderid", data.getOrderid());
                        bundle.putString("type", "2");
                        bundle.putString("pices", data.getTotalprice());
                        bundle.putString("name", data.getTitle());
                        bundle.putString("time", data.getActivitytiem());

                        Intent intent = new Intent(Dindaninfoact6Activity.this, PayActivity.class);
                        startActivity(intent.putExtras(bundle));
                    }
                });

            } else if (data.getState().equals("1")) {
                // State "1" hides the timeout line and the whole footer, so no action is offered.
                dindaninfoact6state.setText("已填报");
                findViewById(R.id.dindaninfoact6_timeout).setVisibility(View.GONE);
                findViewById(R.id.dindaninfoact6_foot).setVisibility(View.GONE);
            } else if (data.getState().equals("2")) {
                findViewById(R.id.dindaninfoact6_timeout).setVisibility(View.GONE);
                // State "2" turns the red button into a review action that passes the full item to
                // QupinlunActivity.
                dindaninfoact6state.setText("待评价");
                findViewById(R.id.dindaninfoact6_quxiao).setVisibility(View.GONE);
                redbutton.setText("去评价");
                redbutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Dindaninfoact6Activity.this, QupinlunActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "2");
                        bundle.putSerializable("data", data);
                        startActivity(intent.putExtras(bundle));
                    }
                });
            } else if (data.getState().equals("3")) {
                findViewById(R.id.dindaninfoact6_timeout).setVisibility(View.GONE);
                // State "3" shows the ended text and hides the footer.
                dindaninfoact6state.setText("已結束");
                findViewById(R.id.dindaninfoact6_foot).setVisibility(View.GONE);
            } else {
                // Any other state, including an unknown one, is shown as expired with no footer.
                findViewById(R.id.dindaninfoact6_timeout).setVisibility(View.GONE);
                dindaninfoact6state.setText("已过期");
                findViewById(R.id.dindaninfoact6_foot).setVisibility(View.GONE);
            }

        } else if (getIntent().getExtras().getInt("type") == 1) {
            // The screen finishes first, and the toast is still shown after it.
            finish();
            ToastUtil.toastText("订单错误请重试！");
        }
    }

    public void initDingDanXinXi(ACTDinddanitem data) {

        // The price and its unit are hidden, but the price text is still set below with the "元"
        // suffix.
        jiage.setVisibility(View.GONE);
        danwei.setVisibility(View.GONE);
        title.setText(data.getTitle());
        zaiyao.setText(data.getSummary());
        jiage.setText(data.getUnitprice() + "元");
        // The icon field is a file name appended to the upload path.
        Glide.with(this).load("http://sys.example/upfile/" + data.getIco()).into(actico);
        activitytime.setText(data.getActivitytiem() + "");

        // The item's id is sent as the order-detail id, so the detail section depends on this
        // request succeeding.
        netOrderInfo(data.getId());
    }

    public void netOrderInfo(final String id) {

        Map<String, String> param = new HashMap<>();
        RssWhere rssWhere = new RssWhere();
        // The filter is wrapped by RssWhere and sent as the single "rsswhere" query parameter.
        rssWhere.putParam("orderdetailid", id);

        param.put("rsswhere", rssWhere.getRsswhere());
        // Asynchronous GET whose JSON is parsed into Act6OrderInfo and delivered to one of the two
        // callbacks.
        HttpConnect.get(param, "http://sys.example/api/table/detail/activity_order", Act6OrderInfo.class, new HttpCallback<Act6OrderInfo>() {
            @Override
            public void onSuccess(Act6OrderInfo data) {
                // An answer that comes after the screen closed loads nothing into it.
                if (isDestroyed()) return;
                initdata(data);
            }

            @Override
            public void onError(String errorMsg) {
                // Only a toast is shown, and the detail views keep their layout defaults.
                ToastUtil.toastText("订单信息获取错误");
            }
        });


    }

    void initdata(Act6OrderInfo data) {

        // A null body leaves every detail view unchanged.
        if (data == null) return;
        danweitext.setText(data.getWorkunit());
        changdiname.setText(data.getChangdiname());
        // The coordinate line is written only when both values are present. For example, lng
        // "116.404" and lat "39.9087" become "116.40°E,39.91°N".
        if (data.getLat() != null && data.getLng() != null) {
            double lon = Double.valueOf(data.getLng());//经度

            double lat = Double.valueOf(data.getLat());//纬度
            jinweidu.setText(m2(lon) + "°E," + m2(lat) + "°N");
        }
        addresstext.setText(data.getAddr());
        canjiarenshu.setText(data.getActivitynumber());
        Glide.with(this).load("http://sys.example/upfile/" + data.getDoorinformationphoto()).into(changdikoutu);
        Glide.with(this).load("http://sys.example/upfile/" + data.getSiteappearancephoto()).into(changdiwaiguantu);
        // Splits on commas. For example, "a.jpg,b.jpg" fills both interior images, while "a.jpg"
        // fills only the first and leaves the second image as it was.
        String[] datas = data.getInternalsitephoto().split("\\,");
        if (datas.length > 1) {
            Glide.with(this).load("http://sys.example/upfile/" + datas[1]).into(changdineibu2);
        }
        Glide.with(this).load("http://sys.example/upfile/" + datas[0]).into(changdineibu);

        // A new adapter is created on each call, so running initdata again replaces the list
        // instead of adding to it.
        Act6BaoMingAdater act6BaoMingAdater = new Act6BaoMingAdater(this);
        mlistView.setAdapter(act6BaoMingAdater);

        List<ActBao6info> act6Baoming = new ArrayList<>();
        // Each "|" entry must contain a comma. Its first part and second part become the two
        // ActBao6info arguments, and text after a second comma is dropped.
        String[] selecteds = data.getActivityname().split("\\|");
        for (String selected : selecteds) {
            act6Baoming.add(new ActBao6info(selected.split(",")[0], selected.split(",")[1]));
        }
        act6BaoMingAdater.setList(act6Baoming);

    }


    /**
     * 保留两位小数
     */
    public String m2(double value) {
        // "#.00" always shows two decimals but drops a leading zero, so 0.5 becomes ".50" and 3
        // becomes "3.00". DecimalFormat rounds half-even by default.
        String pattern = "#.00";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return decimalFormat.format(value);
    }
}
