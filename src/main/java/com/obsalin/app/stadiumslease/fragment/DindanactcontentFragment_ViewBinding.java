/*
 * Links DindanactcontentFragment's annotated fields to the views of its inflated layout, and
 * unlinks them later. The constructor finds each id in source, checks its type and writes it
 * straight into the fragment's package-visible field. unbind forgets the target, then sets every
 * one of those fields to null. It can succeed only once per instance.
 */
package com.obsalin.app.stadiumslease.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class DindanactcontentFragment_ViewBinding implements Unbinder {
  private DindanactcontentFragment target;

  @UiThread
  public DindanactcontentFragment_ViewBinding(DindanactcontentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type. The quoted text names the field in that error.
    target.mgridView = Utils.findRequiredViewAsType(source, R.id.dindanact_gridview, "field 'mgridView'", GridView.class);
    target.danjia = Utils.findRequiredViewAsType(source, R.id.dindanact_baomingjiage, "field 'danjia'", TextView.class);
    target.heji = Utils.findRequiredViewAsType(source, R.id.dindanact_heji, "field 'heji'", TextView.class);
    target.shoufei = Utils.findRequiredViewAsType(source, R.id.dindanact_shoukuan, "field 'shoufei'", TextView.class);
    target.bianhao = Utils.findRequiredViewAsType(source, R.id.dindanact_dingdanbianhao, "field 'bianhao'", TextView.class);
    target.baomingrenshu = Utils.findRequiredViewAsType(source, R.id.dindanact_baomingrenshu, "field 'baomingrenshu'", TextView.class);
    target.lianxiphone = Utils.findRequiredViewAsType(source, R.id.dindanact_lianxiphone, "field 'lianxiphone'", TextView.class);
    target.actico = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_iamge, "field 'actico'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_title, "field 'title'", TextView.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_jiage, "field 'jiage'", TextView.class);
    target.zaiyao = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_zaiyao, "field 'zaiyao'", TextView.class);
    target.activitytime = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_time, "field 'activitytime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DindanactcontentFragment target = this.target;
    // A second unbind finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails fast.
    this.target = null;

    // Nulling each field frees the fragment's hold on views that belong to a layout it may
    // outlive.
    target.mgridView = null;
    target.danjia = null;
    target.heji = null;
    target.shoufei = null;
    target.bianhao = null;
    target.baomingrenshu = null;
    target.lianxiphone = null;
    target.actico = null;
    target.title = null;
    target.jiage = null;
    target.zaiyao = null;
    target.activitytime = null;
  }
}
