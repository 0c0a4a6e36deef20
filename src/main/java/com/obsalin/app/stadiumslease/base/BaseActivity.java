/*
 * Sets up a shared base screen for every activity that extends it. onCreate inflates a common
 * frame, works out a status bar height from the device brand and publishes it in
 * Constant.SCSTUTAS. It then inflates the subclass layout into that frame, creates a BackDialog
 * and finally calls the subclass's no-argument onCreate, so the frame, the height and the dialog
 * already exist when subclass setup runs. Subclasses also get helpers to change the status bar
 * colour, its text style and full-screen mode. The dialog is shown and dismissed through
 * startAlert and dissmAlert.
 */
package com.obsalin.app.stadiumslease.base;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.obsalin.app.net.Constant;
import com.obsalin.app.stadiumslease.NotchPhoneUtils;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.utils.Utils;
import com.obsalin.app.stadiumslease.view.BackDialog;

public abstract class BaseActivity extends AppCompatActivity{
    /**
     * Container that receives the subclass content view and is handed out by getFootview.
     */
    LinearLayout mRlall;
    private BackDialog backDialog;
    private Boolean isNotch = false;
    private boolean isvisistatus = true;
    /**
     * Brand code (1 vivo, 2 HUAWEI, 3 OPPO, 4 Xiaomi) passed to
     * NotchPhoneUtils.onConfigurationChanged; it stays 0 for any other brand.
     */
    private int type;
    /**
     * Status bar height in pixels, fixed once in onCreate and returned by getStatusHeight.
     */
    private int stutasheight;
    private Bundle savedinstanceState;

    public Bundle getSavedinstanceState() {
        return savedinstanceState;
    }

    public LinearLayout baselayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the subclass onCreate(), which takes no bundle, can still read saved state
        // through getSavedinstanceState.
        this.savedinstanceState = savedInstanceState;
        // Must come before the two findViewById calls, because base_all and base_baselayout only
        // exist in activity_base.
        setContentView(R.layout.activity_base);
        mRlall = findViewById(R.id.base_all);
        baselayout= findViewById(R.id.base_baselayout);
        //适配刘海屏
        String phone = NotchPhoneUtils.getDeviceBrand();
        // Each known brand uses its own notch check and height source (OPPO uses a fixed 80 px).
        // Other brands read the platform dimen status_bar_height and leave 0 when that resource is
        // missing or zero.
        if ("vivo".equals(phone)) {
            isNotch = NotchPhoneUtils.HasNotchVivo(this);
            stutasheight = NotchPhoneUtils.dp2px(this, 27);
            type = 1;
        } else if ("HUAWEI".equals(phone)) {
            isNotch = NotchPhoneUtils.hasNotchAtHuawei(this);
            stutasheight = NotchPhoneUtils.getNotchSizeAtHuawei(this)[1];
            type=2;
        } else if ("OPPO".equals(phone)) {
            isNotch = NotchPhoneUtils.HasNotchOPPO(this);
            type=3;
            stutasheight=80;
        } else if ("Xiaomi".equals(phone)) {
            isNotch = NotchPhoneUtils.HasNotchXiaoMi();
            type=4;
            stutasheight=NotchPhoneUtils.getStatusBarHeight(this);
        } else {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0 && getResources().getDimensionPixelSize(resourceId) != 0) {
                stutasheight = getResources().getDimensionPixelSize(resourceId);
            }
        }
        // Fallback of 20dp when no source gave a height, for example an unknown brand without the
        // platform dimen.
        if (stutasheight==0){
            stutasheight=Utils.dip2px(this,20);
        }
        // Stored in a static field so code without an activity can read it; every activity built
        // on this class writes it again.
        Constant.SCSTUTAS=stutasheight;
        // The abstract getter supplies the layout id, and the inflated view is added to mRlall
        // before the subclass onCreate() runs.
        SetLayoutContentView(SetLayoutContentView());
        backDialog = null;
        backDialog = new BackDialog().init(this);
        // Subclass setup hook, called last so it can rely on mRlall, baselayout, the status height
        // and the dialog.
        onCreate();
    }
    protected abstract int SetLayoutContentView();

    protected abstract void onCreate();
    /**
     * 获取状态栏高度
     */
    protected int getStatusHeight(){
        return stutasheight;
    }
    /***
     * 沉浸式状态栏
     *
     * @param color 颜色，如#ff000000
     */
    protected void setStatuColor(String color) {
        // setStatusBarColor exists only from API 21, so below that this does nothing.
        // Color.parseColor throws IllegalArgumentException for a malformed string such as "red1".
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }
    }
    /**
     * 设置黑色状态栏文字
     */
    protected void setStatusTextColor(boolean style) {
        // Both branches replace all earlier system UI flags instead of adding to them. Only true
        // adds LIGHT_STATUS_BAR, which gives dark status bar text.
        if (!style) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 获取最下面View
     */
    protected View getFootview() {
        return mRlall;
    }

    /**
     * 设置内容布局
     *
     * @param layoutResID
     */
    public void SetLayoutContentView( int layoutResID) {
        if (isvisistatus) {
            if (isNotch) {
            }
        }

        // The view is inflated with a null root, so the layout's own root params are dropped; that
        // is why full-size params are built and set here.
        LayoutInflater inflater = LayoutInflater.from(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        View mcontentView = inflater.inflate(layoutResID, null);
        if (mcontentView != null) {
            mcontentView.setLayoutParams(params);
            mRlall.setVisibility(View.VISIBLE);
            mRlall.addView(mcontentView, params);
        }
    }
    /**
     * 监听屏幕旋转
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Forces a black background on every configuration change, then lets NotchPhoneUtils
        // adjust mRlall using the notch flag and brand code.
        baselayout.setBackgroundColor(Color.parseColor("#ff000000"));
        NotchPhoneUtils.onConfigurationChanged(this, isNotch, type, mRlall);
        super.onConfigurationChanged(newConfig);
    }
    /**
     * 全屏
     */
    protected void fullScreen() {
        // From API 21 the app draws a transparent status bar behind content laid out stable and
        // full screen. API 19–20 fall back to translucent status and navigation bars, and older
        // versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // 半透明状态栏和导航栏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }

        }
    }
    //展示对话框
    public void startAlert(){
        if (backDialog!=null){
            // Skips showing the dialog while the activity is finishing, since its window is being
            // torn down.
            if (!isFinishing()){
                backDialog.showDialog();
            }
        }
    }
    //关闭对话框
    public void dissmAlert(){
        if (backDialog!=null){
            backDialog.dismissDialog();
        }
    }
    /**
     * 关闭DIS
     */
    public void dissmAlert2(){
        if (backDialog!=null){
            backDialog.dismissDialog();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the dialog is dismissed and the field is cleared, startAlert and dissmAlert do
        // nothing because of their null checks.
        backDialog.dismissDialog();
        backDialog = null;
    }

}
