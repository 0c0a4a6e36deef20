/*
 * Binds DinDanListFragment's single ListView field the ButterKnife way. The constructor looks the
 * list up by id and type-checks it, throwing if it is absent, and unbind nulls it, failing if
 * called twice.
 */
package com.obsalin.app.stadiumslease.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class DinDanListFragment_ViewBinding implements Unbinder {
  private DinDanListFragment target;

  @UiThread
  public DinDanListFragment_ViewBinding(DinDanListFragment target, View source) {
    this.target = target;

    target.mlistView = Utils.findRequiredViewAsType(source, R.id.dindanlistfragment_list, "field 'mlistView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DinDanListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlistView = null;
  }
}
