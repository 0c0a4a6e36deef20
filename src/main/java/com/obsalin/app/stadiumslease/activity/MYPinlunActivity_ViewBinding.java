/*
 * Binds only the head view of a MYPinlunActivity and sets it to null on unbind. The one-argument
 * constructor looks the view up in the activity's decor view.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class MYPinlunActivity_ViewBinding implements Unbinder {
  private MYPinlunActivity target;

  @UiThread
  public MYPinlunActivity_ViewBinding(MYPinlunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MYPinlunActivity_ViewBinding(MYPinlunActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredView(source, R.id.mypinlun_head, "field 'head'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MYPinlunActivity target = this.target;
    // A repeated unbind throws here, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
  }
}
