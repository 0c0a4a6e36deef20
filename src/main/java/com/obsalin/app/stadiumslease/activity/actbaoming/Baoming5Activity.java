/*
 * Sign-up screen for one activity. It loads the activity's details by the id in the intent,
 * collects participants returned from AddBaoming4infoActivity, a group chosen in
 * SelectGroup5Activity, and the contact and team text, then submits an order. The adapter's
 * length-change callback keeps the participant count and the total (price times count) in step
 * with the list. After submission the server's total picks the path: a zero total confirms the
 * order at once through qutijiao, and any other total opens PayActivity with the order id, price,
 * title and time.
 */
package com.obsalin.app.stadiumslease.activity.actbaoming;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.obsalin.app.net.act.ActivityInfo;
import com.obsalin.app.net.act.CreatOderAct;
import com.obsalin.app.net.utils.BigDecimalUtils;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.Contant;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.PayActivity;
import com.obsalin.app.stadiumslease.adapter.ActivityDinDanAddAdapter;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.base.listBaseAdapter;
import com.obsalin.app.stadiumslease.bean.Addbaominginfo;
import com.obsalin.app.stadiumslease.utils.Utils;

/***
 * 活动报名5
 */
public class Baoming5Activity extends BaseActivity {
    @BindView(R.id.actbaoming5_head)
    View head;
    @BindView(R.id.actbaoming5_add)
    Button addbtn;
    @BindView(R.id.actbaoming5_listview)
    ListView listView;
    ActivityDinDanAddAdapter activityDinDanAddAdapter;
    @BindView(R.id.actbaoming5_jinedanwei)
    TextView yibaomingrenshu;
    @BindView(R.id.actbaoming5_renshu)
    TextView renshu;
    @BindView(R.id.dindanactivityitem_iamge)
    ImageView imageView;
    @BindView(R.id.dindanactivityitem_title)
    TextView titleText;
    @BindView(R.id.dindanactivityitem_zaiyao)
    TextView zaiyaoText;
    @BindView(R.id.dindanactivityitem_time)
    TextView time;
    @BindView(R.id.dindanactivityitem_jiage)
    TextView jiagetext;
    @BindView(R.id.actbaoming5_zonghe)
    TextView zonge;
    @BindView(R.id.actbaoming5_tijiao)
    Button tijiaobtn;
    @BindView(R.id.actbaoming5_lianxiname)
    EditText editphone;
    @BindView(R.id.actbaoming5_lindui)
    EditText lindui;
    @BindView(R.id.actbaoming5_duiwuname)
    EditText duiwuname;
    @BindView(R.id.actbaoming5_zubeitext)
    TextView zubietext;
    /**
     * Cached from the detail response; jiage stays null until that response arrives, which the
     * total calculation checks for.
     */
    String titler;
    String zaiyao;
    String id;
    String jiage;
    String groupid; //参赛组别 select5group 下标

    @Override
    protected int SetLayoutContentView() {
        // Keeps the keyboard hidden on entry even though the screen holds three EditTexts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_baoming5;
    }

    @Override
    protected void onCreate() {
        // Must run before the head adjustment and initlist, because both use fields that only this
        // call fills.
        ButterKnife.bind(this);
        head.getLayoutParams().height = head.getLayoutParams().height + getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        // The intent must carry an id extra; with no extras at all getExtras returns null and this
        // line throws.
        id = getIntent().getExtras().getString("id");
        initlist();
        netACtINfo(id);
    }

