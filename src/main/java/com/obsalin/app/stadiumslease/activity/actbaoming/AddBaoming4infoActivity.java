/*
 * Collects one registrant's name, age, sex, ID number and birth year-month and returns them as an
 * Addbaominginfo. When opened with a "data" extra, it prefills the form and reads "postion", so
 * the result is sent as an edit (ADDBAOMINGEDITCODE plus the position) rather than a new entry
 * (ADDBAOMINGCODE). On confirm it checks the fields, then asks activity_order for rows with the
 * same relation id and ID number. Only a zero row count leads to tijiao, which builds the result
 * and finishes. The chosen sex is kept in the two image views' tags.
 */
package com.obsalin.app.stadiumslease.activity.actbaoming;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.act.ACTDInddanData;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.Contant;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.bean.Addbaominginfo;
import com.obsalin.app.stadiumslease.utils.DateListener;
import com.obsalin.app.stadiumslease.utils.DateUtil;
import com.obsalin.app.thirdpartyservice.pay.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 添加四项报名信息
 * */
public class AddBaoming4infoActivity extends BaseActivity {
    /**
     * Read from the "actid" extra and sent as relationid in the duplicate check.
     */
    String actid;
    @BindView(R.id.addbaoming4info_name)
    EditText baomingname;
    @BindView(R.id.addbaoming4info_age)
    EditText baomingage;
    @BindView(R.id.addbaoming4info_idcard)
    EditText baomingidcard;
    @BindView(R.id.addbaoming4info_yearmoonth)
    TextView yearmonth;

    @BindView(R.id.addbaoming4info_head)
    View head;

