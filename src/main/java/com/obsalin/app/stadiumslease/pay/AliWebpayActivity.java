/*
 * Shows a payment web page full screen. The layout id is returned after switching to full screen
 * with dark status text. onCreate then extends the header by the status bar height, makes the back
 * button finish the activity, and loads the "url" extra in a WebView with JavaScript enabled.
 */
package com.obsalin.app.stadiumslease.pay;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;

/**
 * 支付宝网页支付：加载/api/pay/order返回的支付页面
 */
public class AliWebpayActivity extends BaseActivity {

    @Override
    protected int SetLayoutContentView() {
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_ali_webpay;
    }

    @Override
    protected void onCreate() {
        View head = findViewById(R.id.aliwebpay_head);
        // The height grows by the status bar height and the top padding matches it, so the
        // header's own content sits below the status bar.
        head.getLayoutParams().height = head.getLayoutParams().height + getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        findViewById(R.id.aliwebpay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.aliwebpay_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getExtras().getString("url"));
    }
}
