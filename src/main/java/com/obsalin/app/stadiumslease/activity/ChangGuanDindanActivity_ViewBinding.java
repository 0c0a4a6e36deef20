/*
 * Connects the order screen's widgets to the fields of ChangGuanDindanActivity and forwards taps
 * on its pay button and back image to the activity's onClick. The constructor looks up each view
 * by id under a root view and stores it in the activity. unbind reverses this: it nulls the same
 * fields and detaches both click listeners. An instance can be unbound only once.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class ChangGuanDindanActivity_ViewBinding implements Unbinder {
  private ChangGuanDindanActivity target;

  /**
   * Holds the pay button so unbind can detach its click listener after the activity field has been
   * cleared.
   */
  private View view2131690147;

  /**
   * Holds the back image for the same reason, so its listener can be removed in unbind.
   */
  private View view2131690143;

  @UiThread
  public ChangGuanDindanActivity_ViewBinding(ChangGuanDindanActivity target) {
    // With no root given, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangGuanDindanActivity_ViewBinding(ChangGuanDindanActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.chuangguandindan_head, "field 'head'", RelativeLayout.class);
    // The view is first found as a plain View and then cast, because the same reference is kept
    // for the listener. The description string names the field and method in the exception raised
    // when the id is missing.
    View view = Utils.findRequiredView(source, R.id.chuangguandindan_fukuan, "field 'fukan' and method 'onClick'");
    target.fukan = Utils.castView(view, R.id.chuangguandindan_fukuan, "field 'fukan'", Button.class);
    view2131690147 = view;
    // The debouncing listener suppresses repeated taps in quick succession, so a double tap on pay
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view has another type.
    target.jiage = Utils.findRequiredViewAsType(source, R.id.chuangguandindan_jiage, "field 'jiage'", TextView.class);
    target.zonge = Utils.findRequiredViewAsType(source, R.id.chuangguandindan_zonghe, "field 'zonge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chuangguandindan_back, "field 'backbtn' and method 'onClick'");
    target.backbtn = Utils.castView(view, R.id.chuangguandindan_back, "field 'backbtn'", ImageView.class);
    view2131690143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.dingdanitem_address, "field 'address'", TextView.class);
    target.cgico = Utils.findRequiredViewAsType(source, R.id.dingdanitem_img, "field 'cgico'", ImageView.class);
    target.chuangdinams = Utils.findRequiredViewAsType(source, R.id.dingdanitem_changdi, "field 'chuangdinams'", TextView.class);
    target.cgname = Utils.findRequiredViewAsType(source, R.id.dingdanitem_name, "field 'cgname'", TextView.class);
    target.cdyudingtime = Utils.findRequiredViewAsType(source, R.id.dingdanitem_time, "field 'cdyudingtime'", TextView.class);
    target.lianxiphone = Utils.findRequiredViewAsType(source, R.id.chuangguandindan_lianxiphone, "field 'lianxiphone'", EditText.class);
    target.lianxiname = Utils.findRequiredViewAsType(source, R.id.chuangguandindan_lianxiname, "field 'lianxiname'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangGuanDindanActivity target = this.target;
    // Clearing target first makes a second call fail here instead of touching already-nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.fukan = null;
    target.jiage = null;
    target.zonge = null;
    target.backbtn = null;
    target.address = null;
    target.cgico = null;
    target.chuangdinams = null;
    target.cgname = null;
    target.cdyudingtime = null;
    target.lianxiphone = null;
    target.lianxiname = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it.
    view2131690147.setOnClickListener(null);
    view2131690147 = null;
    view2131690143.setOnClickListener(null);
    view2131690143 = null;
  }
}
