/*
 * Shows a web page passed in through intent extras in a WebView under a header bar, with an
 * optional share button. onCreate binds the views, initWebView configures settings and clients,
 * and initPage then reads title, h5url, imageurl and summary and starts loading the URL. The back
 * icon and the hardware back key both step through the WebView history before closing the screen.
 * Full-screen elements from the page, such as video, are hosted in mFrameLayout by
 * MyWebChromeClient, which forces landscape. onConfigurationChanged sets or clears the fullscreen
 * window flags to match the orientation.
 */
package com.obsalin.app.stadiumslease.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.view.AlertShareUtils;
import com.obsalin.app.thirdpartyservice.share.ShereFactory;

/**
 * web活动
 */


public class WebInfoActivity2 extends BaseActivity {
    @BindView(R.id.webinfo_head)
    View head;
    @BindView(R.id.webinfo_back)
    ImageView back;
    @BindView(R.id.webinfo_webview)
    WebView webView;
    @BindView(R.id.webinfo_frameLayout)//横屏播放时用的父view
    FrameLayout mFrameLayout;
    @BindView(R.id.webinfo_titler)
    TextView titler;
    @BindView(R.id.webinfo_share)
    View webinfo_share;
    /**
     * The chrome client installed last in initWebView; it holds the full-screen custom view state.
     */
    MyWebChromeClient mMyWebChromeClient;
    /**
     * Filled from intent extras in initPage and read by share() at click time; Bundle.getString
     * returns null for a missing extra, so these can end up null.
     */
    private String url = "", mtitle = "",imageurl="",summary="";

    @OnClick(R.id.webinfo_share)
    public void share() {
        // Builds the share payload from the page title, the summary, the image file name appended
        // to the upload base path, and the page URL, then opens the share dialog.
        AlertShareUtils.showShareAlert(new ShereFactory("", mtitle, summary, "http://app.example/upfile/" + imageurl, url, this));
    }

    @Override
    protected int SetLayoutContentView() {
        // Keeps the soft keyboard hidden on entry and makes the window full screen before handing
        // the layout id to the base class.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(false);
        return R.layout.activity_web_info;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // The header grows by the status bar height and is padded by the same amount, so its
        // content sits below the status bar while the window is full screen.
        head.getLayoutParams().height = head.getLayoutParams().height + getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks back through the WebView history first and closes the screen only when
                // there is no history left.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        // initWebView must run before initPage so that the settings and clients are in place when
        // loadUrl starts.
        initWebView();
        initPage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same history-first rule for the hardware back key; returning true consumes the event so
        // the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    void initPage() {
        Bundle bundle = getIntent().getExtras();
        mtitle = bundle.getString("title");
        url = bundle.getString("h5url");
        imageurl = bundle.getString("imageurl");
        summary = bundle.getString("summary");
        // Only when both extras are present and empty is share hidden and the header switched to a
        // white background, black text and the dark back icon; a missing extra keeps the default
        // look.
        if (imageurl != null && summary != null && imageurl.equals("") && summary.equals("")) {
            webinfo_share.setVisibility(View.GONE);
            head.setBackgroundColor(getResources().getColor(R.color.colorwhite));
            titler.setTextColor(getResources().getColor(android.R.color.black));
            back.setImageResource(R.mipmap.back);
        }
        // A missing h5url leaves the WebView blank, but the title is still set.
        if (url != null) {
            webView.loadUrl(url);
        }
        titler.setText(mtitle);
    }

    void initWebView() {
        //设置滚动条样式
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //设置WebChromeClient
        webView.setWebChromeClient(new WebChromeClient());
        // Several settings below are set more than once, and the later call is the one in effect;
        // for example, the cache mode ends as LOAD_NO_CACHE.
        WebSettings webSettings = webView.getSettings();
        webView.setHapticFeedbackEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setLoadWithOverviewMode(true);
        // 设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(false); // 不允许访问文件
        // The switches for file URL access exist only from API 16 on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);//支持插件
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient());
        // Mixed-content mode exists only from API 21 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mMyWebChromeClient = new MyWebChromeClient();
        // This replaces the plain WebChromeClient instances set earlier, so MyWebChromeClient
        // handles full-screen elements.
        webView.setWebChromeClient(mMyWebChromeClient);
        //设置WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //重定向
                int index = url.indexOf("tel:");
                // Returns true for every URL, so the WebView never navigates on its own. A URL
                // containing tel: anywhere is not loaded; every other URL is loaded in this same
                // view.
                if (index < 0) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Paired with onPageFinished: the WebView stays hidden and a loading alert is
                // shown from page start until the page finishes.
                startAlert();
                webView.setVisibility(View.INVISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dissmAlert();
                webView.setVisibility(View.VISIBLE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            // Landscape swaps the force-not-fullscreen flag for fullscreen so the status bar is
            // hidden; portrait reverses the swap.
            case Configuration.ORIENTATION_LANDSCAPE:// 横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                break;
            case Configuration.ORIENTATION_PORTRAIT:// 竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;

        }
    }

    /**
     * Hosts the page's full-screen element in mFrameLayout and tracks it so that only one is shown
     * at a time.
     */
    private class MyWebChromeClient extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A second request while a view is already shown is refused by reporting it hidden to
            // the page right away.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            this.mCustomView = view;
            mCustomView.setBackgroundColor(Color.parseColor("#00000000"));
            mFrameLayout.addView(mCustomView);
            this.mCustomViewCallback = callback;
            //设置横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }


        @Override
        public void onHideCustomView() {

            // The WebView is made visible first, even when no custom view is shown.
            webView.setVisibility(View.VISIBLE);
            if (mCustomView == null) {
                return;
            }

            // Removes the view, tells the page it was hidden and clears the field, so the next
            // onShowCustomView is accepted.
            mCustomView.setVisibility(View.GONE);
            mFrameLayout.removeView(mCustomView);
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            //设置竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }

    }

}
