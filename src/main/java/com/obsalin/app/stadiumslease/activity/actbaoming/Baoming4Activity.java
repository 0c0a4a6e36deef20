/*
 * Lets a user build a registration order for one activity. It loads the activity's details by the
 * id from the starting Intent. Registrants are added or edited through results from the add screen
 * and held in a list adapter. Each time the list length changes, the head count and the total
 * (price times count) are updated. Submission needs at least one registrant and an 11-character
 * contact phone, then creates the order. A zero total is confirmed directly; any other total hands
 * the order to PayActivity.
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

/**
 * 创建订单界面
 */
public class Baoming4Activity extends BaseActivity {

    /**
     * Holds the registrants; its list size drives renshu and zonge, and its items feed
     * creatDetails.
     */
    ActivityDinDanAddAdapter activityDinDanAddAdapter;

    @BindView(R.id.actbaoming4_add)
    Button addbtn;

    @BindView(R.id.actbaoming4_listview)
    ListView listView;

    @BindView(R.id.actbaoming4_jinedanwei)
    TextView yibaomingrenshu;
    @BindView(R.id.actbaoming4_renshu)
    TextView renshu;

    //活动数据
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

    /**
     * Unit price from the activity detail; it stays null until netACtINfo succeeds, so registrants
     * added before then leave the total unchanged.
     */
    String jiage;
    String titler;
    String zaiyao;

    @BindView(R.id.actbaoming4_zonghe)
    TextView zonge;

    @BindView(R.id.actbaoming4_tijiao)
    Button tijiaobtn;

    @BindView(R.id.actbaoming4_lianxiname)
    EditText editphone;

    @BindView(R.id.actbaoming4_lindui)
    EditText lindui;
    @BindView(R.id.actbaoming4_duiwuname)
    EditText duiwuname;

    @BindView(R.id.actbaoming4_head)
    View head;

    /**
     * Activity id from the "id" extra, used for the adapter, the add screen and every order line.
     */
    String id;

    @Override
    protected int SetLayoutContentView() {
        // Keeps the keyboard closed on entry even though the screen has text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(true);
         return R.layout.activity_baoming4;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Grows the header by the status bar height and pads its top by the same amount, so in
        // full-screen mode its content sits below the status bar.
        head.getLayoutParams().height = head.getLayoutParams().height + getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        // getExtras() is used without a null check, so the starting Intent must carry extras with
        // an "id" string.
        id = this.getIntent().getExtras().getString("id");

        // Runs before the request so that the adapter and zonge exist when the detail reply
        // arrives.
        initlist();

        netACtINfo(id);

    }

    private void initlist() {
        activityDinDanAddAdapter = new ActivityDinDanAddAdapter(this);

        activityDinDanAddAdapter.setActid(id);

        activityDinDanAddAdapter.setAdapterChangeListen(new listBaseAdapter.AdapterChangeListen() {
            @Override
            public void lengthChange() {
                // The count always follows the list size. The total is recomputed only when the
                // list is non-empty and the price is known and non-zero; for example, price "25.5"
                // with 3 entries calls mul("25.5", "3", 2).
                renshu.setText(activityDinDanAddAdapter.getList().size() + "");

                if (activityDinDanAddAdapter.getList() == null || activityDinDanAddAdapter.getList().size() == 0 || jiage == null || jiage.equals("") || jiage.equals("0")) {
                } else
                    zonge.setText(BigDecimalUtils.mul(jiage, activityDinDanAddAdapter.getList().size() + "", 2));
            }
        });
        listView.setAdapter(activityDinDanAddAdapter);

        // Starting total before any registrant is added.
        zonge.setText("0");
    }

