/*
 * Binds SelectCityActivity's header, back view, title text and city list by id, with no click
 * handling, and clears them again in unbind.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing; the title and list are also checked against
    // TextView and ListView.
    target.head = Utils.findRequiredView(source, R.id.selectcity_head, "field 'head'");
    target.back = Utils.findRequiredView(source, R.id.selectcity_back, "field 'back'");
    target.titleview = Utils.findRequiredViewAsType(source, R.id.selectcity_title, "field 'titleview'", TextView.class);
    target.selectlist = Utils.findRequiredViewAsType(source, R.id.selectcity_list, "field 'selectlist'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.back = null;
    target.titleview = null;
    target.selectlist = null;
  }
}
