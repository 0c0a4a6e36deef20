/*
 * Lets the user pick one or more items from a string array, attach a work photo, and return both
 * to the starting screen. Tapping an item in the upper flow layout adds its name to selectname,
 * and the lower layout is rebuilt from that list; tapping a name there removes it. The photo comes
 * from the camera or the gallery, after a permission check and a choice dialog, and
 * onActivityResult sets file. Confirm needs at least one item and a photo, then sends the names
 * and the file back under the caller's result code.
 */
package com.obsalin.app.stadiumslease.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.utils.BitmapUtils;
import com.obsalin.app.stadiumslease.utils.GetPathFromUri;
import com.obsalin.app.stadiumslease.utils.PermissionUtil;
import com.obsalin.app.stadiumslease.utils.Utils;
import com.obsalin.app.stadiumslease.view.FlowLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择参加项目并上传工作照
 */
public class SelectXiangmuActivity extends BaseActivity implements PermissionUtil.OnRequestPermissionsResultCallbacks {
    @BindView(R.id.selectxiangmu_head)
    View head;
    @BindView(R.id.selectxiangmu_flowlayout)
    FlowLayout flowLayout;
    @BindView(R.id.selectxiangmu_selectflowlayout)
    FlowLayout selectflowlayout;
    @BindView(R.id.selectxiangmu_photo)
    ImageView phoneimg;
    /**
     * Filled in onCreate; tags in the upper flow layout are indexes into it.
     */
    String[] xiangmunames;
    ArrayList<String> selectname = new ArrayList<>();
    /**
     * Supplied by the caller and used as the result code in setResult, in place of RESULT_OK.
     */
    int resultcode;
    /**
     * Stays null until a capture or pick succeeds; confirm refuses while it is null.
     */
    File file;//工作照
    /**
     * Set by openCamera and read again when the capture returns, to show the image.
     */
    Uri ImageUri;
    /**
     * The three request codes differ, so results and permission callbacks can be told apart.
     */
    final int TAKE_PHOTO = 222;
    final int PHOTO_RESUT = 444;
    final int PermissionPhoto = 333;

    @Override
    protected int SetLayoutContentView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_select_xiangmu;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // The header grows by the status bar height and gets the same top padding, so its content
        // keeps its size below the bar. A 48 px header with a 24 px bar becomes 72 px with 24 px
        // padding.
        head.getLayoutParams().height = head.getLayoutParams().height + getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        // Throws if the intent has no extras; a missing key gives 0.
        resultcode = getIntent().getExtras().getInt("resultcode");
        xiangmunames = getResources().getStringArray(R.array.act6xiangmu);
        flowLayout.addTextChile3(xiangmunames, new FlowLayout.OnFlowChileViewListener() {
            @Override
            public void onClick(View view) {
                // The tag text is the item's index, so tag "2" picks the third name.
                String name = xiangmunames[Integer.parseInt(view.getTag().toString())];
                // The contains check keeps the list free of duplicates.
                if (selectname.contains(name)) {
                    ToastUtil.toastText("该项目已选择");
                } else {
                    selectname.add(name);
                    addselectFolowLayout();
                }
            }
        });
        selectflowlayout.setHorizontalSpace(Utils.dip2px(this, 10));
        selectflowlayout.setVerticalSpace(Utils.dip2px(this, 10));
        flowLayout.setHorizontalSpace(Utils.dip2px(this, 10));
        flowLayout.setVerticalSpace(Utils.dip2px(this, 10));
    }

    void addselectFolowLayout() {
        selectflowlayout.addTextChile4(selectname, new FlowLayout.OnFlowChileViewListener() {
            @Override
            public void onClick(View view) {
                // Removes by the tag's text, so here the tag must be the name itself.
                // ArrayList.remove drops the first equal entry and does nothing if none matches;
                // the layout is then rebuilt from the shorter list.
                selectname.remove(view.getTag().toString());
                addselectFolowLayout();
            }
        });
    }

    @OnClick({R.id.selectxiangmu_back, R.id.selectxiangmu_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selectxiangmu_back:
                finish();
                break;
            case R.id.selectxiangmu_queding:
                if (selectname.size() == 0) {
                    ToastUtil.toastText("请选择参加项目(最少一项)");
                    return;
                }
                if (file == null) {
                    ToastUtil.toastText("请上传工作照");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("xiangmus", selectname);
                bundle.putSerializable("file", file);
                setResult(resultcode, new Intent().putExtras(bundle));
                finish();
                break;
        }
    }

    @OnClick(R.id.selectxiangmu_photo)
    public void PhotoClick() {
        // When getCameraPermissions returns false, no dialog appears; onPermissionsGranted calls
        // this again once everything is granted.
        if (PermissionUtil.getCameraPermissions(this, PermissionPhoto))
            new AlertDialog.Builder(this)
                    .setTitle("选择图片")
                    .setItems(R.array.act_main3_headSculpture, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Item 0 opens the camera, item 1 the gallery.
                            if (i == 0) openCamera();
                            else if (i == 1) openPhoto();
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
    }

    private void openCamera() {
        // A fixed file in the external storage root is deleted and recreated before each capture;
        // a failure to create it is only logged.
        File camerafile = new File(Environment.getExternalStorageDirectory().getPath(), "output_image.jpg");
        try {
            if (camerafile.exists()) {
                camerafile.delete();
            }
            camerafile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // From API 24, a file URI may not be handed to another app, so a FileProvider content URI
        // is used. Its authority must match a provider the app declares, or getUriForFile throws.
        if (Build.VERSION.SDK_INT >= 24) {
            ImageUri = FileProvider.getUriForFile(this, "com.obsalin.app.stadiumslease", camerafile);
        } else {
            ImageUri = Uri.fromFile(camerafile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes to that URI, so the result is read from the file,
        // not from the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    void openPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PHOTO_RESUT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture or pick leaves file and the shown image unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == TAKE_PHOTO) {
            // This path must stay equal to the one built in openCamera. file takes the compressed
            // copy, while the displayed image comes from the original URI.
            String path = Environment.getExternalStorageDirectory().getPath() + "/output_image.jpg";
            file = new File(BitmapUtils.compressImageUpload(path));
            Seveimage(ImageUri);
        } else if (requestCode == PHOTO_RESUT) {
            if (data != null && data.getData() != null) {
                Seveimage(data.getData());
                // The image is shown from its content URI, while file gets a path resolved by
                // GetPathFromUri.
                file = new File(GetPathFromUri.getPath(this, data.getData()));
            } else {
                ToastUtil.toastText("未选择图片！！");
            }
        }
    }

    //显示图片
    void Seveimage(Uri data) {
        try {
            // If the URI cannot be opened, a toast appears and the previous image stays.
            phoneimg.setImageBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(data)));
        } catch (FileNotFoundException e) {
            ToastUtil.toastText("图片不存在");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {
        // Reopens the photo choice only when every requested permission was granted.
        if (isAllGranted)
            PhotoClick();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied) {
        ToastUtil.toastText("权限不足不能开启");
    }
}
