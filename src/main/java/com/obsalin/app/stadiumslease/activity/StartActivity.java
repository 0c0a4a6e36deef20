/*
 * Runs the launch screen that decides where the app goes next. On first launch it shows an
 * agreement dialog; it then asks for storage permission, hides the system bars, restores a saved
 * login and asks the server whether a newer version exists. If an update is offered,
 * installProcess hands the handler to AlertGenXin, on API 26+ only after the unknown-sources
 * install permission is granted. Otherwise, or on any error, message 2 is posted with a 2000 ms
 * delay, and the handler opens the intro screen on first run or MainActivity afterwards. Flags
 * kept in CacheUtils ("frist", "first", "tongzhi") choose each path, and the back key is swallowed
 * while the screen waits.
 */
package com.obsalin.app.stadiumslease.activity;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.obsalin.app.net.AddEditData;
import com.obsalin.app.net.Constant;
import com.obsalin.app.net.DownLoadApk;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.Contant;
import com.obsalin.app.stadiumslease.MYApplication;
import com.obsalin.app.stadiumslease.MainActivity;
import com.obsalin.app.stadiumslease.utils.CacheUtils;
import com.obsalin.app.stadiumslease.utils.PermissionUtil;
import com.obsalin.app.stadiumslease.utils.Utils;
import com.obsalin.app.stadiumslease.view.AlertGenXin;
import com.obsalin.app.stadiumslease.view.AlertUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StartActivity extends AppCompatActivity implements PermissionUtil.OnRequestPermissionsResultCallbacks {


    /**
     * Final routing runs here: only what == 2 is handled. It is posted with a 2000 ms delay by
     * genxin and installProcess, and the handler is also passed to AlertGenXin. Returning false
     * reports the message as not consumed.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 2) {
                try {

                    // When "tongzhi" has never been written, "first" is cleared, so a fresh
                    // install always takes the first-run branch below, even if "first" was set
                    // earlier.
                    if (CacheUtils.getString(StartActivity.this, "tongzhi", "").equals("")) {
                        CacheUtils.putString(StartActivity.this, "first", "");//仅仅在通知权限弹出的时候使用一次
                    }

                    // Traced: on a fresh install "tongzhi" is "", so "first" is cleared and then
                    // set to "first" and "tongzhi" to "tongzhi", and the intro path runs. On the
                    // next launch both flags are non-empty, so the else branch opens MainActivity.
                    if (CacheUtils.getString(StartActivity.this, "first", "").equals("")) {
                        CacheUtils.putString(StartActivity.this, "first", "first");
                        CacheUtils.putString(StartActivity.this, "tongzhi", "tongzhi");


                        // The notification check runs only on API 19 and above, because
                        // isNotificationEnabled is marked for KITKAT.
                        if (Build.VERSION.SDK_INT >= 19) {
                            try {
                                if (!isNotificationEnabled(MYApplication.getMcontext())) {
                                    // The dialog cannot be cancelled, so one button must be
                                    // pressed. Both open the intro screen and finish. "确定" also
                                    // opens this app's system settings page so notifications can
                                    // be turned on.
                                    new AlertDialog.Builder(StartActivity.this).setTitle("通知权限").setMessage("当前app没有通知权限，去设置").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            startActivity(new Intent(StartActivity.this, FirstintroduceActivity.class));
                                            tongzhi();
                                            finish();
                                        }
                                    }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            startActivity(new Intent(StartActivity.this, FirstintroduceActivity.class));
                                            finish();
                                        }
                                    }).setCancelable(false).show();
                                } else {
                                    startActivity(new Intent(StartActivity.this, FirstintroduceActivity.class));
                                    finish();
                                }
                            } catch (Exception e) {
                                startActivity(new Intent(StartActivity.this, FirstintroduceActivity.class));
                                finish();
                            }

                        }


                    } else {
                        startActivity(new Intent(StartActivity.this, MainActivity.class));
                        finish();
                    }

                } catch (Exception e) {
                    // Any exception while routing is shown as a dialog titled with its message,
                    // and the activity stays open.
                    new AlertDialog.Builder(StartActivity.this).setTitle(e.getMessage()).show();
                }
            }
            return false;
        }
    });


    //跳到推送设置界面
    private void tongzhi() {
        startSetting();

    }

    /**
     * Opens the system app-details page for this package. FLAG_ACTIVITY_NEW_TASK starts it as its
     * own task.
     */
    private void startSetting() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }


    /**
     * 判断是否开启了通知权限
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabled(Context context) {

        int apilevel = Build.VERSION.SDK_INT;
        // On API 26+, an importance of IMPORTANCE_NONE means the app's notifications are blocked,
        // so false is returned at once. Any other importance falls through to the AppOps check
        // below.
        if (apilevel >= 26) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            int importance = mNotificationManager.getImportance();
            if (importance == NotificationManager.IMPORTANCE_NONE)
                return false;
        }

        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        // checkOpNoThrow and the OP_POST_NOTIFICATION constant are looked up by name through
        // reflection rather than called directly.
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the object passed to get is ignored and the op code itself
            // is read.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled. Any other mode, or any reflection failure
            // caught below, gives false.
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


/**
 * 添加用户网络协议弹窗
 */

        if (CacheUtils.getString(this, "frist", "").equals("")) {
            // Shows the agreement dialog only while "frist" is empty. The first listener handles
            // refusal: "暂不" finishes the activity, and "去同意" just dismisses the prompt so the
            // agreement can be accepted. The second listener handles acceptance: it stores "frist"
            // = "false" so the dialog is never shown again, then asks for storage permission with
            // request code 333.
            AlertUtils.showFristAgreementDialog(null, this, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new AlertDialog.Builder(StartActivity.this).setTitle("提示").setMessage("您需要同意，才能继续使用启动app的服务哦").setPositiveButton("暂不", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            StartActivity.this.finish();
                        }
                    }).setNegativeButton("去同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setCancelable(false).show();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CacheUtils.putString(StartActivity.this, "frist", "false");
                    // A true result means permission is already held, so initWindow runs now.
                    // Otherwise the grant result is forwarded through onRequestPermissionsResult,
                    // and onPermissionsGranted calls initWindow.
                    if (PermissionUtil.getExternalStoragePermissions(StartActivity.this, 333)) {
                        initWindow();
                    }

                }
            })
                    .show();
        } else {
            // Later launches skip the agreement and go straight to the permission request.
            if (PermissionUtil.getExternalStoragePermissions(StartActivity.this, 333)) {
                initWindow();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionUtil so it can call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Runs once storage permission is held. It hides the bars, records the screen width in the
     * static Contant.screenwidth and restores the login. genxin comes last because its callbacks
     * lead to the routing message.
     */
    void initWindow() {
        hideBottomUIMenu();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        Contant.screenwidth = Utils.getWidth(this);

        initLoginData();
        genxin();

    }


    void initLoginData() {
        // Only a cached, non-empty token counts as logged in. The token and id are copied into the
        // static Constant fields and the device is bound for push.
        if (!CacheUtils.getString(this, "usertoken", "").equals("")) {
            Constant.UserToken = CacheUtils.getString(this, "usertoken", "");
            Constant.MyID = CacheUtils.getString(this, "myid", "");
            //推送绑定
            bindDevice();


        }
    }

    void bindDevice() {
        // Sends the user id, the JPush registration id and typeid "2". The result is only logged
        // and errors are ignored, so a failed binding never holds up startup.
        Map<String, String> map = new HashMap<>();
        map.put("myid", Constant.MyID);
        map.put("deviceid", JPushInterface.getRegistrationID(MYApplication.getMcontext()));
        map.put("typeid", "2");
        HttpConnect.get(map, "http://backend.venues.example/api/user/device", AddEditData.class, new HttpCallback<AddEditData>() {
            @Override
            public void onSuccess(AddEditData result) {
                Log.e("bindbevice", "" + result.getRsscode());
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    protected void hideBottomUIMenu() {

        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);


        } else if (Build.VERSION.SDK_INT >= 19) {
//for new api versions.
            View decorView = getWindow().getDecorView();
            // On API 19+, immersive sticky mode keeps the navigation and status bars hidden. A
            // swipe shows them only for a moment.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {


        for (String str : perms
                ) {

            Log.e("", "同意:" + str);
        }
        // initWindow runs only when exactly two permissions were granted in this callback.
        if (perms.size() == 2) {
            initWindow();
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied) {
        // On any denial, a dialog that cannot be cancelled offers only the app settings page,
        // opened with request code 10034. When the user returns, onActivityResult asks for the
        // permission again.
        if (perms.size() != 0)
            new AlertDialog.Builder(this).setTitle("权限申请").setMessage("打开应用需要相关权限，是否去设置相关权限").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 10034);

                }
            }).setCancelable(false).show();

    }


    /**
     * Holds the update info last returned by genxin. installProcess reads it, including when it is
     * called again from onActivityResult.
     */
    DownLoadApk downLoadApk;


    /**
     * Sends the installed versionName as "name" to Constant.GETVERSION. The reply decides between
     * the update flow and delayed routing.
     */
    void genxin() {//引用实时更新
        Map<String, String> map;
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            String version = info.versionName;
            map = new HashMap<>();
            map.put("name", version);

        } catch (PackageManager.NameNotFoundException e) {
            // If the package info can't be read, a toast is shown and no routing message is
            // posted.
            ToastUtil.toastText("获取版本号失败");
            return;
        }

        HttpConnect.get(map, Constant.GETVERSION, DownLoadApk.class, new HttpCallback<DownLoadApk>() {
            @Override
            public void onSuccess(DownLoadApk result) {

                // A reply with a non-null url means an update exists. A null reply, a missing url
                // or a network error all route after 2 seconds instead.
                if (result != null && result.getUrl() != null) {
                    downLoadApk = result;
                    installProcess();

                } else
                    handler.sendEmptyMessageDelayed(2, 2000);
            }

            @Override
            public void onError(String msg) {
                handler.sendEmptyMessageDelayed(2, 2000);
            }
        });
    }


    /**
     * On API 26+ the app must be allowed to install unknown sources. Without it, a dialog that
     * cannot be cancelled sends the user to that setting with request code 10086. Otherwise, and
     * on lower APIs, AlertGenXin shows the update with the shared handler. Any exception falls
     * back to the routing message.
     */
    private void installProcess() {

        if (Build.VERSION.SDK_INT >= 26) {//android Code 8.0 要用到这个权限

            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();//获取app是否已有安装权限   ！！！！！！这个方法添加到了api 26 中，26以下可以直接安装

            if (Build.VERSION.SDK_INT >= 26) {
                if (!haveInstallPermission) {//判断是否有安装权限  ！！！！！只有安装权限未开启的时候走这里
                    new AlertDialog.Builder(this).setTitle("安装权限").setMessage("安装应用需要来源权限，请去设置中开启权限").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @RequiresApi(api = Build.VERSION_CODES.O)
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startInstallPermissionSettingActivity();
                        }
                    }).setCancelable(false).show();
                } else {

                    try {
                        new AlertGenXin().genxinalert(this, downLoadApk, handler);//安装权限可以
                    } catch (Exception e) {
                        handler.sendEmptyMessageDelayed(2, 2000);

                    }
                }
            } else {
                try {
                    new AlertGenXin().genxinalert(this, downLoadApk, handler);//其他可以
                } catch (Exception e) {
                    handler.sendEmptyMessageDelayed(2, 2000);

                }
            }
        } else {
            try {
                new AlertGenXin().genxinalert(this, downLoadApk, handler);//低于8.0
            } catch (Exception e) {
                handler.sendEmptyMessageDelayed(2, 2000);

            }

        }
    }


    /**
     * 开启设置安装未知来源应用权限界面
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // The package URI makes the settings screen open this app's own unknown-sources toggle.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 10086);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from request 10086 retries the install. Every other return, including
        // 10034 and a cancelled 10086, asks for storage permission again. If granted, initWindow
        // runs again and repeats the version query.
        if (resultCode == RESULT_OK && requestCode == 10086) {
            installProcess();
        } else {
            if (PermissionUtil.getExternalStoragePermissions(StartActivity.this, 333)) {
                initWindow();
            }

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed and a wait toast is shown, so the launch screen can't be left while it
        // waits. Other keys behave as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Toast.makeText(StartActivity.this, "网络有延迟，请耐心等待...", Toast.LENGTH_LONG).show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
}
