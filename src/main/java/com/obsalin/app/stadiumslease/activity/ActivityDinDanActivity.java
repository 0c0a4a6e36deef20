/*
 * Drives sign-up for one activity: it loads the activity's details, gathers a list of registrants
 * and submits them together as one order. The activity id comes from the "id" extra and is passed
 * to the list adapter and to each add screen. ActivityAddBaoMing is opened for each new
 * registrant, and its result code decides in onActivityResult whether the adapter appends or
 * replaces an entry. The adapter's change listener then refreshes the count and the total.
 * Submitting checks the count and phone, creates the order from creatDetails, then either settles
 * a zero-price order through qutijiao or opens PayActivity.
 */
package com.obsalin.app.stadiumslease.activity;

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
import com.obsalin.app.stadiumslease.adapter.ActivityDinDanAddAdapter;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.base.listBaseAdapter;
import com.obsalin.app.stadiumslease.bean.Addbaominginfo;
import com.obsalin.app.stadiumslease.utils.Utils;

public class ActivityDinDanActivity extends BaseActivity {
    @BindView(R.id.activitydindan_head)
    View head;
    @BindView(R.id.dindanactivityitem_iamge)
    ImageView imageView;
    @BindView(R.id.dindanactivityitem_title)
    TextView titleText;
    @BindView(R.id.dindanactivityitem_jiage)
    TextView jiagetext;
    @BindView(R.id.dindanactivityitem_zaiyao)
    TextView zaiyaoText;
    @BindView(R.id.dindanactivityitem_time)
    TextView time;
    @BindView(R.id.activitydindan_jinedanwei)
    TextView yibaomingrenshu;
    @BindView(R.id.activitydindan_renshu)
    TextView renshu;
    @BindView(R.id.chuangguandindan_lianxiname)
    EditText editphone;
    @BindView(R.id.activitydindan_listview)
    ListView listView;
    @BindView(R.id.activitydindan_add)
    Button addbtn;
    @BindView(R.id.activitydindan_tijiao)
    Button tijiaobtn;
    @BindView(R.id.chuangguandindan_zonghe)
    TextView zonge;
    /**
     * Holds the registrant list; its size drives the count in renshu, which submission checks.
     */
    ActivityDinDanAddAdapter activityDinDanAddAdapter;
    String id;
    String titler;
    String zaiyao;
    /**
     * Unit price from the detail response. It is null until that request succeeds, so the total is
     * not recomputed before then.
     */
    String jiage;

