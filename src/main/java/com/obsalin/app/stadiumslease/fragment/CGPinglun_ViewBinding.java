/*
 * Binds CGPinglun's view fields the ButterKnife way. Each id is looked up in the inflated layout,
 * type-checked and assigned to the matching field, and unbind nulls them all once.
 */
package com.obsalin.app.stadiumslease.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class CGPinglun_ViewBinding implements Unbinder {
  private CGPinglun target;

  @UiThread
  public CGPinglun_ViewBinding(CGPinglun target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here. The quoted name identifies the field in the
    // error.
    target.cgico = Utils.findRequiredViewAsType(source, R.id.dingdanitem_img, "field 'cgico'", ImageView.class);
    target.dindantime = Utils.findRequiredViewAsType(source, R.id.dingdanitem_time, "field 'dindantime'", TextView.class);
    target.dindanchangdi = Utils.findRequiredViewAsType(source, R.id.dingdanitem_changdi, "field 'dindanchangdi'", TextView.class);
    target.cgname = Utils.findRequiredViewAsType(source, R.id.dingdanitem_name, "field 'cgname'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.dingdanitem_address, "field 'address'", TextView.class);
    target.zongjia = Utils.findRequiredViewAsType(source, R.id.cgpinglun_jiage, "field 'zongjia'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CGPinglun target = this.target;
    // Clearing twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cgico = null;
    target.dindantime = null;
    target.dindanchangdi = null;
    target.cgname = null;
    target.address = null;
    target.zongjia = null;
  }
}
