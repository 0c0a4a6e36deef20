/*
 * Lets the user write a comment on a stadium or activity order, attach up to three photos, and
 * submit it. The intent's type extra picks the stadium or activity path in initFragment, which
 * fixes the ids and endpoint used later. Each image slot goes from a click to selectphoto, then
 * camera or gallery, then onActivityResult and startCorp, which saves a copy, tags the slot with
 * its file path and reveals the next slot. On submit, tagged images are uploaded one after another
 * without waiting. netUpPinglun collects their URLs until the count shown in tupiannum is reached
 * and then posts the comment. After that, netChangState gives the order records state 3.
 */
package com.obsalin.app.stadiumslease.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.obsalin.app.net.AddEditData;
import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.act.ACTDinddanitem;
import com.obsalin.app.net.cg.CGDinddanitem;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.fragment.ACTPinglun;
import com.obsalin.app.stadiumslease.fragment.CGPinglun;
import com.obsalin.app.stadiumslease.login.UpImage;
import com.obsalin.app.stadiumslease.login.UploadImage;
import com.obsalin.app.stadiumslease.utils.BitmapUtils;
import com.obsalin.app.stadiumslease.utils.GetPathFromUri;
import com.obsalin.app.stadiumslease.utils.PermissionUtil;
import com.obsalin.app.stadiumslease.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Implements PermissionUtil's callbacks, so camera permission results forwarded from
 * onRequestPermissionsResult arrive in onPermissionsGranted and onPermissionsDenied.
 */
public class QupinlunActivity extends BaseActivity implements PermissionUtil.OnRequestPermissionsResultCallbacks {
    @BindView(R.id.qupinglun_head)
    View head;
    @BindView(R.id.qupinglun_back)
    ImageView back;
    @BindView(R.id.qupinglun_image1)
    ImageView image1;
    @BindView(R.id.qupinglun_image2)
    ImageView image2;
    @BindView(R.id.qupinglun_image3)
    ImageView image3;
    @BindView(R.id.qupinglun_pingluntext)
    EditText pingluntext;
    @BindView(R.id.qupinglun_tupiannum)
    TextView tupiannum;

    /**
     * Path of the image file for the current pick: the cutcamera.png target for camera shots, or
     * the resolved gallery path. The slot is tagged with it after a RESULT_REQUEST_CODE result.
     */
    String fileurl;

    //	相机
    Uri ImageUri;
    Uri mCutUri;
    /**
     * Number of the slot being filled, "1" to "3". startCorp uses it as the saved file name, so
     * slot 2 is written to 2.jpg and picking a slot again overwrites its own file.
     */
    String imageimage = "1";
    /**
     * Slot ImageView that the next picked image is shown in and tagged on. It is set in
     * OnClickView before any picker opens.
     */
    ImageView selectView;
    CGDinddanitem cgdata;
    ACTDinddanitem actdata;
    /**
     * Order kind from the intent: "1" for a stadium order, "2" for an activity order. It chooses
     * the fragment, the endpoints and which item id netChangState updates.
     */
    String type;
    /**
     * Id of the general order record that netChangState updates first.
     */
    String orderid;
    /**
     * Stadium or activity id, sent as relationid with the comment.
     */
    String id;
    /**
     * cgorderid and actorderid hold the row id of the stadium or activity order, which
     * netChangState updates second.
     */
    String cgorderid;
    String actorderid;
    String classlyid;
    String url;
    /**
     * Photo count parsed from the counter text at submit. netUpPinglun posts only once this many
     * URLs have been collected.
     */
    int photonum;
    /**
     * Comma-joined uploaded image URLs, recreated on every submit.
     */
    StringBuilder stringBuilder;

