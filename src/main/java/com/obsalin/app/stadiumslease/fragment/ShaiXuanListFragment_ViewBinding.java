/*
 * Sets ShaiXuanListFragment's tableLayout to the view with id shaixuanlist_tab inside the given
 * view, which fails if that view is missing or is not a TabLayout. unbind nulls the field and the
 * stored target, and a repeated unbind throws.
 */
package com.obsalin.app.stadiumslease.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class ShaiXuanListFragment_ViewBinding implements Unbinder {
  private ShaiXuanListFragment target;

  @UiThread
  public ShaiXuanListFragment_ViewBinding(ShaiXuanListFragment target, View source) {
    this.target = target;

    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.shaixuanlist_tab, "field 'tableLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShaiXuanListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableLayout = null;
  }
}
