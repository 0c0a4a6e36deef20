/*
 * Shows an update prompt that cannot be dismissed by touch or back, then downloads a new APK and
 * starts its installation. genxinalert builds the dialog and stores its views in fields. The
 * confirm button uses isVisibtn to swap the buttons for a spinning progress indicator, then calls
 * downloadApk. downloadApk's AsyncTask streams the file to external storage in the background and
 * posts percentages on the UI thread. On success openAPK hands the file to the system installer;
 * on failure the buttons return for a retry.
 */
package com.obsalin.app.stadiumslease.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obsalin.app.net.DownLoadApk;
import com.obsalin.app.net.utils.SignUtils;
import com.obsalin.app.net.utils.StringUtils;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class AlertGenXin {

    /**
     * These fields are set by genxinalert and later read by isVisibtn and the download callbacks,
     * so genxinalert must run first or they are null.
     */
    Activity activity;
    ImageView progressimg;
    TextView progresstext;
    Button surebtn, cancalbtn;

    public void genxinalert(Activity mactivity, DownLoadApk downLoadApk, Handler alertHandle) {
        activity = mactivity;
        Dialog dialog = new Dialog(mactivity);
        View view = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        if (view != null) {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With outside touches and back both disabled, the cancel button is the only shown code
        // path that dismisses the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.alertgenxin);
        dialog.setCancelable(false);
        ((TextView) dialog.getWindow().findViewById(R.id.alertgenxin_varsion)).setText("启动v" + downLoadApk.getVersion());
        TextView genxinmsg = dialog.getWindow().findViewById(R.id.alertgenxin_genxinmsg);
        // A non-empty remark is rendered through StringUtils.htmltext2String; a null or empty one
        // hides the message view instead.
        if (downLoadApk.getRemark() != null && !downLoadApk.getRemark().equals("")) {
            StringUtils.htmltext2String(genxinmsg, downLoadApk.getRemark());
        } else {
            genxinmsg.setVisibility(View.GONE);
        }
        // The width is the screen width minus 46dp. For example, if 46dp comes to 138px, a 1080px
        // screen gives 942px.
        dialog.getWindow().findViewById(R.id.alertgenxin_layout).setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getScreenWidth(mactivity) - Utils.dip2px(mactivity, 46f), ViewGroup.LayoutParams.MATCH_PARENT));
        progressimg = dialog.getWindow().findViewById(R.id.alertgenxin_progressimg);
        progresstext = dialog.getWindow().findViewById(R.id.alertgenxin_progresstext);
        cancalbtn = dialog.getWindow().findViewById(R.id.alertgenxin_cancal);
        cancalbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Posts message what=2 to the caller's handler one second after dismissing; the
                // caller decides what it does.
                alertHandle.sendEmptyMessageDelayed(2, 1000);
            }
        });
        surebtn = dialog.getWindow().findViewById(R.id.alertgenxin_sure);
        surebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the buttons first means a second tap cannot start another download while
                // one is running.
                isVisibtn(false);
                String url = "https://update.example/upfile/" + downLoadApk.getUrl();
                Map<String, String> signMap = new HashMap<String, String>();
                // SignUtils.md5sing is called with an empty parameter map, and its result is what
                // downloadApk receives as the address to fetch.
                String sign = SignUtils.md5sing(url, signMap);
                downloadApk(sign);
            }
        });
        dialog.show();
    }

    /**
     * true restores both buttons and hides the progress views, stopping the rotation if one is
     * running; false does the reverse and starts rotate_anim on the image.
     */
    void isVisibtn(boolean visibtn) {
        if (visibtn) {
            surebtn.setVisibility(View.VISIBLE);
            cancalbtn.setVisibility(View.VISIBLE);

            progresstext.setVisibility(View.GONE);
            progressimg.setVisibility(View.GONE);
            if (progressimg.getAnimation() != null) {
                progressimg.clearAnimation();
            }
        } else {
            surebtn.setVisibility(View.GONE);
            cancalbtn.setVisibility(View.GONE);

            progresstext.setVisibility(View.VISIBLE);
            progressimg.setVisibility(View.VISIBLE);
            Animation operatingAnim = AnimationUtils.loadAnimation(activity, R.anim.rotate_anim);
            progressimg.startAnimation(operatingAnim);
        }
    }

    /**
     * 下载apk
     */
    void downloadApk(String url) {
        // A file at this fixed path is deleted before each new download starts.
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/qidong/qidong.apk";
        if (new File(savePath).exists()) {
            new File(savePath).delete();
        }
        new AsyncTask<String, Integer, String>() {

            @Override
            protected String doInBackground(String... params) {
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    // params[0] is the address and params[1] the save path, in the order given to
                    // execute.
                    URL url = new URL(params[0]);
                    URLConnection urlConnection = url.openConnection();
                    urlConnection.setDoInput(true);
                    urlConnection.setDoOutput(false);
                    urlConnection.setConnectTimeout(5000000);
                    urlConnection.setReadTimeout(500000);
                    urlConnection.connect();
                    inputStream = urlConnection.getInputStream();
                    long file_size = urlConnection.getContentLength();
                    byte[] buf = new byte[1024];
                    File file = new File(params[1]);
                    // Creates the qidong directory on first use before the file itself.
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    outputStream = new FileOutputStream(file);
                    int size = 0;
                    int len_total = 0;
                    while ((size = inputStream.read(buf)) != -1) {
                        outputStream.write(buf, 0, size);
                        outputStream.flush();
                        len_total += size;
                        // Float division keeps the fraction before scaling, e.g. 512000 of 1024000
                        // bytes gives 50; integer division would give 0 until the end.
                        int progress = (int) (len_total / (float) file_size * 100);
                        publishProgress(progress);
                    }
                    if (file.exists()) {
                        return file.getAbsolutePath();
                    }
                    return null;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    // outputStream is only opened after inputStream is set, so closing it inside
                    // this check still reaches every stream that was opened.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            protected void onPostExecute(String result) {
                // Runs on the UI thread; on success the spinner keeps turning with a status text
                // while the installer is launched.
                if (result != null) {
                    progresstext.setText("正在准备安装...");
                    openAPK(result, activity);
                } else {
                    isVisibtn(true);
                    Toast.makeText(activity, "下载失败,请重试", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                // Shows the latest percentage published by doInBackground.
                progresstext.setText(values[0] + "%");
            }
        }.execute(url, savePath);
    }

    /**
     * 安装APK
     */
    private void openAPK(String fileSavePath, Context context) {
        // The argument is a plain absolute path, so parsing it and taking getPath yields the same
        // path for the File.
        Uri uri = Uri.parse(fileSavePath);
        File file = new File(uri.getPath());
        String ordFilePath = file.getAbsolutePath();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets startActivity be called from any Context, not only an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, "com.obsalin.app.stadiumslease", new File(ordFilePath));
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
