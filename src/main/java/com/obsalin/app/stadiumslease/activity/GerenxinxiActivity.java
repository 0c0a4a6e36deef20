/*
 * Shows and edits the logged-in user's profile from Contant.userInfo, and initData fills the form
 * when the screen is created. Tapping the avatar checks camera permission and then offers the
 * camera or the gallery. Either source goes through the system crop activity, and its output file
 * becomes ImageUri, which is previewed in the circle image. Saving needs a nickname and shows a
 * progress alert. It uploads the cropped file first when ImageUri is set, then sends the profile
 * update carrying the returned path in imagurl. The chosen sex is tracked in the tags of the two
 * sex icons.
 */
package com.obsalin.app.stadiumslease.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.login.UserInfo;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.Contant;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.login.UpImage;
import com.obsalin.app.stadiumslease.login.UploadImage;
import com.obsalin.app.stadiumslease.utils.PermissionUtil;
import com.obsalin.app.stadiumslease.view.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人信息
 */
public class GerenxinxiActivity extends BaseActivity implements PermissionUtil.OnRequestPermissionsResultCallbacks {
    @BindView(R.id.gerenxinxi_head)
    View head;
    @BindView(R.id.gerenxinxi_back)
    ImageView back;
    @BindView(R.id.gerenxinxi_nickname)
    EditText nickname;
    @BindView(R.id.gerenxinxi_realname)
    EditText realnameText;
    @BindView(R.id.gerenxinxi_age)
    EditText ageText;
    @BindView(R.id.gerenxinxi_weight)
    EditText weightText;
    @BindView(R.id.gerenxinxi_height)
    EditText heightText;
    @BindView(R.id.gerenxinxi_phone)
    TextView phone;
    @BindView(R.id.gerenxinxi_sexnan)
    ImageView sexnan;
    @BindView(R.id.gerenxinxi_sexnv)
    ImageView sexnv;
    @BindView(R.id.gerenxinxi_headimage)
    CircleImageView circleImageView;

    @Override
    protected int SetLayoutContentView() {

        // Keeps the soft keyboard closed on entry even though the form opens with editable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(false);
        return R.layout.activity_gerenxinxi;
    }

    @Override
    protected void onCreate() {
        // Binding has to come first: every @BindView field is null until it runs.
        ButterKnife.bind(this);
        // Grows the header by the status bar height and pads its top by the same amount, so its
        // content sits below the status bar in the full-screen layout. For example, a 50px header
        // with a 24px status bar becomes 74px tall with 24px top padding.
        head.getLayoutParams().height = head.getLayoutParams().height + getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initData();
    }

    void initData() {
        // Without a logged-in user, every field keeps its layout default.
        if (Contant.userInfo == null) return;
        if (Contant.userInfo.getAvatar() != null && !Contant.userInfo.getAvatar().equals("")) {
            SimpleTarget simpleTarget = new SimpleTarget() {
                @Override
                public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                    circleImageView.setImageDrawable((Drawable) resource);
                }
            };
            // The stored avatar value is appended to the server's upload folder path. The image is
            // delivered to a SimpleTarget that casts it to a Drawable for the circle image, and
            // the head mipmap shows while loading.
            Glide.with(this).load("http://sys.venue.example/upfile/" + Contant.userInfo.getAvatar()).placeholder(R.mipmap.head).into(simpleTarget);
        }
        if (Contant.userInfo.getSex() != null && !Contant.userInfo.getSex().equals("")) {
            // Sex is stored as a numeric string, so a non-numeric value makes parseInt throw here.
            initsex(Integer.parseInt(Contant.userInfo.getSex()));
        }
        if (Contant.userInfo.getNickname() != null && !Contant.userInfo.getNickname().equals("")) {
            nickname.setText(Contant.userInfo.getNickname());
        } else {
            // Only a hint is set, so getText stays empty and uploadinfo's blank checks leave the
            // field out of the update.
            nickname.setHint("设置昵称");
        }
        if (Contant.userInfo.getRealname() != null && !Contant.userInfo.getRealname().equals("")) {
            realnameText.setText(Contant.userInfo.getRealname());
        } else {
            realnameText.setHint("请输入真实姓名");
        }
        if (Contant.userInfo.getAccount() != null && !Contant.userInfo.getAccount().equals("")) {
            // The account is shown read-only and is never sent back in uploadinfo.
            phone.setText(Contant.userInfo.getAccount());
        }
        if (Contant.userInfo.getAge() != null && !Contant.userInfo.getAge().equals("")) {
            ageText.setText(Contant.userInfo.getAge());
        } else {
            ageText.setHint("请输入年龄");
        }

