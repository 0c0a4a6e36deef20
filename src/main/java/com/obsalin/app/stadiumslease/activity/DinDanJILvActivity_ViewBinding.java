/*
 * Connects DinDanJILvActivity's annotated fields and click handlers to views found under a source
 * view, and undoes that in unbind. Every lookup is required and type-checked, so a missing or
 * mismatched view fails with the quoted field name. Taps on the cg and act views go to
 * onClickView, and taps on the back view go to OnClick2, each through a debouncing listener. The
 * three clicked views are kept in fields so unbind can detach their listeners.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DinDanJILvActivity_ViewBinding implements Unbinder {
  private DinDanJILvActivity target;

  private View view2131689833;

  private View view2131689832;

  private View view2131689831;

  @UiThread
  public DinDanJILvActivity_ViewBinding(DinDanJILvActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DinDanJILvActivity_ViewBinding(final DinDanJILvActivity target, View source) {
    this.target = target;

    View view;
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.dindanjilv_mIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dindanjilv_viewpage, "field 'mViewPager'", ViewPager.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.dindanjilv_head, "field 'head'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dindanjilv_cg, "field 'cgtextview' and method 'onClickView'");
    // The same view both fills the field and receives the listener, so the field and the click
    // target cannot diverge.
    target.cgtextview = Utils.castView(view, R.id.dindanjilv_cg, "field 'cgtextview'", TextView.class);
    view2131689832 = view;
    // The debouncing listener ignores a tap that closely follows another, so a quick double tap
    // calls onClickView, and its reload, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dindanjilv_act, "field 'acttextview' and method 'onClickView'");
    target.acttextview = Utils.castView(view, R.id.dindanjilv_act, "field 'acttextview'", TextView.class);
    view2131689833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dindanjilv_back, "method 'OnClick2'");
    view2131689831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick2(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DinDanJILvActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.head = null;
    target.cgtextview = null;
    target.acttextview = null;

    // Detaching the listeners means the views no longer hold the activity through them.
    view2131689833.setOnClickListener(null);
    view2131689833 = null;
    view2131689832.setOnClickListener(null);
    view2131689832 = null;
    view2131689831.setOnClickListener(null);
    view2131689831 = null;
  }
}
