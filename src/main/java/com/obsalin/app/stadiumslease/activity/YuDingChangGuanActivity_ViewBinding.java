/*
 * Finds the header, info frame, linear layout, view pager and title text view of
 * YuDingChangGuanActivity by resource id and stores them in its fields. It also routes clicks on
 * the back control to the activity's onClick. The one-argument constructor searches the window's
 * decor view, so the layout must already be set on the window. unbind clears the fields and the
 * listener, and a second call throws.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class YuDingChangGuanActivity_ViewBinding implements Unbinder {
  private YuDingChangGuanActivity target;

  /**
   * Holds the back view so that unbind can detach the listener from the same view.
   */
  private View view2131690078;

  @UiThread
  public YuDingChangGuanActivity_ViewBinding(YuDingChangGuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuDingChangGuanActivity_ViewBinding(final YuDingChangGuanActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.yudingchanguan_head, "field 'head'", RelativeLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.yudingchanguan_yudinginfo, "field 'frameLayout'", FrameLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.yudingchanguan_Linlayout, "field 'gridView'", LinearLayout.class);
    target.Chuangguanweitu = Utils.findRequiredViewAsType(source, R.id.yudingchuangguan_viewpage, "field 'Chuangguanweitu'", ViewPager.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.yudingchanguan_guanname, "field 'titleview'", TextView.class);
    // findRequiredView throws if the id is absent, so a layout without the back control fails here
    // rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.yudingchanguan_back, "method 'onClick'");
    view2131690078 = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled, so a double tap reaches onClick once.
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
    YuDingChangGuanActivity target = this.target;
    // Clearing the target first means a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.frameLayout = null;
    target.gridView = null;
    target.Chuangguanweitu = null;
    target.titleview = null;

    view2131690078.setOnClickListener(null);
    view2131690078 = null;
  }
}
