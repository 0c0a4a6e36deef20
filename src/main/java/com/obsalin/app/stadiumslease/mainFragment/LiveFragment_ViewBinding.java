/*
 * Binds LiveFragment's single refresh layout into its field and clears it on unbind; calling
 * unbind twice throws.
 */
package com.obsalin.app.stadiumslease.mainFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  @UiThread
  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    // A missing id, or a view that is not a SmartRefreshLayout, throws IllegalStateException
    // quoting the field name.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.livefragment_smartrefreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field is what makes the check above reject a second unbind.
    this.target = null;

    target.smartRefreshLayout = null;
  }
}
