/*
 * Assigns FeiLeiCGActivity's header view and sends clicks from the back and search buttons to its
 * onClick, looking each one up under a root view. unbind clears the field and listeners, and a
 * second call throws.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class FeiLeiCGActivity_ViewBinding implements Unbinder {
  private FeiLeiCGActivity target;

  private View view2131689874;

  private View view2131689876;

  @UiThread
  public FeiLeiCGActivity_ViewBinding(FeiLeiCGActivity target) {
    // Uses the decor view as the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeiLeiCGActivity_ViewBinding(final FeiLeiCGActivity target, View source) {
    this.target = target;

    View view;
    // head is bound as a plain View because the activity only changes its layout params and
    // padding.
    target.head = Utils.findRequiredView(source, R.id.feilei_head, "field 'head'");
    view = Utils.findRequiredView(source, R.id.feileicg_back, "method 'onClick'");
    view2131689874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feileicg_serch, "method 'onClick'");
    view2131689876 = view;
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
    FeiLeiCGActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;

    // Removing the listeners lets the buttons stop referencing the activity.
    view2131689874.setOnClickListener(null);
    view2131689874 = null;
    view2131689876.setOnClickListener(null);
    view2131689876 = null;
  }
}
