/*
 * Binds AgreementActivity's header, back button, title, WebView and frame fields through
 * ButterKnife, and nulls them in unbind(). The binding order differs from the field order in the
 * activity, but each field is still assigned from its own id, so order does not matter.
 */
package com.obsalin.app.stadiumslease.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Searches the whole window through its decor view. The content view must already be set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    // head is a plain View, so it needs no type check. The other fields are cast to their declared
    // classes and fail with the quoted description on a missing id or wrong type.
    target.head = Utils.findRequiredView(source, R.id.agreement_head, "field 'head'");
    target.back = Utils.findRequiredViewAsType(source, R.id.agreement_back, "field 'back'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.agreement_webview, "field 'webView'", WebView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.agreement_frameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.titler = Utils.findRequiredViewAsType(source, R.id.agreement_titler, "field 'titler'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    // target is cleared on the first unbind(), so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.back = null;
    target.webView = null;
    target.mFrameLayout = null;
    target.titler = null;
  }
}
