/*
 * A form for adding or editing one registrant of an activity: name, age, ID card number, birth
 * year and month, sex and a one-inch photo. When opened with a "data" extra, it fills the form
 * from that record and remembers its "postion" for editing. The confirm button checks the fields,
 * then queries the activity_order list for a registration with the same activity id and ID card.
 * If none is found, it uploads a newly chosen photo, or reuses the old picture name. tijiao then
 * returns an Addbaominginfo to the caller as the activity result. The photo comes from the camera
 * or the gallery after PermissionUtil grants access, and it is shown by Seveimage.
 */
package com.obsalin.app.stadiumslease.activity.actbaoming;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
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
import com.obsalin.app.stadiumslease.login.UpImage;
import com.obsalin.app.stadiumslease.login.UploadImage;
import com.obsalin.app.stadiumslease.utils.BitmapUtils;
import com.obsalin.app.stadiumslease.utils.DateListener;
import com.obsalin.app.stadiumslease.utils.DateUtil;
import com.obsalin.app.stadiumslease.utils.GetPathFromUri;
import com.obsalin.app.stadiumslease.utils.PermissionUtil;
import com.obsalin.app.thirdpartyservice.pay.TimeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class Addbaoming3infoActivity extends BaseActivity implements PermissionUtil.OnRequestPermissionsResultCallbacks {
    @BindView(R.id.addbaoming3info_yearmoonth)
    TextView yearmonth;
    @BindView(R.id.addbaoming3info_age)
    EditText baomingage;
    @BindView(R.id.addbaoming3info_idcard)
    EditText baomingidcard;
    @BindView(R.id.addbaoming3info_queding)
    Button surebtn;
    @BindView(R.id.addbaoming3info_name)
    EditText baomingname;
    @BindView(R.id.addbaoming3info_photo)
    ImageView phoneimg;
    @BindView(R.id.addbaoming3info_head)
    View head;
    @BindView(R.id.addbaoming3info_sexnan)
    ImageView sexnan;
    @BindView(R.id.addbaoming3info_sexnv)
    ImageView sexnv;
    /**
     * -1 means a new registrant. initData replaces it with the "postion" extra only when a "data"
     * record is present, and tijiao picks the result code from it.
     */
    int postion = -1;//修改当前我那个人
    /**
     * Birth month as seconds since the epoch, in string form. It comes from the record being
     * edited or from the date picker, and confirm refuses to submit while it is empty.
     */
    String yearmonthString = "";//出身年月时间戳
    /**
     * Set by openCamera to the capture target, and by Seveimage to whichever picture is currently
     * shown.
     */
    Uri ImageUri;
    /**
     * TAKE_PHOTO and PHOTO_RESUT tell apart the camera and gallery results in onActivityResult.
     * PermissionPhoto is the request code handed to PermissionUtil.
     */
    final int TAKE_PHOTO = 222;
    final int PHOTO_RESUT = 444;
    final int PermissionPhoto = 333;
    /**
     * The local picture to upload. Null means no new picture was chosen, so imageurl is submitted
     * instead.
     */
    File file;
    String actid;
    /**
     * The first name in the edited record's picture list. It is used only when file is null.
     */
    String imageurl;

    @Override
    protected int SetLayoutContentView() {
        // Keeps the soft keyboard hidden when the screen opens, even though the form starts with
        // text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_addbaoming3info;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // In full-screen mode the header would sit under the status bar, so it is made taller by
        // the status bar height and padded down by the same amount.
        head.getLayoutParams().height = head.getLayoutParams().height + getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        // Without extras, nothing is prefilled and actid stays null.
        if (getIntent().getExtras() != null) {
            initData();
        }
    }

    //初始化数据
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        actid = bundle.getString("actid");
        // Extras without a "data" record mean a new registrant: only actid is read, and postion
        // stays -1.
        if (bundle.getSerializable("data") == null) {
            return;
        }
        final Addbaominginfo baominginfo = (Addbaominginfo) bundle.getSerializable("data");
        // Sex 0 shows the female icon as selected and gives it tag 1. For any other value, the
        // icons and tags are left as they are.
        if (baominginfo.getSex() == 0) {
            sexnan.setTag(0);
            sexnv.setTag(1);
            sexnan.setImageResource(R.mipmap.noselectsex);
            sexnv.setImageResource(R.mipmap.selectsex);
        }
        baomingname.setText(baominginfo.getName());
        // The int age is concatenated with an empty string because setText would otherwise take an
        // int as a resource id.
        baomingage.setText(baominginfo.getAge() + "");
        baomingidcard.setText(baominginfo.getIdcard());
        yearmonth.setText(TimeUtils.formatYearMonth(baominginfo.getBirthday()));
        yearmonthString = baominginfo.getBirthday();
        // The target places the loaded drawable straight into the photo view.
        SimpleTarget target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, GlideAnimation glideAnimation) {
                phoneimg.setImageDrawable(resource);
            }
        };
        // The picture field may hold several names separated by commas. Only the first is loaded
        // and kept; for example, "a.jpg,b.jpg" gives "a.jpg".
        Glide.with(this).load("http://sys.stadium.example/upfile/" + baominginfo.getPicture().split("\\,")[0]).into(target);
        postion = bundle.getInt("postion");
        imageurl = baominginfo.getPicture().split("\\,")[0];
    }

    @OnClick({R.id.addbaoming3info_sexnan, R.id.addbaoming3info_sexnv})
    public void onClick(View view) {
        // Tag "1" marks the tapped icon as chosen, and the other icon's tag is reset to 0. tijiao
        // later reads sexnan's tag to decide the sex.
        if (view.getTag().equals("1")) return;
        view.setTag("1");
        switch (view.getId()) {
            case R.id.addbaoming3info_sexnan://男
                sexnan.setImageResource(R.mipmap.selectsex);
                sexnv.setImageResource(R.mipmap.noselectsex);
                sexnv.setTag(0);
                break;
            case R.id.addbaoming3info_sexnv://女
                sexnan.setImageResource(R.mipmap.noselectsex);
                sexnv.setImageResource(R.mipmap.selectsex);
                sexnan.setTag(0);
                break;
        }
    }

    @OnClick({R.id.addbaoming3info_queding, R.id.addbaoming3info_back, R.id.addbaoming3info_yearmoonth})
    public void onClickbtn(View view) {
        switch (view.getId()) {
            // Back closes the form without setting a result.
            case R.id.addbaoming3info_back: {
                finish();
            }
            break;
            case R.id.addbaoming3info_zubeiico:
            case R.id.addbaoming3info_yearmoonth: {
                // Only the year and month from the picker are used, so the time callback below is
                // left empty.
                DateUtil.setMonthDate(this, new DateListener() {
                    @Override
                    public void setYearDate(String year, String month, String day) {
                        yearmonth.setText(year + "年" + month + "月");
                        // Example: year "1990" and month "03" parse as "199003", which is 1 March 1990
                        // at local midnight. Its milliseconds are divided by 1000 to get seconds.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM");
                        try {
                            long sj = simpleDateFormat.parse(year + month).getTime() / 1000;
                            yearmonthString = String.valueOf(sj);
                        } catch (ParseException e) {
                            ToastUtil.toastText("时间格式转换错误");
                        }
                    }

                    @Override
                    public void setHHMM(String hh, String min) {

                    }
                });
            }
            break;
            case R.id.addbaoming3info_queding: {//确定按钮
                // Any blank field among age, name, birth month and ID card stops the submit with
                // the toast at the end of this branch.
                if (baomingage.getText() != null && !baomingage.getText().toString().trim().equals("") &&
                        baomingname.getText() != null && !baomingname.getText().toString().trim().equals("") &&
                        yearmonth.getText() != null && !yearmonth.getText().toString().trim().equals("") &&
                        baomingidcard.getText() != null && !baomingidcard.getText().toString().trim().equals("")) {

                    // The trimmed ID card must be exactly 18 characters long; for example, 17 or
                    // 19 characters are both refused.
                    if (baomingidcard.getText().toString().trim().length() != 18) {
                        ToastUtil.toastText("身份证号码不足18位，请检重新提交");
                        return;
                    }
                    if (yearmonthString == null || yearmonthString.equals("")) {
                        ToastUtil.toastText("出身年月错误，请检重新提交");
                        return;
                    }
                    // A photo is required: either a newly picked file or the existing picture
                    // name.
                    if (file == null && (imageurl == null || imageurl.equals(""))) {
                        ToastUtil.toastText("1寸照异常,请检重新提交");
                        return;
                    }
                    // The wait dialog is dismissed on the duplicate, network-error and
                    // upload-failure paths. On success, finish closes the screen.
                    startAlert();
                    //发送请求，判断是否已经报名了
                    HttpConnect.get(new MapParam().putParam("rsswhere", new RssWhere()
                            .putParam("relationid", actid)
                            .putParam("idcard", baomingidcard.getText().toString().trim())
                            .getRsswhere()).getMap()
                            , "http://sys.stadium.example/api/table/list/activity_order", ACTDInddanData.class, new HttpCallback<ACTDInddanData>() {
                                @Override
                                public void onSuccess(ACTDInddanData o) {
                                    // A null response or any rowcount other than "0" counts as
                                    // already registered. Only a notice is shown, and no result is
                                    // returned.
                                    if (o == null || !o.getRowcount().equals("0")) {
                                        dissmAlert();
                                        new AlertDialog.Builder(Addbaoming3infoActivity.this)
                                                .setTitle("报名提示")
                                                .setMessage("已报名成功，可在个人中心查看，请勿重复提交")
                                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        dialogInterface.dismiss();
                                                    }
                                                })
                                                .show();
                                    } else {
                                        if (file != null) {
                                            // The confirm button stays disabled while the upload
                                            // runs, and is re-enabled only on the failure paths,
                                            // so a second tap cannot start another upload.
                                            surebtn.setEnabled(false);
                                            //上传文件拿到地址，在进行报名
                                            UploadImage.uplodimg(file, new HttpCallback<UpImage>() {
                                                @Override
                                                public void onSuccess(UpImage o) {
                                                    if (o.getUrl() != null) {
                                                        // The URL returned by the upload becomes the picture
                                                        // stored in the result.
                                                        tijiao(o.getUrl());
                                                    } else {
                                                        ToastUtil.toastText("提交超时，请重新上传");
                                                        surebtn.setEnabled(true);
                                                        dissmAlert();
                                                    }
                                                }

                                                @Override
                                                public void onError(String msg) {
                                                    ToastUtil.toastText("提交超时，请重新上传");
                                                    surebtn.setEnabled(true);
                                                    dissmAlert();
                                                }
                                            });
                                        } else {//没有修改默认上传地址
                                            // No new photo was chosen, so the existing picture
                                            // name is submitted unchanged.
                                            tijiao(imageurl);
                                        }
                                    }
                                }

                                @Override
                                public void onError(String msg) {
                                    dissmAlert();
                                    ToastUtil.toastText("网络错误请重试");
                                }
                            });
                } else {
                    ToastUtil.toastText("请完善信息！！");
                }
            }
            break;
        }
    }

    //提交成员相关数据
    void tijiao(String filepath) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Sex is 1 when sexnan's tag prints as "1", otherwise 0. toString lets an Integer tag 1
        // and a String tag "1" count the same.
        Addbaominginfo baominginfo = new Addbaominginfo(baomingname.getText().toString(), Integer.parseInt(baomingage.getText().toString()),
                sexnan.getTag().toString().equals("1") ? 1 : 0);
        baominginfo.setIdcard(baomingidcard.getText().toString());
        baominginfo.setBirthday(yearmonthString);
        baominginfo.setPicture(filepath);
        bundle.putSerializable("data", baominginfo);
        // A new registrant returns ADDBAOMINGCODE. An edit returns ADDBAOMINGEDITCODE together
        // with the position, so the caller can replace that entry.
        if (postion == -1) {
            intent.putExtras(bundle);
            setResult(Contant.ADDBAOMINGCODE, intent);
        } else {
            bundle.putInt("postion", postion);
            intent.putExtras(bundle);
            setResult(Contant.ADDBAOMINGEDITCODE, intent);
        }
        finish();
    }

    @OnClick({R.id.addbaoming3info_photo})
    public void PhotoClick() {
        // The chooser opens only when the permission check returns true. Otherwise, the permission
        // callbacks below call PhotoClick again once the user answers. Item 0 opens the camera and
        // item 1 the gallery.
        if (PermissionUtil.getCameraPermissions(this, PermissionPhoto))
            new AlertDialog.Builder(this)
                    .setTitle("选择图片")
                    .setItems(R.array.act_main3_headSculpture, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (i == 0) openCamera();
                            else if (i == 1) openPhoto();
                            dialogInterface.dismiss();
                        }
                    })
                    .show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // The camera wrote its picture to the file created in openCamera. The upload file is
            // the compressed copy, while the preview is read from ImageUri.
            case TAKE_PHOTO://拍照回调选择图片
                if (resultCode != RESULT_OK) {
                    ToastUtil.toastText("未选择图片！！");
                    break;
                }
                // The same path that openCamera creates.
                String path = Environment.getExternalStorageDirectory().getPath() + "/output_image.jpg";//压缩拍照的图片
                file = new File(BitmapUtils.compressImageUpload(path));
                Seveimage(ImageUri);
                break;
            case PHOTO_RESUT:
                // A gallery pick is previewed from its content URI, and the upload file is taken
                // from the path resolved for that URI.
                if (data != null) {
                    Seveimage(data.getData());
                    file = new File(GetPathFromUri.getPath(this, data.getData()));
                } else {
                    ToastUtil.toastText("未选择图片！！");
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes this activity as the callbacks object, so the results arrive in
        // onPermissionsGranted and onPermissionsDenied.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //显示图片
    void Seveimage(Uri data) {
        try {
            // The whole stream is decoded at full size. If the URI cannot be opened, a toast is
            // shown and ImageUri keeps its old value.
            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data));
            phoneimg.setImageBitmap(bitmap);
            ImageUri = data;
        } catch (FileNotFoundException e) {
            ToastUtil.toastText("图片不存在");
        }
    }

    private void openCamera() {//保存本地
        // Fixed file name. Any earlier capture is deleted so the camera writes into a fresh file; the
        // upload file stays as it was until a picture comes back.
        File camerafile = new File(Environment.getExternalStorageDirectory().getPath(), "output_image.jpg");
        try {
            if (camerafile.exists()) {
                // The fixed file name is reused: any earlier capture is deleted, and an empty file
                // is created for the camera to write into.
                camerafile.delete();
            }
            camerafile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= 24) {
            ImageUri = FileProvider.getUriForFile(this, "com.obsalin.app.stadiumslease", camerafile);
        } else {
            ImageUri = Uri.fromFile(camerafile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the full picture to ImageUri, so
        // onActivityResult does not need the returned data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    void openPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Accepts any image type from any app that serves content.
        intent.setType("image/*");
        startActivityForResult(intent, PHOTO_RESUT);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> rights, boolean isAllGranted) {
        for (String i : rights) {
            Log.e("", "同意:" + i);
        }
        // If at least one permission was granted, the chooser is opened again.
        if (rights.size() != 0)
            PhotoClick();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> refuses, boolean isAllRefuse) {
        // An empty refusal list means nothing was refused, so the chooser opens. Otherwise, the
        // user is told the permission is missing.
        if (refuses.size() == 0)
            PhotoClick();
        else
            ToastUtil.toastText("权限不足不能开启");
    }
}
