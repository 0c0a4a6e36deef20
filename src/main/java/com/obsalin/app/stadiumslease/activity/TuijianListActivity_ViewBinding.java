/*
 * Wires TuijianListActivity's views: it stores the title TextView in titleview and attaches click
 * listeners on the back and map buttons that forward to target.onClick. unbind undoes all of this
 * and can run only once.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class TuijianListActivity_ViewBinding implements Unbinder {
  private TuijianListActivity target;

  private View view2131689802;

  private View view2131689804;

  @UiThread
  public TuijianListActivity_ViewBinding(TuijianListActivity target) {
    // With only the activity given, lookups start from its window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuijianListActivity_ViewBinding(final TuijianListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The string
    // names the field in that error.
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tuijianlist_titler, "field 'titleview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tuijianlist_back, "method 'onClick'");
    view2131689802 = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuijianlist_map, "method 'onClick'");
    view2131689804 = view;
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
    TuijianListActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleview = null;

    // Listeners are removed and the view references dropped, so the bound views no longer hold the
    // activity.
    view2131689802.setOnClickListener(null);
    view2131689802 = null;
    view2131689804.setOnClickListener(null);
    view2131689804 = null;
  }
}
