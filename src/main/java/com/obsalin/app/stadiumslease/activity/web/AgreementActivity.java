/*
 * Full-screen page that shows a title and loads a URL taken from the launching Intent's extras, in
 * a WebView with JavaScript switched off. The back button walks back through the WebView's history
 * and finishes the activity only once there is no earlier page.
 */
package com.obsalin.app.stadiumslease.activity.web;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.agreement_head)
    View head;
    @BindView(R.id.agreement_back)
    ImageView back;
    @BindView(R.id.agreement_titler)
    TextView titler;
    @BindView(R.id.agreement_webview)
    WebView webView;
    @BindView(R.id.agreement_frameLayout)
    FrameLayout mFrameLayout;

    @Override
    protected int SetLayoutContentView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(false);
        return R.layout.activity_agreement;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // The header grows by the status bar height and is padded by the same amount, so its
        // content sits below the status bar.
        head.getLayoutParams().height = head.getLayoutParams().height + getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(webView.canGoBack()){
                    webView.goBack();
                }else {
                    finish();
                }
            }
        });

        //初始化webview
        webView.getSettings().setJavaScriptEnabled(false);
        // Encoding used for pages that do not declare their own.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        Bundle bundle = getIntent().getExtras();
        // The "title" extra gates the whole load, and "url" is only read once a title is present.
        // Without extras or a title, a toast is shown and nothing loads.
        if (bundle != null && bundle.getString("title") != null) {
            titler.setText(bundle.getString("title"));
            String url = bundle.getString("url");
            // Appends the current time in whole seconds as a data parameter, joined with & when
            // the URL already has a query and with ? otherwise. For example, 5000123 ms gives
            // data=5000, so each load within a different second is a distinct URL.
            if (url.contains("?")) {
                webView.loadUrl(url + "&data=" + System.currentTimeMillis() / 1000);
            } else {
                webView.loadUrl(url + "?data=" + System.currentTimeMillis() / 1000);
            }
        } else {
            ToastUtil.toastText("网络错误！！");
        }
    }
}
