/*
 * Finds the two flow layouts and the back and head views of Act6AddActivity and stores them in its
 * fields. It routes debounced clicks on the confirm control to the activity's no-argument onClick.
 * unbind clears these fields and the listener, and a second call throws.
 */
package com.obsalin.app.stadiumslease.activity.actbaoming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.view.FlowLayout;

public class Act6AddActivity_ViewBinding implements Unbinder {
  private Act6AddActivity target;

  /**
   * Holds the confirm view so that unbind can remove its listener.
   */
  private View view2131689661;

  @UiThread
  public Act6AddActivity_ViewBinding(Act6AddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act6AddActivity_ViewBinding(final Act6AddActivity target, View source) {
    this.target = target;

    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.act6add_flowlayout, "field 'flowLayout'", FlowLayout.class);
    target.selectflowlayout = Utils.findRequiredViewAsType(source, R.id.act6add_selectflowlayout, "field 'selectflowlayout'", FlowLayout.class);
    // back and head are bound as plain View, because the activity only uses their layout params,
    // padding and click listener.
    target.back = Utils.findRequiredView(source, R.id.act6add_back, "field 'back'");
    target.head = Utils.findRequiredView(source, R.id.act6add_head, "field 'head'");
    view = Utils.findRequiredView(source, R.id.act6add＿wancheng, "method 'onClick'");
    view2131689661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's handler takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act6AddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.selectflowlayout = null;
    target.back = null;
    target.head = null;

    view2131689661.setOnClickListener(null);
    view2131689661 = null;
  }
}