    /**
     * 获取活动基本信息
     */
    private void netACtINfo(String id) {

        // Requests the activity detail, filtered by a rsswhere JSON object that holds the id.
        HttpConnect.get(new MapParam().putParam("rsswhere", "{\"id\":\"" + id + "\"}").getMap(), "http://sys.venue-booking.example/api/table/detail/activity", ActivityInfo.class, new HttpCallback<ActivityInfo>() {
            @Override
            public void onSuccess(ActivityInfo o) {
                // The reply can arrive after the screen has closed; returning here keeps the views
                // of a destroyed activity untouched.
                if (isDestroyed()) return;
                titler = o.getTitle() == null ? "" : o.getTitle();
                titleText.setText(titler);
                o.getId();
                Glide.with(Baoming4Activity.this).load("http://sys.venue-booking.example/upfile/" + o.getIco()).error(R.mipmap.imgload).into(imageView);
                // A null price becomes "", which lengthChange treats as unknown, so no total is
                // computed.
                jiage = o.getPrice() == null ? "" : o.getPrice();
                jiagetext.setText(jiage + "元");

                zaiyao = o.getSummary() == null ? "" : o.getSummary();
                zaiyaoText.setText(zaiyao);

                if (o.getShijian() != null && !o.getShijian().equals("")) {

                    // shijian is taken as seconds: appending "000" makes milliseconds, e.g.
                    // "1700000000" becomes 1700000000000L. A non-numeric value throws
                    // NumberFormatException.
                    time.setText(Utils.getDateToString(Long.valueOf(o.getShijian() + "000"), "yyyy-MM-dd HH:mm"));
                }
                yibaomingrenshu.setText(o.getViewamount() == null ? "" : o.getViewamount());
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastText(error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode, not requestCode. ADDBAOMINGCODE appends a registrant,
        // ADDBAOMINGEDITCODE replaces the one at the "postion" extra, and any other code changes
        // nothing. Both branches dereference data, so the returned Intent must carry a
        // Serializable "data" extra.
        Bundle bundle;
        if (resultCode == Contant.ADDBAOMINGCODE) {
            bundle = data.getExtras();
            Addbaominginfo addbaominginfo = (Addbaominginfo) bundle.getSerializable("data");
            activityDinDanAddAdapter.addList(addbaominginfo);
        } else if (resultCode == Contant.ADDBAOMINGEDITCODE) {
            bundle = data.getExtras();
            Addbaominginfo addbaominginfo = (Addbaominginfo) bundle.getSerializable("data");
            activityDinDanAddAdapter.editListItem(bundle.getInt("postion"), addbaominginfo);
        }
    }

    @OnClick({R.id.actbaoming4_back, R.id.actbaoming4_add, R.id.actbaoming4_tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actbaoming4_back:
                this.finish();
                break;
            case R.id.actbaoming4_add:
                // The add screen receives the activity id and returns its registrant through
                // onActivityResult.
                startActivityForResult(new Intent(this, AddBaoming4infoActivity.class)
                        .putExtra("actid", id), Contant.ADDBAOMINGCODE);
                break;
            case R.id.actbaoming4_tijiao: {

                // Reads the count from the renshu label, which lengthChange keeps equal to the
                // list size, so an empty list stops submission here.
                if (renshu.getText().toString() == null || renshu.getText().toString().equals("") || renshu.getText().toString().equals("0")) {
                    ToastUtil.toastText("请添加报名者的信息");
                    return;
                }
                // Only the length is checked, so any 11-character input passes.
                if (editphone.getText() == null || editphone.getText().toString().length() != 11) {
                    ToastUtil.toastText("请输入正确的联系人手机号码");
                    return;
                }

                // Blocks resubmission and shows the progress dialog while the order is created;
                // each error path re-enables the button and dismisses the dialog.
                tijiaobtn.setEnabled(false);
                startAlert();
                CreatOderAct.creatOerdact(creatDetails(), new HttpCallback<OrdeCall>() {
                    @Override
                    public void onSuccess(OrdeCall o) {
                        // A missing total counts as "0". Both "0" and "0.00" mean nothing to pay,
                        // so the order is confirmed through qutijiao rather than PayActivity.
                        if (o.getTotalprice() == null)
                            o.setTotalprice("0");
                        if (o.getTotalprice().equals("0") || o.getTotalprice().equals("0.00")) {
                            qutijiao(o.getOrderid());
                        } else {
                            // The bundle passes the order id, the amount under "pices", and the
                            // title and time as shown on screen; this screen then finishes.
                            Bundle bundle = new Bundle();
                            bundle.putString("orderid", o.getOrderid());
                            bundle.putString("pices", o.getTotalprice());
                            bundle.putString("name", titleText.getText().toString());
                            bundle.putString("time", time.getText().toString());
                            startActivity(new Intent(Baoming4Activity.this, PayActivity.class).putExtras(bundle));
                            finish();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.toastText("提交失败");
                        tijiaobtn.setEnabled(true);
                        dissmAlert();
                    }
                });

                tijiaobtn.setEnabled(false);
                startAlert();
            }
        }
    }

    /**
     * Confirms a zero-priced order through the pay endpoint with the user id, a fixed channel id
     * and a name built from the app name. Success closes the screen; failure lets the user submit
     * again.
     */
    void qutijiao(String orderid) {
        HttpConnect.get(new MapParam().putParam("orderid", orderid)
                .putParam("myid", Constant.MyID).putParam("channelid", "15").putParam("name", getResources().getString(R.string.app_name) + "app活动报名").getMap(), "https://sys.venue-booking.example/api/pay/order", null, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.toastText("预订提交成功！！");
                finish();
                dissmAlert();
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastText("预订失败，请重试！");
                tijiaobtn.setEnabled(true);
                dissmAlert();
            }
        });
    }

    /**
     * Builds the order payload: one entry per registrant, each with the activity id, a count of
     * "1", the trimmed contact phone, the team name and the lindui text. The entries are joined
     * with commas inside brackets. onClick only calls this with at least one registrant.
     */
    String creatDetails() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        for (Addbaominginfo ai : activityDinDanAddAdapter.getList()) {
            CreatOderAct.ACTOder o = new CreatOderAct.ACTOder(id, "1", String.valueOf(ai.getAge()), String.valueOf(ai.getSex()),
                    ai.getName(), ai.getIdcard(), ai.getBirthday(), editphone.getText().toString().trim(), duiwuname.getText().toString(), lindui.getText().toString());
            stringBuilder.append(o.toString4() + ",");
        }
        String str = stringBuilder.toString();
        // Drops the trailing comma; for entries A and B, "[A,B," becomes "[A,B" and then "[A,B]".
        str = str.substring(0, str.length() - 1);
        str = str + "]";
        return str;
    }

}
