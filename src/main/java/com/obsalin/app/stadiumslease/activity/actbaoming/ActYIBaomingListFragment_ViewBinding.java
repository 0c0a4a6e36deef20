/*
 * Binds the fragment's ListView from the given view tree and clears it on unbind; there is no
 * window-based constructor, so the caller passes the fragment's inflated root.
 */
package com.obsalin.app.stadiumslease.activity.actbaoming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class ActYIBaomingListFragment_ViewBinding implements Unbinder {
  private ActYIBaomingListFragment target;

  @UiThread
  public ActYIBaomingListFragment_ViewBinding(ActYIBaomingListFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.actyibominglistfrg_list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActYIBaomingListFragment target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
