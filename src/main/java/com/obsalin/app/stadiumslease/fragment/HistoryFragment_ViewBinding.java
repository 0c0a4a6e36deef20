/*
 * Binds HistoryFragment's flow layout field and sends clicks on the delete view to delectClick.
 * unbind clears the field and removes that click listener, and only the first call succeeds.
 */
package com.obsalin.app.stadiumslease.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.view.FlowLayout;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  /**
   * Kept so unbind can take the click listener off this view.
   */
  private View deleteView;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.history_flow, "field 'mFlowLayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.history_delete, "method 'delectClick'");
    deleteView = view;
    // ButterKnife's debouncing listener ignores a click that comes while an earlier one is still
    // being handled, so a quick double tap runs delectClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delectClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;

    // Removing the listener drops the anonymous class's hold on target.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