    @Override
    protected int SetLayoutContentView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_dindan;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Enlarges and pads the header by getStatusHeight(), as the add screen does.
        head.getLayoutParams().height = head.getLayoutParams().height+getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        //getData
        id = getIntent().getExtras().getString("id");
        // initlist must run after id is read, because it hands id to the adapter.
        initlist();
        netACtINfo(id);
    }

    private void initlist(){
        activityDinDanAddAdapter = new ActivityDinDanAddAdapter(this);
        activityDinDanAddAdapter.setActid(id);
        activityDinDanAddAdapter.setAdapterChangeListen(new listBaseAdapter.AdapterChangeListen() {
            @Override
            public void lengthChange() {
                renshu.setText(activityDinDanAddAdapter.getList().size()+"");
                // The total is recomputed only when the list is non-empty and the price is known
                // and not "0"; otherwise zonge keeps its previous text. For a price of "20" and 3
                // entries, BigDecimalUtils.mul receives "20", "3" and 2.
                if(activityDinDanAddAdapter.getList()!=null&&activityDinDanAddAdapter.getList().size()!=0&&jiage!=null&&!jiage.equals("")&&!jiage.equals("0")){
                    zonge.setText(BigDecimalUtils.mul(jiage,""+activityDinDanAddAdapter.getList().size(),2));
                }
            }
        });
        listView.setAdapter(activityDinDanAddAdapter);
        zonge.setText("0");
    }
    @OnClick({R.id.activitydindan_back,R.id.activitydindan_add,R.id.activitydindan_tijiao})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.activitydindan_back:
                finish();
                break;
            case R.id.activitydindan_tijiao:
                // The count is read from renshu, which only the adapter's change listener updates.
                if(renshu.getText().toString().equals("")||renshu.getText().toString().equals("0")){
                    ToastUtil.toastText("请添加报名者的信息");
                    return;
                }
                // The contact phone must be exactly 11 characters, counted without trimming.
                if(editphone.getText()==null||editphone.getText().toString().length()!=11){
                    ToastUtil.toastText("请输入正确的联系人手机号码");
                    return;
                }
                // The button stays disabled and the progress alert stays shown until a request
                // fails or the screen finishes, which blocks a second order from repeated taps.
                tijiaobtn.setEnabled(false);
                startAlert();
                CreatOderAct.creatOerdact(creatDetails(), new HttpCallback<OrdeCall>() {
                    @Override
                    public void onSuccess(OrdeCall data) {
                        // A missing total price is treated as free. Only the exact strings "0" and
                        // "0.00" skip the payment screen.
                        if(data.getTotalprice()==null)
                            data.setTotalprice("0");
                        if(data.getTotalprice().equals("0")||data.getTotalprice().equals("0.00")){
                            qutijiao(data.getOrderid());
                            return;
                        }
                        Bundle bundle=new Bundle();
                        bundle.putString("orderid",data.getOrderid());
                        bundle.putString("pices",data.getTotalprice());
                        bundle.putString("name",titleText.getText().toString());
                        bundle.putString("time",time.getText().toString());
                        // PayActivity gets the order id, price, activity title and displayed time.
                        // This screen finishes, so going back does not return to a submitted form.
                        startActivity(new Intent(ActivityDinDanActivity.this, PayActivity.class).putExtras(bundle));
                        finish();
                    }

                    @Override
                    public void onError(String net) {
                        ToastUtil.toastText("提交失败");
                        tijiaobtn.setEnabled(true);
                        dissmAlert();
                    }
                });
                break;
            case R.id.activitydindan_add:
                // The request code is ADDBAOMINGCODE, but onActivityResult looks only at the
                // result code.
                startActivityForResult(new Intent(this,ActivityAddBaoMing.class).putExtra("actid",id),Contant.ADDBAOMINGCODE);
                break;
        }
    }
    String creatDetails(){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        // Each registrant becomes one CreatOderAct.ACTOder carrying the activity id, its own
        // fields and the shared contact phone. Each is serialized by toString1 and followed by a
        // comma.
        for (Addbaominginfo baominginfo:activityDinDanAddAdapter.getList()){
            stringBuilder.append(new CreatOderAct.ACTOder(id,"1",baominginfo.getAge()+"",baominginfo.getSex()+"",baominginfo.getName(),baominginfo.getIdcard(),baominginfo.getWorkunit(),editphone.getText().toString()).toString1()+",");
        }
        String morder = stringBuilder.toString();
        // Replaces the trailing comma with "]", so two entries a and b give "[a,b]". Submission
        // calls this only after the count check has passed.
        morder = morder.substring(0,morder.length()-1)+"]";
        return morder;
    }
    private void netACtINfo(String actid){
        // The rsswhere filter is a JSON object built by string concatenation, so id 42 gives
        // {"id":"42"}.
        HttpConnect.get(new MapParam().putParam("rsswhere", "{\"id\":\""+actid+"\"}").getMap(), "https://sys.venue.example/api/table/detail/activity", ActivityInfo.class, new HttpCallback<ActivityInfo>() {
            @Override
            public void onSuccess(ActivityInfo data) {
                titler = data.getTitle() == null ? "" : data.getTitle();
                titleText.setText(titler);
                data.getId();
                // Falls back to the imgload image when the icon cannot be loaded.
                Glide.with(ActivityDinDanActivity.this).load("https://sys.venue.example/upfile/"+data.getIco()).error(R.mipmap.imgload).into(imageView);
                jiage = data.getPrice()==null?"":data.getPrice();
                jiagetext.setText(jiage+"元");
                zaiyao = data.getSummary()==null?"":data.getSummary();
                zaiyaoText.setText(zaiyao);
                if(data.getShijian()!=null&&!data.getShijian().equals("")){
                    // Appending "000" multiplies the numeric string by 1000 before it is formatted
                    // as yyyy-MM-dd HH:mm; "123" becomes 123000.
                    time.setText(Utils.getDateToString(Long.valueOf(data.getShijian()+"000"), "yyyy-MM-dd HH:mm"));
                }
                yibaomingrenshu.setText(data.getViewamount()==null?"":data.getViewamount());
            }

            @Override
            public void onError(String net) {
                ToastUtil.toastText(net);
            }
        });
    }
    void qutijiao(String orderid){
        // Settles a zero-price order without a payment screen by sending the order id,
        // Constant.MyID, a fixed channelid and a name built from the app name. The response class
        // is null, so the reply is not parsed.
        HttpConnect.get(new MapParam().putParam("orderid", orderid).putParam("myid",Constant.MyID).putParam("channelid","15").putParam("name",getResources().getString(R.string.app_name)+"app活动报名").getMap(), "https://sys.venue.example/api/pay/order", null, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtil.toastText("预订提交成功！！");
                finish();
                dissmAlert();
            }

            @Override
            public void onError(String net) {
                ToastUtil.toastText("预订失败，请重试！");
                tijiaobtn.setEnabled(true);
                dissmAlert();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both add and edit results arrive here, and the edit case carries the index to replace
        // under "postion". Any other result code leaves the list unchanged.
        if(resultCode==Contant.ADDBAOMINGCODE){
            Bundle bundle = data.getExtras();
            Addbaominginfo addbaominginfo = (Addbaominginfo) bundle.getSerializable("data");
            activityDinDanAddAdapter.addList(addbaominginfo);
        }
        else if(resultCode==Contant.ADDBAOMINGEDITCODE){
            Bundle bundle = data.getExtras();
            Addbaominginfo addbaominginfo = (Addbaominginfo) bundle.getSerializable("data");
            activityDinDanAddAdapter.editListItem(bundle.getInt("postion"), addbaominginfo);
        }
    }
}
