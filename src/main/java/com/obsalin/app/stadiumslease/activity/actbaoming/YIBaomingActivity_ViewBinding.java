/*
 * Binds the two views that YIBaomingActivity uses, its header and its back button, and clears them
 * on unbind. A layout without either id fails when the binding is constructed.
 */
package com.obsalin.app.stadiumslease.activity.actbaoming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class YIBaomingActivity_ViewBinding implements Unbinder {
  private YIBaomingActivity target;

  @UiThread
  public YIBaomingActivity_ViewBinding(YIBaomingActivity target) {
    // Looks views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YIBaomingActivity_ViewBinding(YIBaomingActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredView(source, R.id.yibaoming_head, "field 'head'");
    target.back = Utils.findRequiredView(source, R.id.yibaoming_back, "field 'back'");
  }

  @Override
  @CallSuper
  public void unbind() {
    YIBaomingActivity target = this.target;
    // Unbinding twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.back = null;
  }
}