    /**
     * Request codes for startActivityForResult. TAKE_PHOTO is also passed to PermissionUtil as the
     * permission request code.
     */
    final int TAKE_PHOTO = 222;
    final int RESULT_REQUEST_CODE = 333;
    final int PHOTO_RESUT = 444;
    @Override
    protected int SetLayoutContentView() {
        // Keeps the keyboard hidden on open and draws under the status bar, then returns the
        // layout for BaseActivity to inflate.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(false);
        return R.layout.activity_qupinlun;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // The header grows by the status bar height and is padded by the same amount, so its
        // content sits below the status bar while its background fills behind it.
        head.getLayoutParams().height = head.getLayoutParams().height + getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Precondition: the intent carries extras with a "type" entry. Any value other than "1" or
        // "2" leaves the ids and url unset.
        type = getIntent().getExtras().getString("type");
        initFragment();
    }

    void initFragment() {
        // Stadium path: the data extra must be a CGDinddanitem. Its fragment shows the item, and
        // the ids below feed netUpPinglun and netChangState.
        if (type.equals("1")) {
            cgdata = (CGDinddanitem) getIntent().getExtras().getSerializable("data");
            getSupportFragmentManager().beginTransaction().replace(R.id.qupinglun_framgelayout, CGPinglun.newInstance(cgdata)).commit();
            classlyid = "1";
            id = cgdata.getStadiumid();
            cgorderid = cgdata.getId();
            orderid = cgdata.getOrderid();
            url = "http://sys.venue-lease.example/api/table/append/stadium_comment";
        } else if (type.equals("2")) {
            // The activity path mirrors the stadium one, using ACTDinddanitem and the activity
            // comment endpoint.
            actdata = (ACTDinddanitem) getIntent().getExtras().getSerializable("data");
            getSupportFragmentManager().beginTransaction().replace(R.id.qupinglun_framgelayout, ACTPinglun.newInstance(actdata)).commit();
            orderid = actdata.getOrderid();
            actorderid = actdata.getId();
            id = actdata.getActivityid();
            classlyid = "2";
            url = "http://sys.venue-lease.example/api/table/append/activity_comment";

        }
    }

    @OnClick({R.id.qupinglun_tijiao})
    public void onClick(View v) {
        // The progress alert opens before validation, so every early exit and every error callback
        // below must call dissmAlert.
        startAlert();
        if (pingluntext.getText().toString().trim().equals("")) {
            ToastUtil.toastText("评论内容不能为空");
            dissmAlert();
            return;
        }
        stringBuilder = new StringBuilder();
        // The counter text has the form n/3, so "2/3" gives photonum 2.
        photonum = Integer.parseInt(tupiannum.getText().toString().split("\\/")[0]);
        // Every slot whose tag holds a file path is uploaded, and each success passes its URL to
        // netUpPinglun. Slots 2 and 3 also skip the "1" tag that marks a slot not yet revealed.
        if (image1.getTag() != null) {
            UploadImage.uplodimg(image1.getTag().toString(), new HttpCallback<UpImage>() {
                @Override
                public void onSuccess(UpImage data) {
                    netUpPinglun(data.getUrl());
                }

                @Override
                public void onError(String err) {
                    ToastUtil.toastText("上传超时，请重新上传");
                    dissmAlert();
                }
            });
        }
        if (image2.getTag() != null && !image2.getTag().equals("1")) {
            UploadImage.uplodimg(image2.getTag().toString(), new HttpCallback<UpImage>() {
                @Override
                public void onSuccess(UpImage data) {
                    netUpPinglun(data.getUrl());
                }

                @Override
                public void onError(String err) {
                    ToastUtil.toastText("上传超时，请重新上传");
                    dissmAlert();
                }
            });
        }
        if (image3.getTag() != null && !image3.getTag().equals("1")) {
            UploadImage.uplodimg(image3.getTag().toString(), new HttpCallback<UpImage>() {
                @Override
                public void onSuccess(UpImage data) {
                    netUpPinglun(data.getUrl());
                }

                @Override
                public void onError(String err) {
                    ToastUtil.toastText("上传超时，请重新上传");
                    dissmAlert();
                }
            });
        }

        // With no photos nothing is uploaded, so the comment is posted directly with an empty
        // picture URL.
        if (photonum == 0) {
            netUpPinglun("");
        }
    }

