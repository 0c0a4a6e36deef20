/*
 * Connects WebInfoActivity2's annotated fields to views in its layout and sends clicks on the
 * share view to share() through a debounced listener. The single-argument constructor binds
 * against the activity's decor view. unbind reverses every assignment and can run only once.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class WebInfoActivity2_ViewBinding implements Unbinder {
  private WebInfoActivity2 target;

  private View view2131690069;

  @UiThread
  public WebInfoActivity2_ViewBinding(WebInfoActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebInfoActivity2_ViewBinding(final WebInfoActivity2 target, View source) {
    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type,
    // so the layout must contain every id below.
    this.target = target;

    View view;
    target.head = Utils.findRequiredView(source, R.id.webinfo_head, "field 'head'");
    target.back = Utils.findRequiredViewAsType(source, R.id.webinfo_back, "field 'back'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webinfo_webview, "field 'webView'", WebView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.webinfo_frameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.titler = Utils.findRequiredViewAsType(source, R.id.webinfo_titler, "field 'titler'", TextView.class);
    // The share view is stored in the field and also kept in view2131690069 so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.webinfo_share, "field 'webinfo_share' and method 'share'");
    target.webinfo_share = view;
    view2131690069 = view;
    // The debouncing listener drops a repeated click that arrives before the first one has been
    // handled, so share() is not run twice for a double tap.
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
    WebInfoActivity2 target = this.target;
    // Clearing target first means a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.back = null;
    target.webView = null;
    target.mFrameLayout = null;
    target.titler = null;
    target.webinfo_share = null;

    // Detaching the listener drops the listener's reference to the activity.
    view2131690069.setOnClickListener(null);
    view2131690069 = null;
  }
}
