/*
 * Binds ACTPinglun's annotated view fields in ButterKnife's style. The constructor finds each view
 * by id in the inflated layout, checks its type and assigns it to the matching field. unbind nulls
 * every field and drops the target.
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

public class ACTPinglun_ViewBinding implements Unbinder {
  private ACTPinglun target;

  @UiThread
  public ACTPinglun_ViewBinding(ACTPinglun target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field name appears in that error.
    target.actico = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_iamge, "field 'actico'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_title, "field 'title'", TextView.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_jiage, "field 'jiage'", TextView.class);
    target.zaiyao = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_zaiyao, "field 'zaiyao'", TextView.class);
    target.activitytime = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_time, "field 'activitytime'", TextView.class);
    target.baomingrenshu = Utils.findRequiredViewAsType(source, R.id.actpinglun_baomingrenshu, "field 'baomingrenshu'", TextView.class);
    target.baomingfeiyong = Utils.findRequiredViewAsType(source, R.id.actpinglun_baomingjiage, "field 'baomingfeiyong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACTPinglun target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actico = null;
    target.title = null;
    target.jiage = null;
    target.zaiyao = null;
    target.activitytime = null;
    target.baomingrenshu = null;
    target.baomingfeiyong = null;
  }
}
