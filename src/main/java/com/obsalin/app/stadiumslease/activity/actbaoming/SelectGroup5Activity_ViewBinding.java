/*
 * Fills the group screen's four view fields with views from its layout, each looked up by id and
 * required to exist. No click listeners are set here, because the activity wires its back tap
 * itself. unbind nulls the four fields and throws if it is called a second time.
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

public class SelectGroup5Activity_ViewBinding implements Unbinder {
  private SelectGroup5Activity target;

  @UiThread
  public SelectGroup5Activity_ViewBinding(SelectGroup5Activity target) {
    // Searches the whole window from the decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGroup5Activity_ViewBinding(SelectGroup5Activity target, View source) {
    this.target = target;

    // Any missing id throws an exception naming the quoted field, so a layout without one of these
    // ids fails at bind time.
    target.titleview = Utils.findRequiredViewAsType(source, R.id.selectgroup5_title, "field 'titleview'", TextView.class);
    target.head = Utils.findRequiredView(source, R.id.selectgroup5_head, "field 'head'");
    target.back = Utils.findRequiredView(source, R.id.selectgroup5_back, "field 'back'");
    target.selectlist = Utils.findRequiredViewAsType(source, R.id.selectgroup5_list, "field 'selectlist'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGroup5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleview = null;
    target.head = null;
    target.back = null;
    target.selectlist = null;
  }
}
