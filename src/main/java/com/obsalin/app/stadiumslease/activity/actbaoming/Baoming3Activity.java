/*
 * Shows one activity record and collects registrants, a contact phone, a team name and a group
 * choice, then submits them as an order. onCreate binds views, reads the activity id, sets up the
 * registrant list adapter and fetches the record's details; the price from those details later
 * drives the total. Registrants come back from Addbaoming3infoActivity and group choices from two
 * chained SelectGroupActivity screens, all through onActivityResult. Submitting builds the order
 * text with creatDetails. It then either confirms a zero-priced order directly through qutijiao or
 * hands the order id and price to PayActivity.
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

import java.util.Map;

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
 * 活动报名3
 */
public class Baoming3Activity extends BaseActivity {
    @Override
    protected int SetLayoutContentView() {
        // Keeps the keyboard hidden when the screen opens. Because of fullScreen, onCreate later
        // pads the head view by the status bar height.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_baoming3;
    }

    @OnClick({R.id.actbaoming3_back, R.id.actbaoming3_add, R.id.actbaoming3_tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actbaoming3_back:
                finish();
                break;
            case R.id.actbaoming3_tijiao:
                // Submitting needs a nonzero registrant count in renshu, which the adapter
                // listener keeps in step with the list, and a phone entry of exactly 11
                // characters.
                if (renshu.getText().toString() == null || renshu.getText().toString().equals("") || renshu.getText().toString().equals("0")) {
                    ToastUtil.toastText("请添加报名者的信息");
                } else if (editphone.getText() == null || editphone.getText().toString().length() != 11) {
                    ToastUtil.toastText("请输入正确的联系人手机号码");
                } else {
                    // The button stays disabled while the request is in flight; the error
                    // callbacks re-enable it and dismiss the alert so the user can retry.
                    tijiaobtn.setEnabled(false);
                    startAlert();
                    CreatOderAct.creatOerdact(creatDetails(), new HttpCallback<OrdeCall>() {
                        @Override
                        public void onSuccess(OrdeCall data) {
                            // A missing price counts as free. Both "0" and "0.00" are zero, so
                            // such an order is confirmed at once, while any other string, e.g.
                            // "25.00", opens PayActivity.
                            if (data.getTotalprice() == null) {
                                data.setTotalprice("0");
                            }
                            if (data.getTotalprice().equals("0") || data.getTotalprice().equals("0.00")) {
                                qutijiao(data.getOrderid());
                            } else {
                                // PayActivity receives the order id, price string, title and shown
                                // time under these keys. This screen then finishes, so going back
                                // skips it.
                                Bundle bundle = new Bundle();
                                bundle.putString("orderid", data.getOrderid());
                                bundle.putString("pices", data.getTotalprice());
                                bundle.putString("name", titleText.getText().toString());
                                bundle.putString("time", time.getText().toString());
                                startActivity(new Intent(Baoming3Activity.this, PayActivity.class).putExtras(bundle));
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
                    tijiaobtn.setEnabled(false);
                    startAlert();
                }
                break;
            case R.id.actbaoming3_add:
                startActivityForResult(new Intent(this, Addbaoming3infoActivity.class).putExtra("actid", id), Contant.ADDBAOMINGCODE);
                break;
        }
    }

    /**
     * Confirms an order that needs no payment. It sends the order id, the user's id, a fixed
     * channel value and a name built from the app name; success closes the screen and failure
     * re-enables submit.
     */
    void qutijiao(String oderid) {
        Map<String, String> params = new MapParam()
                .putParam("orderid", oderid)
                .putParam("myid", Constant.MyID)
                .putParam("channelid", "15")
                .putParam("name", getResources().getString(R.string.app_name) + "app活动报名").getMap();
        HttpConnect.get(params, "https://sys.venue.example/api/pay/order", null,
                new HttpCallback() {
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
     * Appends each registrant's ACTOder text followed by a comma, then replaces the final comma
     * with a closing bracket: for entries a and b, "[a,b," becomes "[a,b]". Every entry repeats
     * the shared phone, group ids, team name and lindui text. sexid and ageid stay null until both
     * group pickers have returned.
     */
    String creatDetails() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (Addbaominginfo addbaominginfo : activityDinDanAddAdapter.getList()) {
            builder.append(new CreatOderAct.ACTOder(
                            id,
                            "1",
                            String.valueOf(addbaominginfo.getAge()),
                            String.valueOf(addbaominginfo.getSex()),
                            addbaominginfo.getName(),
                            addbaominginfo.getIdcard(),
                            addbaominginfo.getBirthday(),
                            addbaominginfo.getPicture(),
                            editphone.getText().toString().trim(),
                            sexid, ageid, duiwuname.getText().toString(),
                            lindui.getText().toString()
                    ).toString2() + ",");
        }
        String str = builder.toString();
        return str.substring(0, str.length() - 1) + "]";
    }

    @BindView(R.id.actbaoming3_zubeitext)
    TextView zubietext;

    @OnClick({R.id.actbaoming3_zubeitext, R.id.actbaoming3_zubeiico})
    public void onGroup() {
        // Starts the first of two group pickers, tagged with SEXGROUP; onActivityResult chains the
        // second.
        startActivityForResult(new Intent(this, SelectGroupActivity.class).putExtra("resultcode", SEXGROUP), Contant.ADDBAOMINGGROUPCODE);
    }

    @BindView(R.id.actbaoming3_head)
    View head;
    @BindView(R.id.actbaoming3_add)
    Button addbtn;
    @BindView(R.id.actbaoming3_listview)
    ListView listView;
    /**
     * Created in initlist. Its list is the single source for the registrant count, the total and
     * the order body.
     */
    ActivityDinDanAddAdapter activityDinDanAddAdapter;
    @BindView(R.id.actbaoming3_jinedanwei)
    TextView yibaomingrenshu;
    @BindView(R.id.actbaoming3_renshu)
    TextView renshu;
    @BindView(R.id.dindanactivityitem_iamge)
    ImageView imageView;
    @BindView(R.id.dindanactivityitem_title)
    TextView titleText; //标题
    @BindView(R.id.dindanactivityitem_zaiyao)
    TextView zaiyaoText;
    @BindView(R.id.dindanactivityitem_time)
    TextView time;
    @BindView(R.id.dindanactivityitem_jiage)
    TextView jiagetext;
    @BindView(R.id.actbaoming3_zonghe)
    TextView zonge;
    @BindView(R.id.actbaoming3_tijiao)
    Button tijiaobtn;
    @BindView(R.id.actbaoming3_lianxiname)
    EditText editphone;
    String titler; //活动名称
    String zaiyao;
    /**
     * Both values go to SelectGroupActivity as the resultcode extra and come back as result codes.
     * They must therefore stay distinct from Contant.ADDBAOMINGCODE and ADDBAOMINGEDITCODE, which
     * share the resultCode branches in onActivityResult.
     */
    int SEXGROUP = 444;
    int AGEGROUP = 555;
    String sexid;
    String ageid;
    String id;
    /**
     * Unit price from the detail response, empty until it arrives or when absent. The total stays
     * "0" while it is empty or "0".
     */
    String jiage;
    @BindView(R.id.actbaoming3_lindui)
    EditText lindui;
    @BindView(R.id.actbaoming3_duiwuname)
    EditText duiwuname;

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Since the window is drawn full screen, the head grows by the status bar height and pads
        // its top by the same amount, so its contents sit below the bar.
        head.getLayoutParams().height = head.getLayoutParams().height + getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        // Must be read before initlist, which hands id to the adapter, and before the detail
        // request.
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
                // Runs whenever the adapter's list length changes. The count is always refreshed,
                // but the total only when entries exist and a price is known; e.g. price "30" with
                // 3 entries passes "30" and "3" to BigDecimalUtils.mul with 2 as the last
                // argument.
                renshu.setText("" + activityDinDanAddAdapter.getList().size());
                if (activityDinDanAddAdapter.getList() == null || activityDinDanAddAdapter.getList().size() == 0) {
                    return;
                }
                if (jiage == null || jiage.equals("") || jiage.equals("0")) {
                    return;
                }
                zonge.setText(BigDecimalUtils.mul(jiage, "" + activityDinDanAddAdapter.getList().size(), 2));
            }
        });
        listView.setAdapter(activityDinDanAddAdapter);
        zonge.setText("0");
    }

    /**
     * 获取网络数据
     */
    private void netACtINfo(String idact) {
        // The filter is a small JSON object string, e.g. id "12" gives {"id":"12"}.
        Map<String, String> params = new MapParam().putParam("rsswhere", "{\"id\":\"" + idact + "\"}").
                getMap();
        HttpConnect.get(params, "http://sys.venue.example/api/table/detail/activity",
                ActivityInfo.class, new HttpCallback<ActivityInfo>() {
                    @Override
                    public void onSuccess(ActivityInfo actinfo) {
                        // The response can arrive after the screen has closed; returning early
                        // avoids touching a destroyed activity's views.
                        if (isDestroyed()) return;
                        titler = actinfo.getTitle() == null ? "" : actinfo.getTitle();
                        titleText.setText(titler);
                        actinfo.getId();
                        // The icon name from the response is appended to the upload base path; a
                        // failed load shows the imgload image.
                        Glide.with(Baoming3Activity.this).load("http://sys.venue.example/upfile/" + actinfo.getIco()).error(R.mipmap.imgload).into(imageView);
                        jiage = actinfo.getPrice() == null ? "" : actinfo.getPrice();
                        jiagetext.setText("" + jiage + "元");
                        zaiyao = actinfo.getSummary() == null ? "" : actinfo.getSummary();
                        zaiyaoText.setText(zaiyao);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode, not requestCode, so each child screen selects its case through
        // the code it returns with.
        if (resultCode == Contant.ADDBAOMINGCODE) {
            Addbaominginfo addbaominginfo = (Addbaominginfo) data.getExtras().getSerializable("data");
            activityDinDanAddAdapter.addList(addbaominginfo);
        } else if (resultCode == Contant.ADDBAOMINGEDITCODE) {
            // An edited entry replaces the one at the returned position.
            int postion = data.getExtras().getInt("postion");
            Addbaominginfo addbaominginfo = (Addbaominginfo) data.getExtras().getSerializable("data");
            activityDinDanAddAdapter.editListItem(postion, addbaominginfo);
        } else if (resultCode == SEXGROUP) {
            // The sex picker's extras, including its choice, are forwarded to a second
            // SelectGroupActivity tagged AGEGROUP, so the final result carries both indices.
            Bundle bundle = data.getExtras();
            bundle.putInt("resultcode", AGEGROUP);
            startActivityForResult(new Intent(this, SelectGroupActivity.class).putExtras(bundle), AGEGROUP);
        } else if (resultCode == AGEGROUP) {
            Bundle bundle = data.getExtras();
            int sexindex = bundle.getInt("sexgroup");
            int ageindex = bundle.getInt("agegroup");
            sexid = "" + sexindex;
            ageid = "" + ageindex;
            String[] sexs = getResources().getStringArray(R.array.sexgroup);
            String[] agegroups = getResources().getStringArray(R.array.agegroup);
            // The label is the age-group entry up to its first "组", followed by the sex entry;
            // e.g. entries "A组X" and "B" give "AB". Both indices must lie within the resource
            // arrays.
            zubietext.setText(agegroups[ageindex].split("组")[0] + sexs[sexindex]);
        }
    }
}
