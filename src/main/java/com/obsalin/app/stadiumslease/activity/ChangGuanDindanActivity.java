/*
 * Shows the confirmation form for a venue booking. The ChangDIOreder passed in the extras provides
 * the time range, the court list and their prices, and a separate request fills in the venue name,
 * address and icon. The pay button checks the contact name and phone, copies them into the order
 * and creates it on the server. The isfree flag then decides the next step: a paid order goes to
 * PayActivity, and a free order is submitted here and opens ERWeiMaActivity with the order id.
 * isfree is set from the optional "isfree" extra and is also forced to true when the summed price
 * is zero.
 */
package com.obsalin.app.stadiumslease.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.OrdeCall;
import com.obsalin.app.net.cg.ChangDIOreder;
import com.obsalin.app.net.cg.ChuangGuaninfo;
import com.obsalin.app.net.cg.CreatOderCG;
import com.obsalin.app.net.utils.BigDecimalUtils;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.thirdpartyservice.pay.TimeUtils;

import java.util.List;

public class ChangGuanDindanActivity extends BaseActivity {
    @BindView(R.id.chuangguandindan_head)
    RelativeLayout head;
    @BindView(R.id.chuangguandindan_back)
    ImageView backbtn;
    @BindView(R.id.dingdanitem_img)
    ImageView cgico;
    @BindView(R.id.dingdanitem_name)
    TextView cgname;
    @BindView(R.id.dingdanitem_address)
    TextView address;
    @BindView(R.id.dingdanitem_time)
    TextView cdyudingtime;
    @BindView(R.id.dingdanitem_changdi)
    TextView chuangdinams;
    @BindView(R.id.chuangguandindan_jiage)
    TextView jiage;
    @BindView(R.id.chuangguandindan_zonghe)
    TextView zonge;
    @BindView(R.id.chuangguandindan_fukuan)
    Button fukan;
    @BindView(R.id.chuangguandindan_lianxiname)
    EditText lianxiname;
    @BindView(R.id.chuangguandindan_lianxiphone)
    EditText lianxiphone;

    ChangDIOreder orderinfo;
    String ordertoken;
    /**
     * Starts false. It becomes true from an "isfree" extra other than "0" or from a zero total in
     * initDinDaninfo, and nothing shown here sets it back to false.
     */
    boolean isfree;
    String relationid;

    @Override
    protected int SetLayoutContentView() {
        fullScreen();
        setStatusTextColor(true);
        // Keeps the soft keyboard hidden when the form opens, even though it has text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return R.layout.chaungguan_dingdan;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        head.getLayoutParams().height += getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        // The order must be in the extras because initData uses it straight away.
        orderinfo = (ChangDIOreder) bundle.getSerializable("orderinfo");
        if (bundle.getString("isfree") != null) {
            // Only this extra changes the button label. A zero total found later sets isfree but
            // keeps the original label.
            isfree = !bundle.getString("isfree").equals("0");
            if (isfree) {
                fukan.setText("提交");
            }
        }
        initData();
    }

    void initData() {
        // The start shows date and time and the end shows only hours and minutes, so the text
        // reads as a start date-time followed by an end time.
        String time1 = TimeUtils.formatYMDHM(orderinfo.getStartdt());
        String time2 = TimeUtils.formatHHMM(orderinfo.getEnddt());
        cdyudingtime.setText(time1 + "-" + time2);
        // initDinDaninfo runs before any click is possible, so isfree already includes the
        // zero-price check when creatDindan reads it.
        initDinDaninfo(orderinfo.getIds());
        netDindan();
    }

