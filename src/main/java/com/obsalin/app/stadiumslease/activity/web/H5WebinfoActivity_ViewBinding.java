/*
 * Binds H5WebinfoActivity's WebView and root FrameLayout through ButterKnife, and nulls them in
 * unbind(). Both lookups cast to the declared class and fail with the quoted field description if
 * the id is missing or the type differs.
 */
package com.obsalin.app.stadiumslease.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class H5WebinfoActivity_ViewBinding implements Unbinder {
  private H5WebinfoActivity target;

  @UiThread
  public H5WebinfoActivity_ViewBinding(H5WebinfoActivity target) {
    // Searches the whole window through its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5WebinfoActivity_ViewBinding(H5WebinfoActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webinfo_webview, "field 'webView'", WebView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.webinfo_frameLayout, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5WebinfoActivity target = this.target;
    // target is cleared on the first unbind(), so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mFrameLayout = null;
  }
}
