/*
 * Fills PingjiaFragment's four view fields from a root view by their ids and clears them again in
 * unbind. Each lookup throws when its view is absent or, for the typed ones, of another class.
 * unbind throws if called a second time, since it nulls target on the first call.
 */
package com.obsalin.app.stadiumslease.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class PingjiaFragment_ViewBinding implements Unbinder {
  private PingjiaFragment target;

  @UiThread
  public PingjiaFragment_ViewBinding(PingjiaFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.pingjia_list, "field 'listView'", ListView.class);
    target.pingjiacount = Utils.findRequiredViewAsType(source, R.id.pingjia_count, "field 'pingjiacount'", TextView.class);
    target.gengduopingjia = Utils.findRequiredViewAsType(source, R.id.pingjia_genduopingjia, "field 'gengduopingjia'", TextView.class);
    // The layout field is looked up as a plain View, with no type check.
    target.layout = Utils.findRequiredView(source, R.id.pingjia_layout, "field 'layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PingjiaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.pingjiacount = null;
    target.gengduopingjia = null;
    target.layout = null;
  }
}
