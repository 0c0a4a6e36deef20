/*
 * Shows a web page passed through the "h5url", "title", "imageurl" and "summary" extras. The page
 * sits in a WebView under a header padded for the status bar, and the share button builds a
 * ShereFactory from the same values. initWebView runs before initPage, so the settings and clients
 * are in place before loadUrl. While a page loads a loading alert is shown and the WebView hidden.
 * The page's own title fills the header only when no title extra was given.
 */
package com.obsalin.app.stadiumslease.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.view.AlertShareUtils;
import com.obsalin.app.thirdpartyservice.share.ShereFactory;

public class WebInfoActivity extends BaseActivity {


    @BindView(R.id.webinfo_titler)
    TextView titler;

    @BindView(R.id.webinfo_head)
    View head;

    @BindView(R.id.webinfo_webview)
    WebView webView;

    /**
     * These start empty, but initPage overwrites them with the extras, which may be null.
     */
    private String url = "";
    private String mtitle = "";
    private String imageurl = "";
    private String summary = "";

    @OnClick(R.id.webinfo_share)
    public void share() {
        // The share image is the fixed upload prefix joined with imageurl. The title, summary and
        // page URL come from the extras.
        AlertShareUtils.showShareAlert(new ShereFactory("", mtitle, summary, "http://backend.venues.example/upfile/" + imageurl, url, this));
    }

    @BindView(R.id.webinfo_back)
    ImageView back;

    @Override
    protected int SetLayoutContentView() {
        // The soft keyboard stays hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(false);
        return R.layout.activity_web_info;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // The header grows by the status bar height and gets the same top padding. For example, a
        // 48 px header under a 24 px status bar becomes 72 px, with its content starting 24 px
        // down.
        head.getLayoutParams().height += getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebInfoActivity.this.finish();
            }
        });
        initWebView();
        initPage();
    }

    void initPage() {
        // A null h5url leaves the WebView empty, but the title is still set.
        Bundle bundle = getIntent().getExtras();
        mtitle = bundle.getString("title");
        url = bundle.getString("h5url");
        imageurl = bundle.getString("imageurl");
        summary = bundle.getString("summary");

        if (url != null)
            webView.loadUrl(url);
        titler.setText(mtitle);
    }

    void initWebView() {
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webView.setWebChromeClient(new WebChromeClient());

        webView.setHapticFeedbackEnabled(true);
        WebSettings setting = webView.getSettings();
        setting.setUserAgentString(WebSettings.getDefaultUserAgent(this));
        setting.setDefaultTextEncodingName("utf-8");
        // JavaScript and DOM storage are on so pages that rely on scripts and local storage work.
        setting.setJavaScriptEnabled(true);// 可用JS

        setting.setDomStorageEnabled(true);
        setting.setBuiltInZoomControls(true); // 设置显示缩放按钮
        // The app cache is limited to 1024 × 1024 bytes (1 MB) and kept in the private "cache"
        // directory. LOAD_CACHE_ELSE_NETWORK uses a cached copy whenever one exists, even a stale
        // one.
        setting.setAppCacheMaxSize(1024 * 1024);// 设置缓冲大小，我设的是1M
        setting.setAllowFileAccess(true); // 可以读取文件缓存
        setting.setAppCacheEnabled(true);// 应用可以有缓存
        setting.setSupportZoom(true); // 支持缩放
        // The wide viewport and overview mode scale the page to fit the screen width.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setAppCachePath(getApplicationContext().getDir("cache", MODE_PRIVATE).getPath());
        setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //tel: 链接不在页面内加载
                if (url.indexOf("tel:") < 0) {
                    view.loadUrl(url);
                }
                // Returning true always stops the WebView from navigating by itself. Any URL
                // without "tel:" is loaded again through loadUrl, and a URL containing "tel:"
                // anywhere is dropped.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // startAlert shows the loading alert and the WebView is hidden until
                // onPageFinished calls dissmAlert and shows it again.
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

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title is used only when the "title" extra was absent. After that mtitle
                // is non-null, so later titles are ignored.
                if (mtitle == null && title != null) {
                    mtitle = title;
                    titler.setText(mtitle);
                }
            }
        });
    }
}
