/*
 * Drives an activity sign-up form: it loads one activity's details and current sign-up count,
 * collects the applicant's data, and submits it as a paid order. The screen fills from two
 * parallel GET requests keyed by the "id" extra. SelectXiangmuActivity and SelectCityActivity
 * return the chosen projects, photo and city/county through onActivityResult, which routes on the
 * result code. Submission runs in a fixed chain: uploadbefore validates into actOder, uploadding
 * uploads the photo, creatDindan creates the order, and qutijiao posts the order id; each failure
 * re-enables the submit button, and success finishes the screen.
 */
package com.obsalin.app.stadiumslease.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obsalin.app.net.Cityitem;
import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.OrdeCall;
import com.obsalin.app.net.act.ACTApplyData;
import com.obsalin.app.net.act.ActivityInfo;
import com.obsalin.app.net.act.CreatOderAct;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.login.UpImage;
import com.obsalin.app.stadiumslease.login.UploadImage;
import com.obsalin.app.stadiumslease.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound by ButterKnife in onCreate, so no bound field may be touched before
 * ButterKnife.bind runs.
 */
public class ActBaoMingDindanActivity extends BaseActivity {

    @BindView(R.id.dindanactivityitem_iamge)
    ImageView imageView;
    @BindView(R.id.activitydindan_back)
    View back;
    @BindView(R.id.dindanactivityitem_title)
    TextView titleText;
    @BindView(R.id.dindanactivityitem_jiage)
    TextView jiagetext;
    @BindView(R.id.dindanactivityitem_time)
    TextView time;
    @BindView(R.id.activitydindan_jinedanwei)
    TextView yibaomingrenshu;//已报名人数
    @BindView(R.id.dindanactivityitem_qianwei)
    TextView danwei;
    @BindView(R.id.dindanactivityitem_zaiyao)
    TextView zaiyaoText;//摘要
    /**
     * Title and summary are kept after the detail request, with null replaced by an empty string.
     */
    String titler;
    String zaiyao;
    /**
     * Comes from the launching Intent; it keys both requests and is stored as the order's
     * relationid.
     */
    String id;//活动id

    //报名信息**************
    @BindView(R.id.baomingxinxi_selectxiangmu)
    TextView selectxiamgmutext;//选择项目
    /**
     * Project names returned by the project picker under "xiangmus"; null or empty blocks
     * submission.
     */
    ArrayList<String> selectxiamgmu;
    @BindView(R.id.baomingxinxi_selectcity)
    TextView citytext;
    /**
     * These three codes are sent to the pickers as "resultcode", and onActivityResult dispatches
     * on the code the picker returns, not on the request code.
     */
    final private int XIANGMU = 111;
    final private int CITY = 222;
    final private int COUNTY = 333;
    @BindView(R.id.baomingxinxi_name)
    EditText baomingname;//姓名
    @BindView(R.id.baomingxinxi_age)
    EditText baomingage;//年龄
    /**
     * Sent unchanged as the "pid" of the first city picker and as the order's provinceid.
     */
    String shenid = "39";
    String cityid;
    String xianid;

    //----性别
    @BindView(R.id.baomingxinxi_sexnan)
    ImageView sexnan;
    @BindView(R.id.baomingxinxi_sexnv)
    ImageView sexnv;

    @BindView(R.id.baomingxinxi_shengao)
    EditText baomingshenggao;//身高
    @BindView(R.id.baomingxinxi_tizhong)
    EditText baomingtizhong;//体重
    @BindView(R.id.baomingxinxi_idcard)
    EditText baomingidcrad;//身份证号
    @BindView(R.id.baomingxinxi_phonenum)
    EditText baomingphonenum;//手机号码
    @BindView(R.id.baomingxinxi_youxiang)
    EditText baomingyouxiang;//邮箱
    @BindView(R.id.baomingxinxi_bingli)
    EditText baomingbingli;//病历
    @BindView(R.id.baomingxinxi_biaohao)
    EditText baomingbianhao;//证书编号
    @BindView(R.id.baomingxinxi_jutiaddrsstext)
    EditText baomingjutiaddress;//居住地址
    @BindView(R.id.baomingxinxi_zhiwu)
    EditText baomingzhiwu;//职务
    File imageFile;//参加项目  图片
    /**
     * Grows to prefix/city/county as the two picker results arrive, and is reset to the bare
     * prefix whenever the city picker is reopened.
     */
    String cityaddress = "山西省/";

    //------报名信息结束********

    @BindView(R.id.activitydindan_tijiao)
    Button tijiao;

    @BindView(R.id.activitydindan_head)
    View head;

