/*
 * Collects a venue registration form (unit, venue name, location, chosen and extra activities with
 * counts, participant count, up to four venue photos) and turns it into an order. Coordinates come
 * from a one-shot location fix, and the address comes back from a separate picker screen. Photos
 * from camera or gallery are previewed downscaled and kept per slot in file, with addPhotoindex
 * naming the slot across the request and its result. On submit the fields are checked in screen
 * order, the photos are uploaded one after another in nested callbacks that fill the shared
 * actOder, and the order is created. A zero price is settled by a direct request; otherwise
 * PayActivity opens.
 */
package com.obsalin.app.stadiumslease.activity.actbaoming;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.OrdeCall;
import com.obsalin.app.net.act.ActBao6info;
import com.obsalin.app.net.act.CreatOderAct;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.Contant;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.PayActivity;
import com.obsalin.app.stadiumslease.adapter.Act6BaoMingAdater;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.login.UpImage;
import com.obsalin.app.stadiumslease.login.UploadImage;
import com.obsalin.app.stadiumslease.utils.BitmapUtils;
import com.obsalin.app.stadiumslease.utils.GetPathFromUri;
import com.obsalin.app.stadiumslease.utils.PermissionUtil;
import com.obsalin.app.stadiumslease.view.Aertbaoming6Utils;
import com.obsalin.app.thirdpartyservice.GraphicHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives permission outcomes through PermissionUtil callbacks; request code 444 stands for
 * location and PermissionPhoto for the camera.
 */
public class Baoming6Activity extends BaseActivity implements PermissionUtil.OnRequestPermissionsResultCallbacks {

    @BindView(R.id.baoming6_danwei)
    EditText danwei;
    @BindView(R.id.baoming6_changdiname)
    EditText changdiname;
    @BindView(R.id.baoming6_jingweidu)
    TextView jingweidu;
    @BindView(R.id.baoming6_dinweiaddr)
    TextView dinweiaddr;
    @BindView(R.id.baoming6_actlist)
    ListView actlist;
    @BindView(R.id.baoming6_qitaactlist)
    ListView qitaactlist;
    @BindView(R.id.baoming6_cnjiareshu)
    EditText canjiahuodong;
    @BindView(R.id.baoming6_changdirukoutu)
    ImageView changdirukoutu;
    @BindView(R.id.baoming6_changdiwaiguantu)
    ImageView changdiwaiguantu;
    @BindView(R.id.baoming6_changdineibu)
    ImageView changdineibu;
    @BindView(R.id.baoming6_changdineibu2)
    ImageView changdineibu2;
    @BindView(R.id.actbaoming6_head)
    View head;
    @BindView(R.id.actbaoming6_back)
    View back;
    @BindView(R.id.baoming6_tijiaobtn)
    Button tijiaobtn;

    /**
     * Read from the launching intent's "id" extra in onCreate and sent as relationid of the order.
     */
    String id;

    //--------------定位--------------------//
    int GPS_REQUEST_CODE = 555;
    /**
     * Both stay 0.0 until a successful fix arrives; they are passed to the address picker and
     * submitted as they are.
     */
    double latitude;
    double longitude;
    /**
     * Chosen activities with their counts; null until the activity picker first returns, then
     * rebuilt by addSelectACT.
     */
    List<ActBao6info> actList;
    /**
     * Extra activities added through the dialog; null until the first add creates it.
     */
    List<ActBao6info> qitaactList;

    //声明mlocationClient对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Replaced by a new client on each getLocationOption call, which happens whenever
     * checkGPSIsOpen finds GPS enabled; stopped in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;

    //声明mListener对象，定位监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener()

