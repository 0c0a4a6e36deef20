/*
 * Full-screen WebView host for an H5 page. It builds the page URL from the current Constant.MyID
 * and Constant.UserToken, loads it with JavaScript on and all caching off, and exposes itself to
 * page scripts as the AndroidJs object. Through the four @JavascriptInterface methods, the page
 * can close the screen, open the map, open the message page, or show the share dialog.
 * initWebView() runs before initPage() so the clients and the script interface are in place before
 * the first load.
 */
package com.obsalin.app.stadiumslease.activity.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalin.app.net.Constant;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.ChangguanMapActivity;
import com.obsalin.app.stadiumslease.activity.WebInfoActivity2;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.view.AlertShareUtils;
import com.obsalin.app.thirdpartyservice.share.ShereFactory;

public class H5WebinfoActivity extends BaseActivity {
    @BindView(R.id.webinfo_webview)
    WebView webView;
    @BindView(R.id.webinfo_frameLayout)
    FrameLayout mFrameLayout;


    @Override
    protected int SetLayoutContentView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_h5_webinfo;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // The window is full screen, so the root frame is padded by the status bar height to keep
        // the web content below it.
        mFrameLayout.setPadding(0, getStatusHeight(), 0, 0);
        initWebView();
        initPage();
    }

    void initPage(){
        // MyID and UserToken are read from Constant each time initPage() runs, so later changes
        // need a new load to take effect.
        String url = "https://portal.venues.example?myid="+ Constant.MyID+"&usertoken="+Constant.UserToken+"&devicetype=1";
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @SuppressLint("JavascriptInterface")
    void initWebView(){
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // This chrome client is replaced by the one set at the end of this method.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setHapticFeedbackEnabled(true);
        WebSettings webSettings = webView.getSettings();
        // Replaces the entire user agent string with the literal shown rather than adding to the
        // default.
        webSettings.setUserAgentString("User-Agent");
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(false);
        webSettings.setBuiltInZoomControls(false);
        //添加脚本接口，让H5页面JS可以调用这些方法
        webView.addJavascriptInterface(this, "AndroidJs");
        webSettings.setAppCacheMaxSize(0);
        webSettings.setAppCacheEnabled(false);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(false);
        // With app cache and database off and LOAD_NO_CACHE, every load is fetched from the
        // network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each navigation is handled here and true is returned, so the WebView never
                // navigates on its own. A URL without tel: is loaded into the same view, and one
                // containing tel: goes to the dialer. For example, "tel:12345" splits into two
                // parts and dials 12345, while a URL with a second colon splits into three parts
                // and is ignored.
                if(url.indexOf("tel:")<0) {
                    view.loadUrl(url);
                }else {
                    if(url.split(":").length==2)
                        callPhone(url.split(":")[1]);
                }
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The WebView is hidden from the start of each load until onPageFinished shows it
                // again. startAlert and dissmAlert bracket the same span.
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
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // Errors only get the default handling, so onPageFinished remains the only place
                // the view is shown again.
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // Replaces the chrome client set earlier. onReceivedTitle only defers to the default, so
        // the page title is not shown anywhere.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in. It needs no call permission, and
        // the user still places the call.
        Intent intent=new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+phone));
        startActivity(intent);
    }

    //js关闭当前页面
    @JavascriptInterface
    public void exitH5Page(){
        // Lets page script close this screen.
        finish();
    }
    //跳转到地图
    @JavascriptInterface
    public void jumpMap(){
        startActivity(new Intent(this,ChangguanMapActivity.class));
    }
    //跳转到消息列表
    @JavascriptInterface
    public void jumpMessage(){
        // Opens WebInfoActivity2 with title and h5url extras, plus empty imageurl and summary
        // strings.
        Bundle bundle = new Bundle();
        bundle.putString("title", "消息");
        bundle.putString("h5url", "http://pages.venues.example/message/#notifylistpage");
        bundle.putString("imageurl", "");
        bundle.putString("summary", "");
        startActivity(new Intent(H5WebinfoActivity.this,WebInfoActivity2.class).putExtras(bundle));
    }
    //分享页面
    @JavascriptInterface
    public void shareAlert(String titler,String summary,String imageurl,String h5url) {
        // Passes the four page-supplied values to ShereFactory, with an empty first argument and
        // this activity as context, then shows the share dialog.
        AlertShareUtils.showShareAlert(new ShereFactory("",titler,summary,imageurl,h5url,H5WebinfoActivity.this));
    }

}
