/*
 * Copies ChangGuanFragment's refresh layout and image into its fields; unbind releases them. The
 * target field is the only state: it is set once by the constructor and cleared by unbind.
 */
package com.obsalin.app.stadiumslease.mainFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChangGuanFragment_ViewBinding implements Unbinder {
  private ChangGuanFragment target;

  @UiThread
  public ChangGuanFragment_ViewBinding(ChangGuanFragment target, View source) {
    this.target = target;

    // Each lookup either returns a view of the requested class or throws, so the fragment never
    // gets a null or mistyped field here.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.chuangguanfragment_smartrefreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.cgimage = Utils.findRequiredViewAsType(source, R.id.chuangguanfragment_image, "field 'cgimage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangGuanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means a second unbind call fails fast, even though the fragment's
    // fields are cleared after it.
    this.target = null;

    target.smartRefreshLayout = null;
    target.cgimage = null;
  }
}