    private void initlist() {
        activityDinDanAddAdapter = new ActivityDinDanAddAdapter(this);
        activityDinDanAddAdapter.setActid(id);
        activityDinDanAddAdapter.setAdapterChangeListen(new listBaseAdapter.AdapterChangeListen() {
            @Override
            public void lengthChange() {
                // The count is shown on every change, including zero, because the submit check in
                // onClick reads it back from renshu.
                renshu.setText("" + activityDinDanAddAdapter.getList().size());
                // Leaves the total alone when there is nothing to multiply: an empty list, or a
                // price that is missing, empty or "0".
                if (activityDinDanAddAdapter.getList().size() == 0 || jiage == null || jiage.equals("") || jiage.equals("0")) {
                    return;
                }
                // The total is the price times the participant count, passed as strings to
                // BigDecimalUtils with 2 as the scale argument; a price of "25" with 4
                // participants gives a total of 100.
                zonge.setText(BigDecimalUtils.mul(jiage, "" + activityDinDanAddAdapter.getList().size(), 2));
            }
        });
        listView.setAdapter(activityDinDanAddAdapter);
        // Starts at zero because lengthChange has not fired yet for the empty list.
        zonge.setText("0");
    }

    /**
     * 获取活动基本信息
     */
    private void netACtINfo(String idact) {
        // The id is spliced into the JSON text under rsswhere exactly as given; for example, id 12
        // becomes {"id":"12"}.
        HttpConnect.get(new MapParam().putParam("rsswhere", "{\"id\":\"" + idact + "\"}").getMap(),
                "http://sys.venue.example/api/table/detail/activity", ActivityInfo.class, new HttpCallback<ActivityInfo>() {
                    @Override
                    public void onSuccess(ActivityInfo actinfo) {
                        // Ignores a response that arrives after the activity is destroyed;
                        // Glide.with throws for a destroyed activity, and the views are no longer
                        // shown.
                        if (isDestroyed()) return;
                        // Null fields become empty strings so the views never show "null"; an
                        // empty jiage also makes lengthChange skip the total.
                        titler = actinfo.getTitle() == null ? "" : actinfo.getTitle();
                        titleText.setText(titler);
                        Glide.with(Baoming5Activity.this).load("http://sys.venue.example/upfile/" + actinfo.getIco()).error(R.mipmap.imgload).into(imageView);
                        jiage = actinfo.getPrice() == null ? "" : actinfo.getPrice();
                        jiagetext.setText(jiage + "元");
                        zaiyao = actinfo.getSummary() == null ? "" : actinfo.getSummary();
                        zaiyaoText.setText(zaiyao);
                        // shijian is treated as seconds, and appending "000" turns it into
                        // milliseconds: "1500000000" becomes 1500000000000 before it is formatted
                        // as yyyy-MM-dd HH:mm.
                        if (actinfo.getShijian() != null && !actinfo.getShijian().equals(""))
                            time.setText(Utils.getDateToString(Long.valueOf(actinfo.getShijian() + "000"), "yyyy-MM-dd HH:mm"));
                        yibaomingrenshu.setText(actinfo.getViewamount() == null ? "" : actinfo.getViewamount());
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.toastText(message);
                    }
                });
    }

    @OnClick({R.id.actbaoming5_zubeitext, R.id.actbaoming5_zubeiico})
    public void onGroup() {
        // The group picker receives the same code as the resultcode extra; onActivityResult
        // matches on that code to set groupid and the label.
        startActivityForResult(new Intent(this, SelectGroup5Activity.class).putExtra("resultcode", Contant.ADDBAOMING5GROUPCODE), Contant.ADDBAOMING5GROUPCODE);
    }

