/*
 * Sets and clears the fragment's four annotated view fields. The constructor looks up each view in
 * the inflated layout, and it throws if a required view is missing or has the wrong type. unbind
 * nulls the same fields.
 */
package com.obsalin.app.stadiumslease.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class ShaiXuanViewFragment_ViewBinding implements Unbinder {
  private ShaiXuanViewFragment target;

  @UiThread
  public ShaiXuanViewFragment_ViewBinding(ShaiXuanViewFragment target, View source) {
    this.target = target;

    target.tiaojianlayout1 = Utils.findRequiredViewAsType(source, R.id.shaixuanview_tiaojianlaytout1, "field 'tiaojianlayout1'", LinearLayout.class);
    target.tiaojianlayout2 = Utils.findRequiredViewAsType(source, R.id.shaixuanview_tiaojianlaytout2, "field 'tiaojianlayout2'", LinearLayout.class);
    target.shaixuantext = Utils.findRequiredViewAsType(source, R.id.shaixuanview_tiaojian3, "field 'shaixuantext'", TextView.class);
    target.shaixuanxiala3 = Utils.findRequiredViewAsType(source, R.id.shaixuanview_xiala3, "field 'shaixuanxiala3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShaiXuanViewFragment target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tiaojianlayout1 = null;
    target.tiaojianlayout2 = null;
    target.shaixuantext = null;
    target.shaixuanxiala3 = null;
  }
}