    void netUpPinglun(String picurl) {
        // An empty picurl adds nothing, so the photo-less call reaches the post check with an
        // empty builder.
        if (!picurl.equals("")) {
            if (stringBuilder.toString().equals("")) {
                stringBuilder.append(picurl);
            } else {
                stringBuilder.append("," + picurl);
            }
        }
        // Parsed as (photonum != 0 && count matches) || photonum == 0. Example: photonum 2; the
        // first URL a gives "a", split length 1, so nothing is sent; the second gives "a,b",
        // length 2, and the comment is posted once.
        if (photonum != 0 && photonum == stringBuilder.toString().split("\\,").length || photonum == 0) {
            String pingluncentens = pingluntext.getText().toString().trim();
            // Comment fields are the current user, the stadium or activity id, a timestamp from
            // Utils.getLongDate and the trimmed text. picture is added only when URLs were
            // collected.
            Map<String, String> upmap = new MapParam().putParam("myid", Constant.MyID)
                    .putParam("relationid", id).putParam("shijian", Utils.getLongDate())
                    .putParam("matter", pingluncentens).getMap();
            if (!stringBuilder.toString().equals("")) {
                upmap.put("picture", stringBuilder.toString());
            }
            HttpConnect.get(upmap, url, AddEditData.class, new HttpCallback<AddEditData>() {
                @Override
                public void onSuccess(AddEditData data) {
                    // A returned id marks the comment as saved, and only then are the order
                    // records updated.
                    if (data.getId() != null) {
                        netChangState();
                    } else {
                        ToastUtil.toastText("评论失败！请重试");
                        dissmAlert();
                    }
                }

                @Override
                public void onError(String err) {
                    ToastUtil.toastText("评论失败！请重试");
                    dissmAlert();
                }
            });
        }

    }

    /**
     * Makes two chained updates, both filtered by id and the current user. First the general order
     * gets state 3; then, on success, the stadium or activity order chosen by type gets state 3.
     */
    void netChangState() {
        Map<String, String> upmap = new MapParam().putParam("rsswhere", new RssWhere().putParam("id", orderid)
                .putParam("myid", Constant.MyID).getRsswhere())
                .putParam("state", "3").getMap();

        HttpConnect.get(upmap, "http://sys.venue-lease.example/api/table/update/order_info", AddEditData.class, new HttpCallback<AddEditData>() {
            @Override
            public void onSuccess(AddEditData data) {
                // The alert closes as soon as the first update answers, before the second request
                // starts.
                dissmAlert();
                if (data.getId() != null) {
                    // This local orderid shadows the field and holds the item id, cgorderid or
                    // actorderid, for the second update.
                    String orderid;
                    String changurl;
                    if (type.equals("1")) {
                        orderid = cgorderid;
                        changurl = "http://sys.venue-lease.example/api/table/update/stadium_changdi_order";
                    } else {
                        changurl = "http://sys.venue-lease.example/api/table/update/activity_order";
                        orderid = actorderid;
                    }
                    Map<String, String> upmap = new MapParam().putParam("rsswhere", new RssWhere().putParam("id",
                            orderid)
                            .putParam("myid", Constant.MyID).getRsswhere())
                            .putParam("state", "3").getMap();
                    HttpConnect.get(upmap, changurl, AddEditData.class, new HttpCallback<AddEditData>() {
                        @Override
                        public void onSuccess(AddEditData data) {
                            dissmAlert();
                            if (data.getId() != null) {
                                ToastUtil.toastText("评论成功");
                                finish();
                            }
                        }

                        @Override
                        public void onError(String err) {
                            dissmAlert();
                        }
                    });
                    // The activity finishes right after the second request is sent, without
                    // waiting for its reply. Its callbacks only close the alert and show the
                    // success toast.
                    finish();
                } else {
                    // A response without an id leaves the activity open, so the user can submit
                    // again.
                    ToastUtil.toastText("订单状态异常！请重试");
                }
            }

            @Override
            public void onError(String err) {
                ToastUtil.toastText("订单状态异常！请重试");
                dissmAlert();
            }
        });
    }

