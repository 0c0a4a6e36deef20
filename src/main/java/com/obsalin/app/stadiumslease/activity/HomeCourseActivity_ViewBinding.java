/*
 * Binds the HomeCourseActivity panels, skip button and layout by id, and routes clicks on skip and
 * the five confirm buttons to the activity's single onClick. Each clickable view is also kept in
 * its own field so unbind can detach its listener. unbind sets both the activity fields and these
 * fields to null, and it works only once.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class HomeCourseActivity_ViewBinding implements Unbinder {
  private HomeCourseActivity target;

  /**
   * This field and the next five hold the skip button and the confirm buttons in bind order, only
   * so that unbind can reach them.
   */
  private View view2131689910;

  private View view2131690336;

  private View view2131690339;

  private View view2131690343;

  private View view2131690347;

  private View view2131690351;

  @UiThread
  public HomeCourseActivity_ViewBinding(HomeCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCourseActivity_ViewBinding(final HomeCourseActivity target, View source) {
    this.target = target;

    // The same local view is reused for each clickable lookup in turn.
    View view;
    target.view1 = Utils.findRequiredView(source, R.id.homecourse_view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.homecourse_view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.homecourse_view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.homecourse_view4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.homecourse_view5, "field 'view5'");
    // The skip button is both stored in jumpview and given a listener, which is why its failure
    // message names a field and a method.
    view = Utils.findRequiredView(source, R.id.homecourse_jump, "field 'jumpview' and method 'onClick'");
    target.jumpview = view;
    view2131689910 = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs again. Because of
    // this, a fast double tap cannot run onClick twice and skip a guide step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout = Utils.findRequiredView(source, R.id.homecourse_layout, "field 'layout'");
    // Confirm buttons get listeners but no activity field, so only the listener fields below keep
    // them.
    view = Utils.findRequiredView(source, R.id.homecourseview1_sure, "method 'onClick'");
    view2131690336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homecourseview2_sure, "method 'onClick'");
    view2131690339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homecourseview3_sure, "method 'onClick'");
    view2131690343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homecourseview4_sure, "method 'onClick'");
    view2131690347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homecourseview5_sure, "method 'onClick'");
    view2131690351 = view;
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
    HomeCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.jumpview = null;
    target.layout = null;

    // Removing each listener drops the anonymous class, which holds the activity through its
    // captured target.
    view2131689910.setOnClickListener(null);
    view2131689910 = null;
    view2131690336.setOnClickListener(null);
    view2131690336 = null;
    view2131690339.setOnClickListener(null);
    view2131690339 = null;
    view2131690343.setOnClickListener(null);
    view2131690343 = null;
    view2131690347.setOnClickListener(null);
    view2131690347 = null;
    view2131690351.setOnClickListener(null);
    view2131690351 = null;
  }
}