    /**
     * Runs before the layout is inflated, so the full-screen and status-text settings are in place
     * first.
     */
    @Override
    protected int SetLayoutContentView() {
        fullScreen();
        // 改变状态栏文字颜色。
        setStatusTextColor(true);
        return R.layout.activity_act_bao_ming_dindan;
    }


    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // The screen draws under the status bar, so the header is made taller by the bar's height
        // and padded by the same amount to keep its content below it.
        ViewGroup.LayoutParams headViewLayoutParams = head.getLayoutParams();
        headViewLayoutParams.height = headViewLayoutParams.height + getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without a usable id nothing can be loaded or submitted, so the screen closes at once.
        id = getIntent().getExtras().getString("id");
        if (id == null || id.equals("")) {
            finish();
            return;
        }
        netACtINfo(id);
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before validation to block double submits; every later failure path
                // sets it enabled again.
                tijiao.setEnabled(false);
                uploadbefore();
            }
        });
        // This count request and netACtINfo both write to yibaomingrenshu, so whichever response
        // arrives last decides what is shown.
        HttpConnect.get(new MapParam().putParam("rsswhere", new RssWhere().putParam("relationid", id).getRsswhere()).getMap(), "http://sys.venue.example/api/table/list/activity_apply", ACTApplyData.class, new HttpCallback<ACTApplyData>() {
            @Override
            public void onSuccess(ACTApplyData data) {
                // A count of "0" leaves the view untouched, so the value from the detail request
                // stays.
                if (!data.getRowcount().equals("0")) {
                    yibaomingrenshu.setText(data.getRowcount() + "人");
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Fills the header views from the activity detail request; a failure shows the server message
     * as a toast.
     */
    private void netACtINfo(String id) {
        HttpConnect.get(new MapParam().putParam("rsswhere", "{\"id\":\"" + id + "\"}").getMap(), "http://sys.venue.example/api/table/detail/activity", ActivityInfo.class, new HttpCallback<ActivityInfo>() {
            @Override
            public void onSuccess(ActivityInfo data) {
                titler = data.getTitle() == null ? "" : data.getTitle();
                titleText.setText(titler);
                data.getId();
                // Price and its unit are shown only when the price is neither null, empty nor
                // "0.00", and hidden otherwise.
                Glide.with(ActBaoMingDindanActivity.this).load("http://sys.venue.example/upfile/" + data.getIco()).error(R.mipmap.imgload).into(imageView);
                //判断价格是否为空
                if (data.getPrice() != null && !data.getPrice().equals("") && !data.getPrice().equals("0.00") && !data.getPrice().equals("")) {
                    //有价格这做一些处理
                    jiagetext.setText(data.getPrice() + "元");
                    jiagetext.setVisibility(View.VISIBLE);
                    danwei.setVisibility(View.VISIBLE);
                } else {
                    jiagetext.setVisibility(View.GONE);
                    danwei.setVisibility(View.GONE);
                }

                //摘要为空判断
                zaiyao = data.getSummary() == null ? "" : data.getSummary();
                zaiyaoText.setText(zaiyao);
                //时间处理
                if (data.getShijian() != null && !data.getShijian().equals("")) {
                    // Appending "000" to the text multiplies the timestamp by 1000 before
                    // formatting, so "1700000000" becomes 1700000000000.
                    time.setText(Utils.getDateToString(Long.valueOf(data.getShijian() + "000"), "yyyy-MM-dd HH:mm"));
                }

                //已报名人数
                yibaomingrenshu.setText(data.getViewamount() == null ? "" : data.getViewamount());

            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastText(msg);
            }
        });
    }


    /**
     * Each picker is started first and its old selection cleared straight after, so cancelling the
     * picker leaves the field empty.
     */
    @OnClick({R.id.baomingxinxi_cityLayout, R.id.baomingxinxi_selectxmlayout})
    public void tiaozhuan(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.baomingxinxi_selectxmlayout://跳转到参加项目添加
                intent.setClass(this, SelectXiangmuActivity.class);
                intent.putExtra("resultcode", XIANGMU);
                startActivityForResult(intent, XIANGMU);
                //重置
                selectxiamgmu = null;
                imageFile = null;
                selectxiamgmutext.setText("");
                break;
            case R.id.baomingxinxi_cityLayout://跳转到城市选择
                Bundle bundle = new Bundle();
                bundle.putInt("resultcode", CITY);
                bundle.putString("pid", shenid);
                intent.putExtras(bundle);
                intent.setClass(this, SelectCityActivity.class);
                startActivityForResult(intent, CITY);
                //重置
                cityid = null;
                xianid = null;
                cityaddress = "山西省/";
                citytext.setText("");
                break;
        }
    }

    /**
     * A tag of "1" marks the selected sex icon; selecting one sets the other's tag to 0, and
     * uploadbefore reads only sexnan's tag.
     */
    @OnClick({R.id.baomingxinxi_sexnan, R.id.baomingxinxi_sexnv})
    public void onClick(View view) {
        // Clicking the icon already selected does nothing.
        if (view.getTag().equals("1")) {
            return;
        }
        view.setTag("1");
        switch (view.getId()) {
            case R.id.baomingxinxi_sexnan:
                sexnan.setImageResource(R.mipmap.selectsex);
                sexnv.setImageResource(R.mipmap.noselectsex);
                sexnv.setTag(0);
                break;
            case R.id.baomingxinxi_sexnv:
                sexnan.setImageResource(R.mipmap.noselectsex);
                sexnv.setImageResource(R.mipmap.selectsex);
                sexnan.setTag(0);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 回调函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Empty results (no Intent or no extras) are ignored, which keeps whatever was selected or
        // cleared before.
        if (resultCode == XIANGMU) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            imageFile = (File) bundle.getSerializable("file");
            ArrayList<String> strings = bundle.getStringArrayList("xiangmus");
            selectxiamgmu = strings;
            selectxiamgmutext.setText("");
            // The count is shown, for example "已选3项" for three picked items.
            selectxiamgmutext.setText("已选" + strings.size() + "项");
        } else if (resultCode == CITY) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            Cityitem item = (Cityitem) bundle.getSerializable("citydata");
            cityid = item.getId();
            // After a city is chosen, the picker opens again at once with COUNTY and the city id
            // as "pid", so the address becomes prefix/city/ before the county is added.
            cityaddress += item.getName() + "/";
            Intent intent = new Intent();
            Bundle bundle1 = new Bundle();
            bundle1.putInt("resultcode", COUNTY);
            bundle1.putString("pid", cityid);
            intent.putExtras(bundle1);
            intent.setClass(this, SelectCityActivity.class);
            // The request code passed here does not affect routing, because the county result is
            // matched on its result code.
            startActivityForResult(intent, XIANGMU);
        } else if (resultCode == COUNTY) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            Cityitem item = (Cityitem) bundle.getSerializable("citydata");
            xianid = item.getId();
            // The county name finishes the address with no trailing slash, and only then is the
            // text shown.
            cityaddress += item.getName();
            citytext.setText(cityaddress);
        }
    }

    /**
     * Holds the order being built; it is recreated on each submit and set to null when a required
     * field is empty.
     */
    CreatOderAct.ACTOder actOder;

    /**
     * Checks run in order and the first failure stops with a toast: projects, then an ID card
     * length of exactly 18 (an empty field fails here, with length 0), then county, then the
     * required text fields.
     */
    public void uploadbefore() {
        actOder = new CreatOderAct.ACTOder();
        if (selectxiamgmutext.getText() == null || selectxiamgmutext.equals("") || selectxiamgmu == null || selectxiamgmu.size() == 0) {
            ToastUtil.toastText("参加项目不能为空");
            tijiao.setEnabled(true);
            return;
        }
        if (baomingidcrad.getText() != null && baomingidcrad.getText().toString().trim().length() != 18) {
            ToastUtil.toastText("身份证号码不足18位，请检测后提交");
            tijiao.setEnabled(true);
            return;
        }
        // Safe from the empty-list case in list2String because selectxiamgmu was rejected above
        // when null or empty.
        actOder.project = list2String(selectxiamgmu);
        if (citytext.getText() == null || citytext.equals("") || xianid == null) {
            ToastUtil.toastText("城市县城不能为空");
            tijiao.setEnabled(true);
            return;
        }
        // Each isNULL throws with a ready-made message, so the first empty field becomes the toast
        // shown in the catch.
        try {
            isNULL(baomingname, "姓名", "realname");
            actOder.amount = "1";
            actOder.realname = baomingname.getText().toString().trim();
            isNULL(baomingage, "年龄", "age");
            actOder.age = baomingage.getText().toString().trim();
            // Only a tag of "1" on the male icon gives "1"; every other state, including female,
            // gives "0".
            if (sexnan.getTag().toString().equals("1")) {
                actOder.sex = "1";
            } else {
                actOder.sex = "0";
            }
            isNULL(baomingshenggao, "身高", "height");
            actOder.height = baomingshenggao.getText().toString().trim();
            isNULL(baomingtizhong, "体重", "weight");
            actOder.weight = baomingtizhong.getText().toString().trim();
            isNULL(baomingidcrad, "身份证号", "idcard");
            actOder.idcard = baomingidcrad.getText().toString().trim();
            isNULL(baomingphonenum, "手机号", "phonenum");
            actOder.phonenum = baomingphonenum.getText().toString().trim();
            isNULL(baomingyouxiang, "邮箱", "email");
            actOder.email = baomingyouxiang.getText().toString().trim();
            isNULL(baomingbianhao, "证书编号", "certificatenum");
            actOder.certificatenum = baomingbianhao.getText().toString().trim();
            isNULL(baomingjutiaddress, "详细居住地址", "addr");
            actOder.addr = baomingjutiaddress.getText().toString().trim();
            isNULL(baomingzhiwu, "工作单位及职务", "workunit");
            actOder.workunit = baomingzhiwu.getText().toString().trim();
            isNULL(baomingbingli, "病历无则填无，", "medicalrecord");
            actOder.medicalrecord = baomingbingli.getText().toString().trim();
            actOder.provinceid = shenid;
            actOder.cityid = cityid;
            actOder.countyid = xianid;
            // The progress dialog opened here is closed by every failure path further down the
            // chain.
            startAlert();
            uploadding();
        } catch (RuntimeException e) {
            ToastUtil.toastText(e.getMessage());
            tijiao.setEnabled(true);
            return;
        }
    }

    /**
     * A null actOder means validation failed or was reset, so nothing is uploaded.
     */
    void uploadding() {
        if (actOder == null) {
            return;
        }
        if (imageFile == null) {
            ToastUtil.toastText("工作照异常,提交失败");
            tijiao.setEnabled(true);
            dissmAlert();
            return;
        }
        if (imageFile != null) {
            // The order stores the URL the photo upload returns, plus the activity id, before the
            // order is created.
            UploadImage.uplodimg(imageFile, new HttpCallback<UpImage>() {
                @Override
                public void onSuccess(UpImage data) {
                    // actOder can be cleared while the upload is running, and in that case the
                    // result is dropped and the user is asked to submit again.
                    if (actOder != null) {
                        actOder.picture = data.getUrl();
                        actOder.relationid = id;
                        creatDindan(actOder);
                    } else {
                        ToastUtil.toastText("提交超时，请重新上传");
                        tijiao.setEnabled(true);
                        dissmAlert();
                    }
                }

                @Override
                public void onError(String msg) {
                    ToastUtil.toastText("提交超时，请重新上传");
                    tijiao.setEnabled(true);
                    dissmAlert();
                }
            });
        }
    }

    /**
     * 提交数据生成订单
     */

    void creatDindan(CreatOderAct.ACTOder order) {
        // On success the new order id goes straight to qutijiao; on failure the dialog closes and
        // the button comes back with no message.
        CreatOderAct.creatOerdact(creatDetails(order), new HttpCallback<OrdeCall>() {
            @Override
            public void onSuccess(OrdeCall data) {
                qutijiao(data.getOrderid());
            }

            @Override
            public void onError(String msg) {
                dissmAlert();
                tijiao.setEnabled(true);
            }
        });
    }

    /**
     * Wraps the order text in brackets as a one-element list, for example X becomes "[X]".
     */
    String creatDetails(CreatOderAct.ACTOder order) {
        String s = "[" + order.toString();
        s += "]";
        return s;
    }

    /**
     * 直接提交订单
     */
    void qutijiao(String orderid) {
        // The request carries the user id from Constant.MyID and a name made of the app name with
        // a fixed suffix; only success closes the screen.
        HttpConnect.get(new MapParam().putParam("orderid", orderid)
                        .putParam("myid", Constant.MyID)
                        .putParam("channelid", "15")
                        .putParam("name", getResources().getString(R.string.app_name) + "app活动报名").getMap(),
                "https://sys.venue.example/api/pay/order", null, new HttpCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        ToastUtil.toastText("报名信息成功提交！！");
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.toastText("提交失败");
                        dissmAlert();
                        tijiao.setEnabled(true);
                    }
                });
    }

    /**
     * @param e     编辑框对象
     * @param label  输入框提示
     * @param detaloabel 字段名
     * @throws RuntimeException 如果为空抛出异常 捕捉进行提示
     */
    private void isNULL(EditText e, String label, String detaloabel) throws RuntimeException {
        // Whitespace-only input counts as empty, since the text is trimmed first.
        if (e.getText() == null || e.getText().toString().trim().equals("")) {
            // Clearing the order here makes uploadding do nothing and turns a pending upload
            // success into the retry message.
            actOder = null;
            throw new RuntimeException(label + "不能为空");
        }
    }

    /**
     * 当前方法为生成字符串，利用,分隔返回一个字符串
     */
    public String list2String(List<String> list) {
        // Every item is followed by a comma, and the last one is cut off: ["a","b"] gives "a,b,"
        // and then "a,b".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            sb.append(",");
        }
        // An empty list would give a substring end of -1, so callers must pass at least one item.
        return sb.toString().substring(0, sb.toString().length() - 1);
    }

}
