/*
 * Looks up the back button, list and header of a GifListActivity in a view tree and stores them in
 * that activity's fields, then clears those fields again on unbind. The one-argument constructor
 * searches the window's decor view, while the two-argument one searches whatever root it is given.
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

public class GifListActivity_ViewBinding implements Unbinder {
  private GifListActivity target;

  @UiThread
  public GifListActivity_ViewBinding(GifListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GifListActivity_ViewBinding(GifListActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.giflist_back, "field 'back'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.giflist_list, "field 'listView'", ListView.class);
    target.head = Utils.findRequiredView(source, R.id.giflist_head, "field 'head'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GifListActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.listView = null;
    target.head = null;
  }
}