    void creatDindan() {
        String Detail;
        // Type "0" sends one entry for the first court with price "0". Any other type sends every
        // court with its own price through getDatails.
        if (orderinfo.getTypeid().equals("0")) {
            Detail = "[" + new CreatOderCG.CGOder(orderinfo.getIds().get(0).getId(), "1", "0", orderinfo.getRealname(), orderinfo.getPhone(), orderinfo.getStartdt(), orderinfo.getEnddt()).toString() + "]";
        } else {
            Detail = getDatails(orderinfo.getIds());
        }
        CreatOderCG.creatOerdCG(Detail, new HttpCallback<OrdeCall>() {
            @Override
            public void onSuccess(OrdeCall data) {
                if (!isfree) {
                    qufukuai(data.getOrderid());
                } else {
                    qutijiao(data.getOrderid());
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.toastText("预订失败");
                // Enabling the button again after a failed request lets the user retry, because
                // onClick disabled it before sending.
                fukan.setEnabled(true);
            }
        });
    }

    /**
     * Builds a bracketed list from each CGOder's toString, using "0" when a price is null or
     * empty. With two courts a and b, the builder holds "[a,b," and the last character is swapped
     * for "]", giving "[a,b]".
     */
    String getDatails(List<ChangDIOreder.ChangDiInfo> ids) {
        StringBuilder changcis = new StringBuilder();


        changcis.append("[");
        for (ChangDIOreder.ChangDiInfo changDiInfo : ids) {
            CreatOderCG.CGOder cgOder = new CreatOderCG.CGOder(changDiInfo.getId(), "1", changDiInfo.getPrices() == null ||
                    changDiInfo.getPrices().equals("") ? "0" : changDiInfo.getPrices(), orderinfo.getRealname(), orderinfo.getPhone(), orderinfo.getStartdt(), orderinfo.getEnddt());
            changcis.append(cgOder.toString()).append(",");
        }
        // drop the trailing comma and close the array
        String initstring = changcis.toString();
        String details = initstring.substring(0, initstring.length() - 1);
        details = details + "]";
        return details;
    }

    void netDindan() {
        // Looks up the venue by the order's cgid. Errors are ignored, so on failure the name,
        // address and icon stay empty.
        HttpConnect.get(new MapParam()
                        .putParam("rsswhere", "{\"id\":\"" + orderinfo.getCgid() + "\"}")
                        .getMap(),
                "http://sys.venue-api.example/api/table/detail/stadium",
                ChuangGuaninfo.class,
                new HttpCallback<ChuangGuaninfo>() {

                    @Override
                    public void onSuccess(ChuangGuaninfo data) {
                        CGInfo(data);
                    }

                    @Override
                    public void onError(String message) {

                    }
                });

    }

    void CGInfo(ChuangGuaninfo chuangGuaninfo) {
        cgname.setText(chuangGuaninfo.getTitle());
        address.setText("地址：" + chuangGuaninfo.getAddr());
        // The icon path is appended to the upload base. If loading fails, the imgload placeholder
        // is shown.
        Glide.with(this).load("http://sys.venue-api.example/upfile/" + chuangGuaninfo.getIco())
                .error(R.mipmap.imgload)
                .into(cgico);
    }

    void initDinDaninfo(List<ChangDIOreder.ChangDiInfo> infoList) {
        StringBuilder stringBuilder = new StringBuilder();
        String prince = "0";
        for (int i = 0; i < infoList.size(); i++) {
            ChangDIOreder.ChangDiInfo info = infoList.get(i);
            // Shows only the part of each court title before its first comma, followed by a space.
            String changdi = info.getTitle().split("\\,")[0] + " ";
            stringBuilder.append(changdi);
            // Adds up the prices with BigDecimalUtils.add, passing 2 as the last argument. An
            // empty list keeps the starting "0".
            prince = BigDecimalUtils.add(prince, info.getPrices(), 2);

        }
        chuangdinams.setText("场地：" + stringBuilder.toString());
        jiage.setText(prince);
        zonge.setText(prince);

        // Covers the starting "0" as well as a zero total, so an empty or all-free court list
        // makes the booking free.
        if (prince == null || prince.equals("") || prince.equals("0") || prince.equals("0.00")) {
            isfree = true;
        }
    }

    @OnClick({R.id.chuangguandindan_back, R.id.chuangguandindan_fukuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chuangguandindan_back:
                finish();
                break;
            case R.id.chuangguandindan_fukuan:
                // The name must not be blank, and the trimmed phone must be exactly 11 characters
                // long. Only the length is checked.
                if (lianxiname.getText().toString().trim().equals("") || lianxiphone.getText().toString().trim().length() != 11) {
                    ToastUtil.toastText("请完善联系人姓名和手机号");
                    return;
                }
                // This return happens before the button is disabled, so the user can simply press
                // it again.
                if (zonge.getText() == null || zonge.getText().toString().equals("")) {
                    return;
                }
                orderinfo.setPhone(lianxiphone.getText().toString().trim());
                orderinfo.setRealname(lianxiname.getText().toString().trim());

                // Disabling the button before the request blocks duplicate orders. Every error
                // path enables it again, and every success path closes the screen.
                fukan.setEnabled(false);
                creatDindan();
                break;
        }
    }

    void qutijiao(String orderid) {
        // Submits a free order straight to the pay endpoint with fixed channel "15" and a name
        // built from the app name. A null result class means the response body is not parsed.
        HttpConnect.get(new MapParam()
                        .putParam("orderid", orderid)
                        .putParam("myid", Constant.MyID)
                        .putParam("channelid", "15")
                        .putParam("name", getResources().getString(R.string.app_name) + "app场馆预订")
                        .getMap(),
                "https://sys.venue-api.example/api/pay/order",
                null,
                new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.toastText("预订成功！！");
                        // finish does not end this method, so the next activity still starts with
                        // the order id captured from the parameter.
                        finish();
                        startActivity(new Intent(ChangGuanDindanActivity.this, ERWeiMaActivity.class)
                                .putExtra("orderid", orderid));
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.toastText("预订失败");
                        fukan.setEnabled(true);
                    }
                });
    }

    void qufukuai(String orderid) {
        Bundle bundle = new Bundle();
        bundle.putString("orderid", orderid);
        bundle.putString("type", "1");
        // Passes the displayed total, venue name and time as text. If the venue request has not
        // returned yet, the name is empty.
        bundle.putString("pices", zonge.getText().toString());
        bundle.putString("name", cgname.getText().toString());
        bundle.putString("time", cdyudingtime.getText().toString());
        startActivity(new Intent(this, PayActivity.class)
                .putExtras(bundle));
        // Closes the form after starting payment, so going back from PayActivity skips this
        // screen.
        finish();

    }
}
