/*
 * Binds WebInfoActivity's head, back, webView and titler fields to views in its layout. A click on
 * the share view calls share() through a debounced listener. The share view is not stored on the
 * activity; only this binding holds it, so unbind can detach the listener. unbind nulls the fields
 * and may be called only once.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class WebInfoActivity_ViewBinding implements Unbinder {
  private WebInfoActivity target;

  private View view2131690069;

  @UiThread
  public WebInfoActivity_ViewBinding(WebInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebInfoActivity_ViewBinding(final WebInfoActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredView(source, R.id.webinfo_head, "field 'head'");
    target.back = Utils.findRequiredViewAsType(source, R.id.webinfo_back, "field 'back'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webinfo_webview, "field 'webView'", WebView.class);
    target.titler = Utils.findRequiredViewAsType(source, R.id.webinfo_titler, "field 'titler'", TextView.class);
    // Each required lookup throws, naming the field or method, if the id is absent, so the layout
    // must contain all of these ids.
    view = Utils.findRequiredView(source, R.id.webinfo_share, "method 'share'");
    view2131690069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebInfoActivity target = this.target;
    // Setting target to null before clearing the fields makes any second unbind fail at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.back = null;
    target.webView = null;
    target.titler = null;

    view2131690069.setOnClickListener(null);
    view2131690069 = null;
  }
}
