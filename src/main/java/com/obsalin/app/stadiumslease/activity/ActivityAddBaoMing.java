/*
 * Collects one registrant's name, age, sex, ID card number and work unit for an activity and
 * returns them to the calling screen as a serialized Addbaominginfo. The caller passes the
 * activity id as "actid" and, when editing, the existing entry as "data" with its list index as
 * "postion". On confirm, the form is first checked locally. A GET to the activity_order table then
 * asks whether that ID card is already registered for this activity, and only a zero row count
 * sets a result and finishes. The result code tells the caller whether to append the entry or
 * replace the one at the stored index.
 */
package com.obsalin.app.stadiumslease.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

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

public class ActivityAddBaoMing extends BaseActivity {
    @BindView(R.id.addbaoming_head)
    View head;
    @BindView(R.id.addbaoming_sexnv)
    ImageView sexnv;
    @BindView(R.id.addbaoming_sexnan)
    ImageView sexnan;
    @BindView(R.id.addbaoming_name)
    EditText baomingname;
    @BindView(R.id.addbaoming_age)
    EditText baomingage;
    @BindView(R.id.addbaoming_idcard)
    EditText baomingidcard;
    @BindView(R.id.addbaoming_zhiwu)
    EditText baomingworkunit;
    /**
     * Activity id from the "actid" extra, used as the relationid filter of the duplicate check.
     */
    String actid;
    /**
     * Index of the entry being edited. It stays -1 for a new entry, which selects ADDBAOMINGCODE
     * rather than ADDBAOMINGEDITCODE as the result code.
     */
    int postion = -1;
    @Override
    protected int SetLayoutContentView() {
        // Keeps the soft keyboard closed when the screen opens; the returned id is this screen's
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_add_bao_ming;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Grows the header by getStatusHeight() and pads its top by the same amount, so the
        // header's own content starts below that strip.
        head.getLayoutParams().height = head.getLayoutParams().height+getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        // Extras are optional; without them the form opens empty and actid stays null.
        if(getIntent().getExtras()!=null){
            initData();
        }
    }
    public void initData(){
        Bundle bundle = getIntent().getExtras();
        actid = bundle.getString("actid");
        // Without "data" this is a new entry, so only actid is read and postion keeps -1.
        if(bundle.getSerializable("data")==null){
            return;
        }
        Addbaominginfo addbaominginfo = (Addbaominginfo) bundle.getSerializable("data");
        // Sex 0 selects the sexnv image and gives it tag 1. Any other value leaves the layout's
        // initial images and tags as they are.
        if(addbaominginfo.getSex()==0){
            sexnan.setTag(0);
            sexnv.setTag(1);
            sexnan.setImageResource(R.mipmap.noselectsex);
            sexnv.setImageResource(R.mipmap.selectsex);
        }
        baomingname.setText(addbaominginfo.getName());
        // Age is an int, so concatenating it with "" turns it into text for the field.
        baomingage.setText(addbaominginfo.getAge()+"");
        baomingidcard.setText(addbaominginfo.getIdcard());
        baomingworkunit.setText(addbaominginfo.getWorkunit());
        // A present "data" extra marks an edit; the index read here is sent back with the result.
        postion = bundle.getInt("postion");
    }
    @OnClick({R.id.addbaoming_sexnan,R.id.addbaoming_sexnv})
    public void onClick(View view){
        // A tag equal to the string "1" marks the already chosen image, so clicking it again
        // changes nothing.
        if(view.getTag().equals("1"))
            return;
        // The clicked image gets tag "1" and the other gets 0. The confirm handler reads sexnan's
        // tag to derive the sex value.
        view.setTag("1");
        switch (view.getId()){
            case R.id.addbaoming_sexnan:
                sexnan.setImageResource(R.mipmap.selectsex);
                sexnv.setImageResource(R.mipmap.noselectsex);
                sexnv.setTag(0);
                break;
            case R.id.addbaoming_sexnv:
                sexnan.setImageResource(R.mipmap.noselectsex);
                sexnv.setImageResource(R.mipmap.selectsex);
                sexnan.setTag(0);
                break;
        }
    }
    @OnClick({R.id.addbaoming_back,R.id.addbaoming_queding})
    public void onClickbtn(View v){
        switch (v.getId()){
            case R.id.addbaoming_back:
                finish();
                break;
            case R.id.addbaoming_queding:
                // All four text fields must be non-blank after trimming; otherwise the final else
                // shows the "complete the info" toast.
                if(baomingage.getText()!=null && !baomingage.getText().toString().trim().equals("")&&
                        baomingname.getText()!=null && !baomingname.getText().toString().trim().equals("")&&
                        baomingworkunit.getText()!=null && !baomingworkunit.getText().toString().trim().equals("")&&
                        baomingidcard.getText()!=null && !baomingidcard.getText().toString().trim().equals("")){
                    // Only the trimmed length is checked: it must be exactly 18 characters, and
                    // the characters themselves are not examined.
                    if(baomingidcard.getText().toString().trim().length()!=18){
                        ToastUtil.toastText("身份证号码不足18位，请检测后提交");
                        return;
                    }
                    // Queries the activity_order table with an rsswhere filter of relationid =
                    // actid and idcard = the trimmed ID card number, parsing the reply as
                    // ACTDInddanData.
                    HttpConnect.get(new MapParam().putParam("rsswhere",new RssWhere().putParam("relationid",actid).putParam("idcard",baomingidcard.getText().toString().trim()).getRsswhere()).getMap(), "https://sys.venue.example/api/table/list/activity_order", ACTDInddanData.class, new HttpCallback<ACTDInddanData>() {
                        @Override
                        public void onSuccess(ACTDInddanData data) {
                            // The entry is accepted only when getRowcount() is "0". A null response
                            // or any other value shows the already-registered dialog instead.
                            if(null!=data&&data.getRowcount().equals("0")){
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                // Sex is 1 when sexnan's tag prints as "1" and 0 otherwise. Age is
                                // parsed as an int from the age field's text, and name, ID card
                                // and work unit are stored as typed, without trimming.
                                Addbaominginfo addbaominginfo = new Addbaominginfo(baomingname.getText().toString(), Integer.parseInt(baomingage.getText().toString()), sexnan.getTag().toString().equals("1")?1:0);
                                addbaominginfo.setIdcard(baomingidcard.getText().toString());
                                addbaominginfo.setWorkunit(baomingworkunit.getText().toString());
                                bundle.putSerializable("data",addbaominginfo);
                                // A postion of -1 means a new entry. Otherwise the index travels
                                // back so the caller can replace that item.
                                if(postion==-1) {
                                    intent.putExtras(bundle);
                                    setResult(Contant.ADDBAOMINGCODE,intent);
                                }
                                else {
                                    bundle.putInt("postion", postion);
                                    intent.putExtras(bundle);
                                    setResult(Contant.ADDBAOMINGEDITCODE, intent);
                                }
                                finish();
                            }
                            else{
                                new AlertDialog.Builder(ActivityAddBaoMing.this).setTitle("报名提示").setMessage("已报名成功，可在个人中心查看，请勿重复提交").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                            }
                        }

                        @Override
                        public void onError(String net) {
                            // A network error only shows a toast, and the form stays open with its
                            // values for another try.
                            ToastUtil.toastText("网络错误请重试");
                        }
                    });
                }
                else
                    ToastUtil.toastText("请完善信息！！");
                break;
        }
    }

}