    @OnClick({R.id.qupinglun_image1, R.id.qupinglun_image2, R.id.qupinglun_image3})
    public void OnClickView(ImageView v) {
        // Tag "1" marks a slot not yet revealed, so clicks on it do nothing. Empty or filled slots
        // open the picker, and a filled slot gets its image replaced.
        if (v.getTag() != null && v.getTag().toString().equals("1")) {

        } else {
            switch (v.getId()) {
                case R.id.qupinglun_image1:
                    imageimage = "1";
                    break;
                case R.id.qupinglun_image2:
                    imageimage = "2";
                    break;
                case R.id.qupinglun_image3:
                    imageimage = "3";
                    break;
            }
            // selectView and imageimage must be set before the picker opens, because the result
            // callbacks write into them.
            selectView = v;
            selectphoto();
        }
    }

    void selectphoto() {
        // The chooser opens only when getCameraPermissions returns true. Otherwise the outcome
        // arrives through onRequestPermissionsResult and the PermissionUtil callbacks.
        if (PermissionUtil.getCameraPermissions(this, TAKE_PHOTO)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("选择图片").setItems(R.array.act_main3_headSculpture, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Item 0 of the resource array opens the camera, item 1 the gallery.
                    if (which == 0) {
                        openCamera();
                    } else if (which == 1) {
                        openPhoto();
                    }
                    dialog.dismiss();
                }
            }).show();
        }
    }

    void openPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PHOTO_RESUT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so PermissionUtil can dispatch to onPermissionsGranted or onPermissionsDenied.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void openCamera() {
        // The capture file in the app's external cache is deleted and recreated on every shot, so
        // each capture starts from an empty file.
        File outputImage = new File(getExternalCacheDir(), "output_image.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= 24) {
            ImageUri = FileProvider.getUriForFile(this, "com.obsalin.app.stadiumslease", outputImage);
        } else {
            ImageUri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TAKE_PHOTO:
                // ImageUri here is still the capture file set by openCamera.
                startCrameZoom(ImageUri);
                break;
            case RESULT_REQUEST_CODE:
                //裁切图片后，通过resultCode验证是否裁切成功
                if (resultCode == Activity.RESULT_OK) {
                    // Decodes the file at ImageUri and tags the slot with fileurl, then reveals
                    // the next hidden slot the same way startCorp does.
                    Bitmap bitmap = getbtmap(ImageUri);
                    if (bitmap == null) {
                        ToastUtil.toastText("图片获取异常！！");
                        return;
                    }
                    selectView.setTag(fileurl);
                    selectView.setImageBitmap(bitmap);
                    if (image2.getTag().toString().equals("1")) {
                        tupiannum.setText("1/3");
                        image2.setTag(null);
                        image2.setVisibility(View.VISIBLE);
                    } else if (image3.getTag().toString().equals("1")) {
                        tupiannum.setText("2/3");
                        image3.setTag(null);
                        image3.setVisibility(View.VISIBLE);
                    } else {
                        tupiannum.setText("3/3");
                    }
                } else {
                    ToastUtil.toastText("图片截取失败！！");
                }
                break;
            case PHOTO_RESUT:
                // A null data means no image came back from the picker.
                if (data != null) {
                    startPhotoZoom(data.getData());
                } else {
                    ToastUtil.toastText("未选择图片！！");
                }
                break;
            default:
                break;
        }

    }

    Bitmap getbtmap(Uri imgurl) {
        Bitmap mBitmap = null;
        try {
            InputStream mINputstream = getContentResolver().openInputStream(imgurl);
            BitmapFactory.Options mOptions = new BitmapFactory.Options();
            // RGB_565 takes 2 bytes per pixel instead of 4, and inSampleSize 1 keeps full
            // resolution. The decoder uses a 100 KB temporary buffer.
            mOptions.inTempStorage = new byte[100 * 1024];
            mOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            mOptions.inJustDecodeBounds = false;
            mOptions.inPurgeable = true;
            mOptions.inInputShareable = true;
            mOptions.inSampleSize = 1;
            if (mOptions == null || mINputstream == null) {
                return null;
            }
            // A missing file leaves mBitmap null, and the caller reports that with a toast.
            mBitmap = BitmapFactory
                    .decodeStream(mINputstream, null, mOptions);
        } catch (FileNotFoundException e) {
        }
        return mBitmap;
    }

    private void startCrameZoom(Uri enermyPhoto) {

        File mCutPhotoFile;
        // Camera shots use a fixed cutcamera.png in the external storage root, recreated each
        // time. fileurl and ImageUri are pointed at it, while startCorp still reads the capture
        // Uri passed in.
        mCutPhotoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + "cutcamera" + ".png");
        Log.e("相机图片路径", mCutPhotoFile.getAbsolutePath());
        fileurl = mCutPhotoFile.getAbsolutePath();

        try {
            if (mCutPhotoFile.exists()) {
                mCutPhotoFile.delete();
            }
            mCutPhotoFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ImageUri = Uri.fromFile(mCutPhotoFile);
        try {
            startCorp(enermyPhoto);
        } catch (IOException err) {
            ToastUtil.toastText("图片不存在");
        }
    }

    private void startPhotoZoom(Uri enermyPhoto) {
        // Gallery Uris are resolved to a file path, and fileurl and ImageUri then name that
        // original file.
        fileurl = GetPathFromUri.getPath(QupinlunActivity.this, enermyPhoto);
        ImageUri = Uri.fromFile(new File(fileurl));

        try {
            startCorp(enermyPhoto);
        } catch (IOException err) {
            ToastUtil.toastText("图片不存在");
        }
    }

    void startCorp(Uri uri) throws IOException {
        // BitmapUtils loads the image from the Uri. A null result aborts with a toast and leaves
        // the slot as it was.
        Bitmap bitmap = BitmapUtils.getBitmapFormUri(this, uri);
        if (bitmap == null) {
            ToastUtil.toastText("图片获取异常！！");
            return;
        }
        // Checked before setTag overwrites it: a slot that already had a tag is being picked
        // again, so the counter and the other slots stay unchanged.
        boolean again = selectView.getTag() != null;
        // The bitmap is saved as the slot number plus .jpg in external storage. The slot is tagged
        // with the path saveFile returns, which onClick later uploads.
        selectView.setTag(GetPathFromUri.saveFile(bitmap, Environment.getExternalStorageDirectory().getPath(), imageimage + ".jpg"));
        selectView.setImageBitmap(bitmap);
        if (again) return;
        // The first new image reveals slot 2 and shows 1/3, the second reveals slot 3 and shows
        // 2/3, and the third shows 3/3. Clearing the "1" tag makes the revealed slot clickable.
        if (image2.getTag().toString().equals("1")) {
            tupiannum.setText("1/3");
            image2.setTag(null);
            image2.setVisibility(View.VISIBLE);
        } else if (image3.getTag().toString().equals("1")) {
            tupiannum.setText("2/3");
            image3.setTag(null);
            image3.setVisibility(View.VISIBLE);
        } else {
            tupiannum.setText("3/3");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list, boolean b) {
        // Granted permissions are only logged; the chooser is not reopened from here.
        for (String items : list) {
            Log.e("", "同意:" + items);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list, boolean b) {
        // An empty denied list counts as nothing denied and opens the camera directly. Any denial
        // shows a toast instead.
        if (list.size() == 0) {
            openCamera();
        } else {
            ToastUtil.toastText("权限不足不能开启");
        }
    }
}
