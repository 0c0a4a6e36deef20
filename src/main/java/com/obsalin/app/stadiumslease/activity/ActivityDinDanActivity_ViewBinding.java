/*
 * Connects an ActivityDinDanActivity to the views of its window: the constructor looks up each
 * bound field by id and sends clicks on the add, submit and back views to the activity's one
 * onClick method. The lookups use findRequiredView and findRequiredViewAsType, which throw when an
 * id is missing or has the wrong type, so every listed view must be in the layout. unbind reverses
 * all of it by clearing the fields and detaching the three listeners, and it may be called only
 * once.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

/**
 * Keeps the target and the three views that got listeners, because unbind needs them to detach the
 * listeners later.
 */
public class ActivityDinDanActivity_ViewBinding implements Unbinder {
  private ActivityDinDanActivity target;

  private View addbtnClickView;

  private View tijiaobtnClickView;

  private View backClickView;

  @UiThread
  public ActivityDinDanActivity_ViewBinding(ActivityDinDanActivity target) {
    // Searches the whole decor view, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDinDanActivity_ViewBinding(final ActivityDinDanActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredView(source, R.id.activitydindan_head, "field 'head'");
    // The description names both the field and the method, so a missing view produces an error
    // that mentions both uses.
    view = Utils.findRequiredView(source, R.id.activitydindan_add, "field 'addbtn' and method 'onClick'");
    target.addbtn = Utils.castView(view, R.id.activitydindan_add, "field 'addbtn'", Button.class);
    addbtnClickView = view;
    // All three click listeners call the same target.onClick, so that method must tell the buttons
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.activitydindan_listview, "field 'listView'", ListView.class);
    target.yibaomingrenshu = Utils.findRequiredViewAsType(source, R.id.activitydindan_jinedanwei, "field 'yibaomingrenshu'", TextView.class);
    target.renshu = Utils.findRequiredViewAsType(source, R.id.activitydindan_renshu, "field 'renshu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activitydindan_tijiao, "field 'tijiaobtn' and method 'onClick'");
    target.tijiaobtn = Utils.castView(view, R.id.activitydindan_tijiao, "field 'tijiaobtn'", Button.class);
    tijiaobtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These ids have item and order-form prefixes but are looked up in the same window tree, so
    // the activity layout must include those views directly or through an include.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_iamge, "field 'imageView'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_title, "field 'titleText'", TextView.class);
    target.zaiyaoText = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_zaiyao, "field 'zaiyaoText'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_time, "field 'time'", TextView.class);
    target.jiagetext = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_jiage, "field 'jiagetext'", TextView.class);
    target.zonge = Utils.findRequiredViewAsType(source, R.id.chuangguandindan_zonghe, "field 'zonge'", TextView.class);
    target.editphone = Utils.findRequiredViewAsType(source, R.id.chuangguandindan_lianxiname, "field 'editphone'", EditText.class);
    // The back view only gets a click handler and is not stored in any field, so unbind only
    // removes its listener.
    view = Utils.findRequiredView(source, R.id.activitydindan_back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDinDanActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of dereferencing views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.addbtn = null;
    target.listView = null;
    target.yibaomingrenshu = null;
    target.renshu = null;
    target.tijiaobtn = null;
    target.imageView = null;
    target.titleText = null;
    target.zaiyaoText = null;
    target.time = null;
    target.jiagetext = null;
    target.zonge = null;
    target.editphone = null;

    // The anonymous listeners capture the final target, so removing them stops the views from
    // keeping the activity reachable.
    addbtnClickView.setOnClickListener(null);
    addbtnClickView = null;
    tijiaobtnClickView.setOnClickListener(null);
    tijiaobtnClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