    {
    // Runs for each location result; error code 0 means success, and any other code is only logged
    // and leaves the stored coordinates and the text unchanged.
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                double locationType = aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                latitude = aMapLocation.getLatitude();//获取纬度
                longitude = aMapLocation.getLongitude();//获取经度
                Log.e("Amap==经度：纬度", "locationType:" + locationType + ",latitude:" + latitude + ",longitude:" + longitude);
                // Longitude is shown first, each with two decimals through m2: 116.3975 and
                // 39.9087 show as 116.40°E,39.91°N.
                jingweidu.setText(m2(longitude) + "°E," + m2(latitude)+"°N");
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }

        }
    }
};


    /**
     * Besides returning the layout id, keeps the soft keyboard hidden on entry, switches to full
     * screen and sets the status-bar text color mode.
     */
    @Override
    protected int SetLayoutContentView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_baoming6;
    }

    /**
     * Built fresh on every submit tap and filled step by step as checks and uploads succeed;
     * netOrderUpdata reads it at the end.
     */
    CreatOderAct.ACTOder actOder;
    /**
     * Names returned by the activity picker; they are sent back to it so earlier choices can show,
     * and addSelectACT builds actList from them.
     */
    ArrayList<String> selectactname = new ArrayList<>();
    Act6BaoMingAdater actAdapter;
    Act6BaoMingAdater qitaactAdapter;

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // In full screen the header would sit under the status bar, so it is made taller by the
        // status-bar height and padded by the same amount.
        head.getLayoutParams().height += getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The launching intent must carry extras holding the "id" string.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        // When getLocationPermissions returns true the GPS check runs at once; otherwise
        // onPermissionsGranted with code 444 runs it later, and onPermissionsDenied closes the
        // screen.
        boolean gpson = PermissionUtil.getLocationPermissions(this, 444);
        if (gpson) {
            openGPSSettings();
        }
        // Both lists use the same adapter type, one instance each, so their items can be told
        // apart only by which list was tapped.
        actAdapter = new Act6BaoMingAdater(this);
        qitaactAdapter = new Act6BaoMingAdater(this);
        actlist.setAdapter(actAdapter);
        qitaactlist.setAdapter(qitaactAdapter);
        actlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item's data is read from a view tag stored under glide_tag_data, not looked
                // up by position.
                ActBao6info actBao6info = (ActBao6info) view.getTag(R.id.glide_tag_data);
                new Aertbaoming6Utils().actupdata(Baoming6Activity.this, actBao6info, new Aertbaoming6Utils.AertBaoHandle() {
                    @Override
                    public void callback(ActBao6info actBao6info) {
                        // The dialog hands back an entry whose index picks the item in actList;
                        // only its count is copied over, then the adapter gets the list again to
                        // redraw.
                        actList.get(actBao6info.getIndex()).setNum(actBao6info.getNum());
                        actAdapter.setList(actList);
                    }
                });
            }
        });
        qitaactlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ActBao6info actBao6info = (ActBao6info) view.getTag(R.id.glide_tag_data);
                new Aertbaoming6Utils().qitaupdata(Baoming6Activity.this, actBao6info, new Aertbaoming6Utils.AertBaoHandle() {
                    @Override
                    public void callback(ActBao6info actBao6info) {
                        // A null activity name from the dialog means removal, so the entry at its
                        // index is dropped; otherwise only the count is copied onto the existing
                        // entry.
                        if (actBao6info.getActname() == null) {
                            qitaactList.remove(actBao6info.getIndex());
                        }else {
                            qitaactList.get(actBao6info.getIndex()).setNum(actBao6info.getNum());
                        }
                        qitaactAdapter.setList(qitaactList);
                    }
                });

            }
        });
        initimgview();
    }

    /**
     * Both add buttons open the same dialog; the returned entry is appended to qitaactList,
     * creating the list on first use.
     */
    @OnClick({R.id.baoming6_addqitaact, R.id.baoming6_addqitaact2})
    public void onClick2() {
        new Aertbaoming6Utils().qitaadd(this, new Aertbaoming6Utils.AertBaoHandle() {
            @Override
            public void callback(ActBao6info actBao6info) {
                if (qitaactList == null) {
                    qitaactList = new ArrayList<>();
                }
                qitaactList.add(actBao6info);
                qitaactAdapter.setList(qitaactList);
            }
        });
    }

    /**
     * When GPS is on, checkGPSIsOpen has already started a location request; otherwise a dialog
     * that can't be cancelled either leaves the screen or opens system location settings, whose
     * return is handled under GPS_REQUEST_CODE and asks again until GPS is on.
     */
    private void openGPSSettings() {
        if (checkGPSIsOpen()) {

        } else {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("打开定位服务，可以提高定位精确度")
                    .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, GPS_REQUEST_CODE);
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * Gallery and camera results are matched by requestCode; the settings screen by
     * GPS_REQUEST_CODE; the address and activity pickers by the resultCode they return.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PHOTO_RESUT:
                if (data != null) {
                    if (data.getData() == null) {
                        ToastUtil.toastText("图片未找到");
                        return;
                    }
                    // The content Uri is resolved to a file path, previewed in the current slot,
                    // and the slot's file then becomes the copy returned by
                    // GraphicHelper.compress.
                    ImageUri = data.getData();
                    if (file[addPhotoindex] != null && file[addPhotoindex].exists())
                        file[addPhotoindex].delete();
                    String path = GetPathFromUri.getPath(this, data.getData());
                    Seveimage(path);
                    file[addPhotoindex] = new File(path);
                    file[addPhotoindex] = GraphicHelper.compress(file[addPhotoindex]);

                } else {
                    ToastUtil.toastText("未选择图片！！");

                }
                break;
            case TAKE_PHOTO:
                // The camera writes into output_image plus the slot index, prepared by openCamera;
                // a cancelled capture or an unset ImageUri leaves the slot as it was.
                if (resultCode == RESULT_CANCELED) {
                    ToastUtil.toastText("未选择图片！！");
                    return;
                }
                if (ImageUri == null) {
                    ToastUtil.toastText("图片未找到");
                    return;
                }
                // The path of the compressed copy both feeds the preview and becomes the slot
                // file; this branch has no GraphicHelper step.
                String path = BitmapUtils.compressImageUpload(Environment.getExternalStorageDirectory().getPath() + "/output_image" + addPhotoindex + ".jpg");
                Seveimage(path);
                file[addPhotoindex] = new File(path);
                break;
            default:
                // Rechecking GPS on return from settings starts location when it is now on, and
                // shows the dialog again when it is not.
                if (requestCode == GPS_REQUEST_CODE) {
                    if (checkGPSIsOpen()) {

                    } else {
                        openGPSSettings();
                    }
                } else if (resultCode == Contant.ADDBAOMING6ADDRESS) {
                    final Bundle bundle = data.getExtras();
                    dinweiaddr.setText(bundle.getString("address"));
                } else if (resultCode == Contant.ADDBAOMING6SELECTACT) {
                    Bundle bundle = data.getExtras();
                    // The whole selection is replaced, and addSelectACT rebuilds actList from it.
                    selectactname = bundle.getStringArrayList("selectact");
                    addSelectACT();
                }
                break;
        }
    }

    /**
     * Rebuilds actList in the order of selectactname, reusing any earlier entry with the same name
     * so counts entered before survive, and dropping names no longer chosen. Example: actList [A
     * count 3, B count 2] with selection [B, C] becomes [B count 2, C new].
     */
    private void addSelectACT() {
        List<ActBao6info> list = new ArrayList<>();
        for (String name : selectactname) {
            ActBao6info actBao6info = new ActBao6info(name);
            if (actList != null && actList.size() != 0) {
                for (ActBao6info bao6info : actList) {
                    if (actBao6info.getActname().equals(bao6info.getActname())) {
                        actBao6info = bao6info;
                        break;
                    }
                }
            }
            list.add(actBao6info);
        }
        actList = list;
        actAdapter.setList(actList);
    }

    /**
     * The pattern prints exactly two decimals but drops a zero integer part: 0.5 gives .50 and
     * 116.3975 gives 116.40.
     */
    public String m2(double y) {
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(y);
    }

    /**
     * Each call builds a new client on the application context with low-power mode and a single
     * fix; the result reaches mLocationListener.
     */
    void getLocationOption() {
        //初始化client
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置为只定位一次
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        // 开始定位，在合适时间调用stopLocation()方法来取消定位请求
        mLocationClient.startLocation();
    }

    /**
     * Only the GPS provider is checked. When it is on, the check also starts a location request,
     * so every call that finds GPS on asks for a new fix.
     */
    private boolean checkGPSIsOpen() {
        boolean isOpen;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        isOpen = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        if (isOpen)
            getLocationOption();
        return isOpen;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionUtil sorts the outcome and calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {
        for (String p : perms) {
            Log.e("", "同意:" + p);

        }
        // A camera grant reopens the photo source dialog through getPhoto; a location grant runs
        // the GPS check.
        if (requestCode == PermissionPhoto) {
            getPhoto();
        } else if (requestCode == 444) {
            openGPSSettings();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied) {
        // A camera refusal only shows a toast and keeps the screen; a location refusal closes it.
        if (requestCode == PermissionPhoto) {
            ToastUtil.toastText("拒绝权限无法拍照");
        } else if (requestCode == 444) {
            finish();
        }
    }


    /**
     * TAKE_PHOTO and PHOTO_RESUT are activity request codes, while PermissionPhoto is a permission
     * request code, so they travel through different callbacks.
     */
    final int TAKE_PHOTO = 222;
    final int PHOTO_RESUT = 444;
    final int PermissionPhoto = 333;
    /**
     * Slot 0 to 3 of the photo being picked; onclick2 sets it before getPhoto and onActivityResult
     * reads it, so file, updataImageViews and the camera file name all use the same index.
     */
    int addPhotoindex;
    /**
     * One file per slot: 0 door sign, 1 exterior, 2 and 3 interior; slots 0 to 2 are required at
     * submit and slot 3 is optional.
     */
    File[] file = new File[4];
    /**
     * Set by openCamera to the capture target and also overwritten by the gallery branch with the
     * picked Uri.
     */
    Uri ImageUri;

    /**
     * Stops location, detaches and recycles preview bitmaps, then deletes each slot file that
     * still exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null)
            mLocationClient.stopLocation();
        for (ImageView imageView : updataImageViews)
            if (imageView != null && imageView.getDrawable() != null) {
                // The cast relies on the drawable being a BitmapDrawable, as setImageBitmap in
                // Seveimage gives; the view is cleared before recycle so it no longer points at
                // the freed bitmap.
                Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                imageView.setImageDrawable(null);
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        System.gc();
        for (File f : file)
            if (f != null && f.exists())
                f.delete();
    }

    /**
     * Both location buttons open the address picker with the current coordinates and any address
     * already shown, so it can start from them.
     */
    @OnClick({R.id.baoming6_keyyuandinwei, R.id.baoming6_duiwaidinwei})
    public void OnClick() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, Baoming6AddressActivity.class);
        bundle.putDouble("lng", longitude);
        bundle.putDouble("lat", latitude);
        if (!dinweiaddr.getText().toString().equals(""))
            bundle.putString("address", dinweiaddr.getText().toString().trim());
        startActivityForResult(intent.putExtras(bundle), Contant.ADDBAOMING6ADDRESS);
    }

    /**
     * The current selection is sent only when non-empty; the picker's answer arrives under
     * ADDBAOMING6SELECTACT.
     */
    @OnClick(R.id.baoming6_actadd)
    public void quaddACT() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, Act6AddActivity.class);
        if (selectactname.size() != 0)
            bundle.putStringArrayList("selectact", selectactname);
        startActivityForResult(intent.putExtras(bundle), Contant.ADDBAOMING6SELECTACT);
    }

    /**
     * Preview views indexed by slot, filled by initimgview once the views are bound.
     */
    ImageView[] updataImageViews = new ImageView[4];
    String[] updataphones = new String[4];

    /**
     * Must run after ButterKnife.bind, since it copies the bound views into the slot array.
     */
    public void initimgview() {
        updataImageViews[0] = changdirukoutu;
        updataImageViews[1] = changdiwaiguantu;
        updataImageViews[2] = changdineibu;
        updataImageViews[3] = changdineibu2;
    }

    /**
     * Maps the tapped picture to its slot before asking for a photo; any other id returns without
     * doing anything.
     */
    @OnClick({R.id.baoming6_changdirukoutu, R.id.baoming6_changdiwaiguantu, R.id.baoming6_changdineibu, R.id.baoming6_changdineibu2})
    public void onclick2(View view) {
        switch (view.getId()) {
            case R.id.baoming6_changdirukoutu:
                addPhotoindex = 0;
                break;
            case R.id.baoming6_changdiwaiguantu:
                addPhotoindex = 1;
                break;
            case R.id.baoming6_changdineibu:
                addPhotoindex = 2;
                break;
            case R.id.baoming6_changdineibu2:
                addPhotoindex = 3;
                break;
            default:
                return;
        }
        getPhoto();
    }

    /**
     * When camera permission is missing, the grant later reaches onPermissionsGranted, which calls
     * this again; in the list, item 0 opens the camera and item 1 the gallery.
     */
    void getPhoto() {
        boolean canUse = PermissionUtil.getCameraPermissions(this, PermissionPhoto);
        if (canUse)
            new AlertDialog.Builder(this)
                    .setTitle("选择图片")
                    .setItems(R.array.act_main3_headSculpture, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                openCamera();
                            } else if (which == 1) {
                                openPhoto();
                            }
                            dialog.dismiss();
                        }
                    })
                    .show();
    }

    /**
     * Shows the decoded, downscaled picture in the current slot and removes the view's background;
     * filling slot 2 reveals slot 3 when it is invisible, so a second interior photo is offered
     * only after the first.
     */
    void Seveimage(String path) {
        final Bitmap bitmap = getbtmap(path);
        if (bitmap == null) {
            ToastUtil.toastText("图片不存在");
            return;
        }
        updataImageViews[addPhotoindex].setImageBitmap(bitmap);
        updataImageViews[addPhotoindex].setBackground(null);
        if (addPhotoindex == 2 && updataImageViews[3].getVisibility() == View.INVISIBLE) {
            updataImageViews[3].setVisibility(View.VISIBLE);
        }

    }

    /**
     * Decodes in two passes: first only the bounds, then the pixels at a sample size that brings
     * the image near 800 px wide. Example: 4000x3000 gives be = 5, which the decoder may round
     * down to a power of two. A square image takes the height branch, where hh is 800.
     */
    public static Bitmap getimage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, newOpts);//此时返回bm为空

        newOpts.inJustDecodeBounds = false;
        float w = newOpts.outWidth;
        float h = newOpts.outHeight;
        //宽度以800f为基准，高度按图片宽高比换算
        float ww = 800f;
        // hh is the height of an 800-wide copy with the same ratio, so the height branch divides
        // outHeight by it, which equals outWidth/800: 1000x2000 gives hh 1600 and be 1.
        float hh = ww / (w / h);
        int be;
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w <= h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);//设置缩放比例
        } else {
            be = 1;
        }
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;
        //重新读入图片，读取缩放后的bitmap，注意这次要把options.inJustDecodeBounds 设为 false
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return compressImage(bitmap);
    }

    /**
     * Encodes at quality 100, then while the size in whole KB exceeds 100 encodes the same source
     * again at 90, 80 and so on, and decodes the last bytes into a new Bitmap. Example: 250 KB at
     * 100 and 140 KB at 90 leads to 80, which at 95 KB stops the loop.
     */
    public static Bitmap compressImage(Bitmap image) {
        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        while (baos.toByteArray().length / 1024 > 100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        //把压缩后的数据解码为Bitmap
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    Bitmap getbtmap(String path) {
        return getimage(path);
    }

    /**
     * Each slot gets its own empty output file, deleted and created anew, so a capture never mixes
     * with another slot's picture.
     */
    private void openCamera() {
        File camerafile = new File(Environment
                .getExternalStorageDirectory().getPath(), "output_image" + addPhotoindex + ".jpg");
        try {
            if (camerafile.exists()) {
                camerafile.delete();
            }
            camerafile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // From API 24 file Uris can't be passed to other apps, so a FileProvider content Uri under
        // the app's authority is used instead.
        if (Build.VERSION.SDK_INT >= 24) {
            ImageUri = FileProvider.getUriForFile(Baoming6Activity.this, "com.obsalin.app.stadiumslease", camerafile);
        } else {
            ImageUri = Uri.fromFile(camerafile);
        }
        // 启动相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    /**
     * Any image picker may answer; the result comes back under PHOTO_RESUT.
     */
    void openPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PHOTO_RESUT);
    }

    /**
     * Checks fields in screen order and stops at the first missing value with a toast. Then
     * uploads slots 0, 1, 2 and optionally 3 strictly one after another, each started from the
     * previous success callback and writing its URL into actOder; any failure re-enables the
     * button and dismisses the progress dialog.
     */
    @OnClick(R.id.baoming6_tijiaobtn)
    public void onclick() {
        actOder = new CreatOderAct.ACTOder();
        actOder.relationid = id;
        actOder.amount = "1";
        if (danwei.getText().toString().trim().equals("")) {
            ToastUtil.toastText("请输入所属单位");
            return;
        } else {
            actOder.workunit = danwei.getText().toString().trim();
        }
        if (changdiname.getText().toString().trim().equals("")) {
            ToastUtil.toastText("请输入场地名称");
            return;
        } else
            actOder.changdiname = changdiname.getText().toString().trim();
        if (dinweiaddr.getText().toString().trim().equals("")) {
            ToastUtil.toastText("请填写位置信息");
            return;
        } else {
            actOder.addr = dinweiaddr.getText().toString().trim();
            // Coordinates are sent alongside the typed address even when no fix has arrived, in
            // which case both are 0.0.
            actOder.lng = String.valueOf(longitude);
            actOder.lat = String.valueOf(latitude);
        }
        if (actAdapter.getList().size() == 0) {
            ToastUtil.toastText("请填写举办活动，至少一项");
            return;
        } else {
            // Joins name,count pairs with a bar, chosen activities first then extras, and drops
            // the final bar: A with 3 and extra B with 1 give "A,3|B,1".
            StringBuilder sb = new StringBuilder();
            for (ActBao6info bao6info : actAdapter.getList()) {
                sb.append(bao6info.getActname() + "," + bao6info.getNum() + "|");
            }
            for (ActBao6info bao6info : qitaactAdapter.getList()) {
                sb.append(bao6info.getActname() + "," + bao6info.getNum() + "|");
            }
            String string = sb.toString();
            actOder.activityname = string.substring(0, string.length() - 1);
        }
        if (canjiahuodong.getText().toString().trim().equals("")) {
            ToastUtil.toastText("请输入参加活动人次");
            return;
        } else
            actOder.activitynumber = String.valueOf(Integer.parseInt(canjiahuodong.getText().toString().trim()));
        // Only slots 0 to 2 are required here; slot 3 is checked when the uploads reach it.
        for (int i = 0; i < 3; i++) {
            if (file[i] == null || !file[i].exists()) {
                switch (i) {
                    case 0:
                        ToastUtil.toastText("未选择上传的门牌信息图");
                        break;
                    case 1:
                        ToastUtil.toastText("未选择上传的场地外观图");
                        break;
                    case 2:
                        ToastUtil.toastText("未选择上传的内部场地图,至少一张");
                        break;
                }
                return;
            }
        }
        // The progress dialog and the disabled button keep a second tap from starting another
        // upload chain; each failure path undoes both.
        startAlert();
        tijiaobtn.setEnabled(false);
        UploadImage.uplodimg(file[0], new HttpCallback<UpImage>() {
            @Override
            public void onSuccess(UpImage upImage) {
                if (upImage.getUrl() != null) {
                    actOder.doorinformationphoto = upImage.getUrl();
                    UploadImage.uplodimg(file[1], new HttpCallback<UpImage>() {
                        @Override
                        public void onSuccess(UpImage upImage) {
                            if (upImage.getUrl() != null) {
                                actOder.siteappearancephoto = upImage.getUrl();
                                UploadImage.uplodimg(file[2], new HttpCallback<UpImage>() {
                                    @Override
                                    public void onSuccess(UpImage upImage) {
                                        if (upImage.getUrl() != null) {
                                            actOder.internalsitephoto = upImage.getUrl();
                                            if (file[3] != null && file[3].exists())
                                                UploadImage.uplodimg(file[3], new HttpCallback<UpImage>() {
                                                    @Override
                                                    public void onSuccess(UpImage upImage) {
                                                        if (upImage.getUrl() != null) {
                                                            // The second interior URL is appended to the first,
                                                            // comma-separated, in the same field.
                                                            actOder.internalsitephoto = actOder.internalsitephoto + "," + upImage.getUrl();
                                                            netOrderUpdata();
                                                        } else {
                                                            ToastUtil.toastText("上传内部场地图失败，请重新提交");
                                                            tijiaobtn.setEnabled(true);
                                                            dissmAlert();
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(String error) {
                                                        ToastUtil.toastText("上传内部场地图失败，请重新提交");
                                                        tijiaobtn.setEnabled(true);
                                                        dissmAlert();
                                                    }
                                                });
                                            else
                                                netOrderUpdata();
                                        } else {
                                            ToastUtil.toastText("上传内部场地图失败，请重新提交");
                                            tijiaobtn.setEnabled(true);
                                            dissmAlert();
                                        }
                                    }

                                    @Override
                                    public void onError(String error) {
                                        ToastUtil.toastText("上传内部场地图失败，请重新提交");
                                        tijiaobtn.setEnabled(true);
                                        dissmAlert();
                                    }
                                });
                            } else {
                                ToastUtil.toastText("上传场地外观图失败，请重新提交");
                                tijiaobtn.setEnabled(true);
                                dissmAlert();
                            }
                        }

                        @Override
                        public void onError(String error) {

                            ToastUtil.toastText("上传场地外观图失败，请重新提交");
                            tijiaobtn.setEnabled(true);
                            dissmAlert();
                        }
                    });
                } else {
                    ToastUtil.toastText("上传门牌信息图失败，请重新提交");
                    tijiaobtn.setEnabled(true);
                    dissmAlert();
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastText("上传门牌信息图失败，请重新提交");
                tijiaobtn.setEnabled(true);
                dissmAlert();
            }
        });
    }

    /**
     * Returns without a request unless all three photo URLs are set. The order is sent as a
     * one-element bracketed list; a missing, empty, 0 or 0.00 price goes to qutijiao, otherwise
     * PayActivity gets the order id and price with blank name and time and this screen closes.
     */
    void netOrderUpdata() {
        if (TextUtils.isEmpty(actOder.doorinformationphoto)) return;
        if (TextUtils.isEmpty(actOder.siteappearancephoto)) return;
        if (TextUtils.isEmpty(actOder.internalsitephoto)) return;
        CreatOderAct.creatOerdact("[" + actOder.toString6() + "]", new HttpCallback<OrdeCall>() {
            @Override
            public void onSuccess(OrdeCall o) {
                // A missing price is set to "0" so the check below treats the order as free.
                if (o.getTotalprice() == null)
                    o.setTotalprice("0");
                if (o.getTotalprice() == null || o.getTotalprice().equals("") || o.getTotalprice().equals("0") || o.getTotalprice().equals("0.00")) {
                    qutijiao(o.getOrderid());
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderid", o.getOrderid());
                bundle.putString("pices", o.getTotalprice());
                bundle.putString("name", "");
                bundle.putString("time", "");
                startActivity(new Intent(Baoming6Activity.this, PayActivity.class).putExtras(bundle));
                finish();
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastText("提交失败");
                tijiaobtn.setEnabled(true);
                dissmAlert();
            }
        });
    }

    /**
     * Settles a zero-price order with the fixed channel 15 and a name built from the app name plus
     * a suffix; success closes the screen, failure re-enables submit.
     */
    void qutijiao(String orderid) {
        HttpConnect.get(new MapParam()
                .putParam("orderid", orderid)
                .putParam("myid", Constant.MyID)
                .putParam("channelid", "15")
                .putParam("name", getResources().getString(R.string.app_name) + "app活动报名").getMap(),
                "https://sys.venue-service.example/api/pay/order", null, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.toastText("提交成功！！");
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

    String creatDetails() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        String string = sb.toString();
        return string.substring(0, string.length() - 1) + "]";
    }
}
