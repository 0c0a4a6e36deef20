/*
 * Connects SelectGroupActivity's fields to views in its window and clears them again when asked.
 * Each lookup is required, so a layout missing one of the four ids fails at construction, and the
 * error message names the field involved.
 */
package com.obsalin.app.stadiumslease.activity.actbaoming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class SelectGroupActivity_ViewBinding implements Unbinder {
  private SelectGroupActivity target;

  @UiThread
  public SelectGroupActivity_ViewBinding(SelectGroupActivity target) {
    // Searches the activity's whole window decor view, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGroupActivity_ViewBinding(SelectGroupActivity target, View source) {
    this.target = target;

    target.titleview = Utils.findRequiredViewAsType(source, R.id.selectgroup_title, "field 'titleview'", TextView.class);
    target.head = Utils.findRequiredView(source, R.id.selectgroup_head, "field 'head'");
    target.back = Utils.findRequiredView(source, R.id.selectgroup_back, "field 'back'");
    target.selectlist = Utils.findRequiredViewAsType(source, R.id.selectgroup_list, "field 'selectlist'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGroupActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the activity.
    this.target = null;

    target.titleview = null;
    target.head = null;
    target.back = null;
    target.selectlist = null;
  }
}