    @Override
    protected int SetLayoutContentView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_add_baoming4info;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Grows the header by the status bar height and pads its top by the same amount, as in the
        // other screens.
        head.getLayoutParams().height = head.getLayoutParams().height + getStatusHeight();
        head.setPadding(0,getStatusHeight(),0,0);
        // Without extras the form starts blank, and postion stays -1, which marks a new entry.
        if (getIntent().getExtras()!=null){
            initData();
        }
    }

    public void initData(){
        Bundle bundle = getIntent().getExtras();
        actid = bundle.getString("actid");
        // With only actid given, the method stops here and the form stays blank.
        if (bundle.getSerializable("data")==null)return;
        Addbaominginfo baominginfo = (Addbaominginfo) bundle.getSerializable("data");
        //0女 1男
        if (baominginfo.getSex()==0){
            // For sex 0 the tags and images mark sexnv as the chosen option; for any other value
            // they are left unchanged.
            sexnan.setTag(0);
            sexnv.setTag(1);
            sexnan.setImageResource(R.mipmap.noselectsex);
            sexnv.setImageResource(R.mipmap.selectsex);
        }
        baomingname.setText(baominginfo.getName());
        baomingage.setText(baominginfo.getAge()+"");
        baomingidcard.setText(baominginfo.getIdcard());
        yearmonth.setText(TimeUtils.formatYearMonth(baominginfo.getBirthday()));
        // The stored birthday is kept as is and is what the result carries unless a new date is
        // picked.
        yearmonthString = baominginfo.getBirthday();
        // The position is read only when data is present, so edit mode always comes with prefilled
        // data.
        postion = bundle.getInt("postion");
    }

    @BindView(R.id.addbaoming4info_sexnan)
    ImageView sexnan;
    @BindView(R.id.addbaoming4info_sexnv)
    ImageView sexnv;

    /**
     * Tapping an option whose tag is not "1" sets its tag to "1", swaps both images and sets the
     * other option's tag to 0. tijiao later reads the sex from sexnan's tag.
     */
    @OnClick({R.id.addbaoming4info_sexnan, R.id.addbaoming4info_sexnv})
    public void onClick(View view) {
        // An option already marked "1" ignores further taps.
        if (view.getTag().equals("1"))return;
        view.setTag("1");
        switch (view.getId()) {
            case R.id.addbaoming4info_sexnan:
                sexnan.setImageResource(R.mipmap.selectsex);
                sexnv.setImageResource(R.mipmap.noselectsex);
                sexnv.setTag(0);
                break;
            case R.id.addbaoming4info_sexnv:
                sexnan.setImageResource(R.mipmap.noselectsex);
                sexnv.setImageResource(R.mipmap.selectsex);
                sexnan.setTag(0);

                break;
        }
    }


    /**
     * Holds the birth month as a string of epoch seconds. It stays empty until a date is picked or
     * prefilled, and confirm refuses an empty value.
     */
    String yearmonthString="";
    @OnClick({R.id.addbaoming4info_back, R.id.addbaoming4info_yearmoonth, R.id.addbaoming4info_queding})
    public void onClickbtn(View view) {
        switch (view.getId()) {
            case R.id.addbaoming4info_back:
                finish();
                break;
            case R.id.addbaoming4info_zubeiico:
            case R.id.addbaoming4info_yearmoonth:
                DateUtil.setMonthDate(this, new DateListener() {
                    @Override
                    public void setYearDate(String year, String month, String day) {
                        yearmonth.setText(year+"年"+month+"月");
                        // Parses the joined year and month in the device's default time zone and
                        // divides by 1000. For example, "1990" and "05" give the seconds of local
                        // midnight on 1 May 1990, so the value depends on the device's zone.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM");
                        try {
                            yearmonthString = ""+simpleDateFormat.parse(year+month).getTime()/1000;
                        } catch (ParseException e) {
                            ToastUtil.toastText("时间格式转换错误");
                        }
                    }
                    @Override
                    public void setHHMM(String h, String m) {

                    }
                });
                break;
            case R.id.addbaoming4info_queding:
                // All four fields must be non-blank after trimming.
                if (baomingage.getText()==null||baomingage.getText().toString().trim().equals("")||
                        baomingname.getText()==null||baomingname.getText().toString().trim().equals("")||
                        yearmonth.getText()==null||yearmonth.getText().toString().trim().equals("")||
                        baomingidcard.getText()==null||baomingidcard.getText().toString().trim().equals("")){
                    ToastUtil.toastText("请完善信息！！");
                }else {
                    // The trimmed ID must be exactly 18 characters; any other length stops here.
                    if (baomingidcard.getText().toString().trim().length()!=18){
                        ToastUtil.toastText("身份证号码不足18位，请检重新提交");
                        return;
                    }
                    // The label alone is not enough; a converted birth value must also exist.
                    if (yearmonthString==null||yearmonthString.equals("")){
                        ToastUtil.toastText("出身年月错误，请检重新提交");
                        return;
                    }
                    //如果重复提交
                    startAlert();
                    // Filters activity_order on relationid equal to actid and idcard equal to the
                    // trimmed ID.
                    HttpConnect.get(new MapParam()
                            .putParam("rsswhere",new RssWhere().putParam("relationid",actid)
                                    .putParam("idcard",baomingidcard.getText().toString().trim()).getRsswhere()).getMap()
                            , "http://api.venue-booking.example/api/table/list/activity_order",ACTDInddanData.class,new HttpCallback<ACTDInddanData>() {
                                @Override
                                public void onSuccess(ACTDInddanData data) {
                                    // A null response or any row count other than "0" counts as
                                    // already registered and keeps the user on the form; only "0"
                                    // goes on to tijiao.
                                    if (data==null||!data.getRowcount().equals("0")){
                                        dissmAlert();
                                        new AlertDialog.Builder(AddBaoming4infoActivity.this).setTitle("报名提示").setMessage("已报名成功，可在个人中心查看，请勿重复提交")
                                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                                    }else {
                                        tijiao();
                                    }
                                }

                                @Override
                                public void onError(String message) {
                                    dissmAlert();
                                    ToastUtil.toastText("网络错误请重试");
                                }
                            });

                }
                break;
        }
    }

    int postion = -1;
    /**
     * Builds the result from the untrimmed name and ID, the age parsed as an int, sex 1 when
     * sexnan's tag reads "1" (otherwise 0), and the seconds string for the birthday.
     */
    void tijiao(){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        Addbaominginfo addbaominginfo = new Addbaominginfo(baomingname.getText().toString(),Integer.parseInt(baomingage.getText().toString()),sexnan.getTag().toString().equals("1")?1:0);
        addbaominginfo.setIdcard(baomingidcard.getText().toString());
        addbaominginfo.setBirthday(yearmonthString);

        bundle.putSerializable("data", addbaominginfo);
        // A position of -1 means a new entry. Any other value sends the position back, so the
        // caller can replace that row.
        if (postion==-1){
            intent.putExtras(bundle);
            setResult(Contant.ADDBAOMINGCODE, intent);
        }else {
            bundle.putInt("postion",postion);
            intent.putExtras(bundle);
            setResult(Contant.ADDBAOMINGEDITCODE, intent);
        }
        finish();
    }

}