    @OnClick({R.id.actbaoming5_back, R.id.actbaoming5_add, R.id.actbaoming5_tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actbaoming5_back:
                finish();
                break;
            case R.id.actbaoming5_add:
                // Passes the activity id to the participant form; the new participant comes back
                // through onActivityResult under ADDBAOMINGCODE.
                startActivityForResult(new Intent(this, AddBaoming4infoActivity.class).putExtra("actid", id), Contant.ADDBAOMINGCODE);
                break;
            case R.id.actbaoming5_tijiao:
                // The count is read back from renshu, which lengthChange keeps equal to the list
                // size; this check also ensures creatDetails never receives an empty list.
                if (renshu.getText().toString().equals("") || renshu.getText().toString().equals("0")) {
                    ToastUtil.toastText("请添加报名者的信息");
                    return;
                }
                // Only the length is checked, so any 11-character text passes.
                if (editphone.getText() == null || editphone.getText().toString().length() != 11) {
                    ToastUtil.toastText("请输入正确的联系人手机号码");
                    return;
                }
                // Disabled before the request to block a second submission; each failure path
                // re-enables it and dismisses the alert, while success leaves the screen.
                tijiaobtn.setEnabled(false);
                startAlert();
                CreatOderAct.creatOerdact(creatDetails(), new HttpCallback<OrdeCall>() {
                    @Override
                    public void onSuccess(OrdeCall data) {
                        // A missing total is treated as "0", which makes the order free.
                        if (data.getTotalprice() == null) {
                            data.setTotalprice("0");
                        }
                        // Only "0" and "0.00" count as free and skip payment; any other text, such
                        // as "20.00", goes to PayActivity.
                        if (data.getTotalprice().equals("0") || data.getTotalprice().equals("0.00")) {
                            qutijiao(data.getOrderid());
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderid", data.getOrderid());
                            bundle.putString("pices", data.getTotalprice());
                            bundle.putString("name", titleText.getText().toString());
                            bundle.putString("time", time.getText().toString());
                            startActivity(new Intent(Baoming5Activity.this, PayActivity.class).putExtras(bundle));
                            // Closes the sign-up screen so that going back from payment does not
                            // return here.
                            finish();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.toastText("提交失败");
                        tijiaobtn.setEnabled(true);
                        dissmAlert();
                    }
                });
                break;
        }
    }

    /**
     * Confirms a free order by calling the pay endpoint with the order id, the current user id, a
     * fixed channel id and a name built from the app name. Success closes the screen; failure
     * re-enables submit so the user can retry.
     */
    void qutijiao(String oderid) {
        HttpConnect.get(new MapParam().putParam("orderid", oderid)
                        .putParam("myid", Constant.MyID)
                        .putParam("channelid", "15")
                        .putParam("name", getResources().getString(R.string.app_name) + "app活动报名").getMap(),
                "https://sys.venue.example/api/pay/order", null, new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.toastText("预订提交成功！！");
                        finish();
                        dissmAlert();
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.toastText("预订失败，请重试！");
                        tijiaobtn.setEnabled(true);
                        dissmAlert();
                    }
                });
    }

    /**
     * Builds an array text by appending each participant's ACTOder string followed by a comma,
     * then replacing the last comma with "]"; two participants A and B give "[A,B]". Every entry
     * shares the activity id, the trimmed contact phone, groupid and both team fields. The list
     * must be non-empty, as onClick ensures, because the substring always drops the final
     * character, which for an empty list would be the "[" itself.
     */
    String creatDetails() {
        StringBuilder builder = new StringBuilder("[");
        for (Addbaominginfo ai : activityDinDanAddAdapter.getList()) {
            builder.append(new CreatOderAct.ACTOder(id, "1", String.valueOf(ai.getAge()), String.valueOf(ai.getSex()),
                    ai.getName(), ai.getIdcard(), ai.getBirthday(), ai.getPicture(), editphone.getText().toString().trim(),
                    groupid, null, duiwuname.getText().toString(), lindui.getText().toString()).toString() + ",");
        }
        String str = builder.toString();
        return str.substring(0, str.length() - 1) + "]";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on resultCode, so each screen started from here must finish with the matching
        // Contant code; any other code is ignored.
        if (resultCode == Contant.ADDBAOMINGCODE) {
            activityDinDanAddAdapter.addList((Addbaominginfo) data.getExtras().getSerializable("data"));
        } else if (resultCode == Contant.ADDBAOMINGEDITCODE) {
            Bundle bundle = data.getExtras();
            activityDinDanAddAdapter.editListItem(bundle.getInt("postion"), (Addbaominginfo) bundle.getSerializable("data"));
        } else if (resultCode == Contant.ADDBAOMING5GROUPCODE) {
            // The chosen index is stored as text in groupid and used to show the matching label
            // from select5group; an index outside that array throws.
            int index = data.getExtras().getInt("selectgroup");
            groupid = "" + index;
            zubietext.setText(getResources().getStringArray(R.array.select5group)[index]);
        }
    }
}