        if (Contant.userInfo.getWeight() != null && !Contant.userInfo.getWeight().equals("")) {
            weightText.setText(Contant.userInfo.getWeight());
        } else {
            weightText.setHint("请输入体重");
        }
        if (Contant.userInfo.getHeight() != null && !Contant.userInfo.getHeight().equals("")) {
            heightText.setText(Contant.userInfo.getHeight());
        } else {
            heightText.setHint("请输入身高");
        }
    }

    /**
     * Only the value 2 changes the icons, marking the second one selected; any other value keeps
     * the layout's defaults. The tags record the selection that onClick and uploadinfo read.
     */
    public void initsex(int sex) {
        if (sex == 2) {
            sexnan.setTag(0);
            sexnv.setTag(1);
            sexnan.setImageResource(R.mipmap.noselectsex);
            sexnv.setImageResource(R.mipmap.selectsex);
        }
    }

    /**
     * Server path returned by the avatar upload, read by uploadinfo. While it is null, no avatar
     * key is sent.
     */
    String imagurl;

    @OnClick(R.id.gerenxinxi_baocun)
    public void onClickView(View view) {
        // Nickname is the only required field, and a value of only spaces counts as empty.
        if (nickname.getText().toString().trim().length() == 0) {
            ToastUtil.toastText("请填写昵称");
            return;
        }
        // The alert is shown before any network work, and every success and error callback below
        // dismisses it.
        startAlert();
        // ImageUri is non-null here only after a finished capture or crop, because cancelling
        // either one resets it to null.
        if (ImageUri != null) {
            File file = null;
            try {
                // The crop steps build ImageUri with Uri.fromFile, so it is a file: URI that
                // java.net.URI and File can turn back into a path.
                file = new File(new URI(ImageUri.toString()));
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            if (file != null) {
                UploadImage.uplodimg(file, new HttpCallback<UpImage>() {
                    @Override
                    public void onSuccess(UpImage data) {
                        // The profile update is sent only after the upload returns, so that it can
                        // carry the new image path.
                        imagurl = data.getUrl();
                        uploadinfo();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.toastText("上传超时，请重新上传");
                        dissmAlert();
                    }
                });
            }
        } else {
            uploadinfo();
        }
    }

    /**
     * Builds the query: avatar only after a successful upload, sex from the first icon's tag, and
     * nickname always. Real name, weight, height and age are sent only when non-blank after
     * trimming. For example, nickname " Tom " with an empty age sends nickname=Tom and no age key.
     */
    private void uploadinfo() {
        Map<String, String> map = new HashMap();
        if (imagurl != null) {
            map.put("avatar", imagurl);
        }
        // Sex is "1" only when the first icon's tag equals the string "1"; every other case sends
        // "2".
        if (sexnan.getTag().equals("1")) {
            map.put("sex", "1");
        } else {
            map.put("sex", "2");
        }
        map.put("nickname", nickname.getText().toString().trim());
        if (!realnameText.getText().toString().trim().equals("")) {
            map.put("realname", realnameText.getText().toString().trim());
        }
        if (!weightText.getText().toString().trim().equals("")) {
            map.put("weight", weightText.getText().toString().trim());
        }
        if (!heightText.getText().toString().trim().equals("")) {
            map.put("height", heightText.getText().toString().trim());
        }
        if (!ageText.getText().toString().trim().equals("")) {
            map.put("age", ageText.getText().toString().trim());
        }
        // Selects the record to update by the current user id, e.g. MyID 42 gives {"myid":"42"}.
        map.put("rsswhere", "{\"myid\":\"" + Constant.MyID + "\"}");
        HttpConnect.get(map, "http://sys.venue.example/api/user/update", UserInfo.class, new HttpCallback<UserInfo>() {

            @Override
            public void onSuccess(UserInfo data) {
                // A null rsscode, "0" or "100" counts as success and closes the screen. Any other
                // code shows the retry toast and keeps the form open.
                if (data.getRsscode() != null && !data.getRsscode().equals("0") && !data.getRsscode().equals("100")) {
                    ToastUtil.toastText("上传超时，请重新上传");
                } else {
                    ToastUtil.toastText("修改成功！！");
                    finish();
                }
                dissmAlert();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastText("上传超时，请重新上传");
                dissmAlert();
            }
        });
    }


    /**
     * A tap on the icon already tagged "1" is ignored. Otherwise the tapped icon is tagged "1",
     * the icons swap images and the other icon's tag is set to 0. After a tap, only the tapped
     * icon carries "1" for uploadinfo.
     */
    @OnClick({R.id.gerenxinxi_sexnan, R.id.gerenxinxi_sexnv})
    public void onClick(View view) {


        if (view.getTag().equals("1")) return;

        view.setTag("1");

        switch (view.getId()) {
            case R.id.gerenxinxi_sexnan:
                sexnan.setImageResource(R.mipmap.selectsex);
                sexnv.setImageResource(R.mipmap.noselectsex);
                sexnv.setTag(0);
                break;

            case R.id.gerenxinxi_sexnv:
                sexnan.setImageResource(R.mipmap.noselectsex);
                sexnv.setImageResource(R.mipmap.selectsex);
                sexnan.setTag(0);
                break;

        }
    }

    @OnClick(R.id.gerenxinxi_headimage)
    public void OnClickView() {
        // The dialog opens only when getCameraPermissions reports the permission as held.
        // Otherwise the outcome arrives through onRequestPermissionsResult and the PermissionUtil
        // callbacks.
        if (PermissionUtil.getCameraPermissions(this, TAKE_PHOTO))
            new AlertDialog.Builder(this).setTitle("修改头像").setItems(R.array.act_main3_headSculpture, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Item 0 is the camera and item 1 the gallery, following the order of the
                    // array resource.
                    if (which == 0) {
                        openCamera();

                    } else if (which == 1) {
                        openPhoto();
                    }
                    dialog.dismiss();
                }
            }).show();
    }

    void openPhoto() {
        //相册上传图片
        Intent photoIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoIntent.setType("image/*");//开启Pictures画面Type设定为image
        // The result comes back under PHOTO_RESUT, which passes the picked image on to cropping.
        startActivityForResult(photoIntent, PHOTO_RESUT);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionUtil then calls onPermissionsGranted or onPermissionsDenied on this activity.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void openCamera() {
        // The file in the app's external cache is recreated empty each time, so the camera writes
        // a fresh photo into it.
        File outputImage = new File(getExternalCacheDir(), "output_image.jpg");//保存拍照后的图片
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // From API 24, a file: Uri handed to another app throws, so a FileProvider content Uri is
        // used instead. The authority must match the provider declared for the app.
        if (Build.VERSION.SDK_INT >= 24) {
            ImageUri = FileProvider.getUriForFile(this, "com.obsalin.app.stadiumslease", outputImage);
        } else {
            ImageUri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); //调用照相机
        intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    /**
     * Request codes that tell the three results apart in onActivityResult; they only need to be
     * distinct.
     */
    final int TAKE_PHOTO = 222;
    final int RESULT_REQUEST_CODE = 333;
    final int PHOTO_RESUT = 444;
    Uri mCutUri = null;
    /**
     * First the camera's target, then replaced by the crop output file. Null means there is no new
     * avatar to upload.
     */
    Uri ImageUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // ImageUri still points at the captured photo here. startCrameZoom uses it as
                    // the crop source, then reassigns ImageUri to the crop output.
                    startCrameZoom(ImageUri);//开始给照相机图片裁剪
                } else {
                    ImageUri = null;//没有拍照，不上传头像
                }
                break;
            case RESULT_REQUEST_CODE:
                if (resultCode == RESULT_OK) { //裁剪成功后，根据uri加载图片
                    try {
                        // By now ImageUri is the crop output file set in startCrameZoom or
                        // startPhotoZoom.
                        Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(ImageUri));
                        circleImageView.setImageBitmap(bitmap);
                    } catch (FileNotFoundException e) {
                        ToastUtil.toastText("图片获取异常！！");
                    }
                } else {
                    ImageUri = null;//取消裁剪，不上传空的裁剪文件
                }
                break;
            case PHOTO_RESUT:
                //获取相册图片的URL
                if (data != null) {
                    // getData is the chosen image's Uri, used as the crop source.
                    startPhotoZoom(data.getData());//开始给相册图片裁剪
                } else {
                    ToastUtil.toastText("未选择图片！！");
                }
                break;

        }
    }

    /**
     * Prepares cutcamera.png at the root of external storage, recreated empty, as the crop
     * destination. It records the file's path in fileurl and points ImageUri at it, so the crop
     * writes there and onActivityResult reads from it.
     */
    private void startCrameZoom(Uri uri) {
        File outputImage = new File(Environment.getExternalStorageDirectory().getPath(), "cutcamera.png");//保存裁剪后的图片
        Log.e("相机图片路径", outputImage.getAbsolutePath());
        fileurl = outputImage.getAbsolutePath();
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ImageUri = Uri.fromFile(outputImage);
        // The uri argument is the source, and ImageUri is now the destination.
        startCorp(uri);
    }

    /**
     * Absolute path of the crop output file, set by both crop preparation methods.
     */
    String fileurl;

    /**
     * Same preparation as startCrameZoom, but the crop source is an image picked from the gallery.
     */
    private void startPhotoZoom(Uri uri) {
        File outputImage = new File(Environment.getExternalStorageDirectory().getPath(), "cutcamera.png");//保存裁剪后的图片
        fileurl = outputImage.getAbsolutePath();
        Log.e("相册图片路径", outputImage.getAbsolutePath());
        if (outputImage.exists()) {
            outputImage.delete();
        }
        try {
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ImageUri = Uri.fromFile(outputImage);
        startCorp(uri);
    }

    /**
     * Asks the system crop action for a 1:1 frame scaled to 300x300. With return-data false, the
     * result is written to ImageUri as a file instead of coming back as a bitmap in the intent.
     * The result returns under RESULT_REQUEST_CODE.
     */
    void startCorp(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        if (Build.VERSION.SDK_INT >= 24) {
            // The crop app needs a read grant to open a FileProvider content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//授予裁剪页面读取uri的权限
        }
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);//裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);//输出图片大小
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> permissionList, boolean allpermission) {
        for (String str : permissionList) {
            Log.e("", "同意:" + str);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> permissionList, boolean allpermission) {
        // An empty denied list means nothing was denied, so the camera opens directly; otherwise a
        // toast reports the missing permission.
        if (permissionList.size() == 0) {
            openCamera();
        } else {
            ToastUtil.toastText("权限不足不能开启");
        }
    }
}
