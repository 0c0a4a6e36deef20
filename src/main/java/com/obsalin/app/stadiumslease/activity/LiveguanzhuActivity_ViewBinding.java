/*
 * Fills the head, back and listView fields of a LiveguanzhuActivity from a view tree and sets them
 * to null on unbind, which may run only once. The one-argument constructor uses the activity's
 * decor view as the tree, so the content view must already be set.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class LiveguanzhuActivity_ViewBinding implements Unbinder {
  private LiveguanzhuActivity target;

  @UiThread
  public LiveguanzhuActivity_ViewBinding(LiveguanzhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveguanzhuActivity_ViewBinding(LiveguanzhuActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredView(source, R.id.liveguanzhu_head, "field 'head'");
    target.back = Utils.findRequiredViewAsType(source, R.id.liveguanzhu_back, "field 'back'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.liveguanzhu_list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveguanzhuActivity target = this.target;
    // target is cleared first, so a repeated unbind throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.back = null;
    target.listView = null;
  }
}
