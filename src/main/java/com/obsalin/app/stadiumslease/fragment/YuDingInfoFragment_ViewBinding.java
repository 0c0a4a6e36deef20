/*
 * Connects YuDingInfoFragment to its inflated layout. The constructor looks up six views by id
 * into the fragment's fields and sends clicks on the submit, date and time views to its onClick
 * through ButterKnife's DebouncingOnClickListener. unbind reverses this by clearing those fields
 * and the three listeners, and it works once per binding.
 */
package com.obsalin.app.stadiumslease.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class YuDingInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null target marks the binding as already cleared.
   */
  private YuDingInfoFragment target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131690313;

  private View view2131690304;

  private View view2131690307;

  @UiThread
  public YuDingInfoFragment_ViewBinding(final YuDingInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the layout lacks the id, so a
    // layout mismatch shows up at bind time rather than as a later null.
    target.yixuanrecycler = Utils.findRequiredViewAsType(source, R.id.yudingfragment_yixuan, "field 'yixuanrecycler'", RecyclerView.class);
    target.xuanzerecycler = Utils.findRequiredViewAsType(source, R.id.yudingfragment_xuanze, "field 'xuanzerecycler'", RecyclerView.class);
    target.selectcdview = Utils.findRequiredView(source, R.id.yudingchanguan_selectcd, "field 'selectcdview'");
    target.yiselectcdview = Utils.findRequiredView(source, R.id.yudingchanguan_yiyuanlayout, "field 'yiselectcdview'");
    target.rilitext = Utils.findRequiredViewAsType(source, R.id.yudingchanguan_rilitext, "field 'rilitext'", TextView.class);
    target.timetext = Utils.findRequiredViewAsType(source, R.id.yudingchanguan_timetext, "field 'timetext'", TextView.class);
    // One local view variable is reused for each clickable view, and each view is stored in its
    // field before its listener is set so that unbind can reach it.
    view = Utils.findRequiredView(source, R.id.yixuanchangdi_tijiao, "method 'onClick'");
    view2131690313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yudingchanguan_rili, "method 'onClick'");
    view2131690304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yudingchanguan_timer, "method 'onClick'");
    view2131690307 = view;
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
    YuDingInfoFragment target = this.target;
    // A second call throws instead of clearing again, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views of the discarded layout.
    target.yixuanrecycler = null;
    target.xuanzerecycler = null;
    target.selectcdview = null;
    target.yiselectcdview = null;
    target.rilitext = null;
    target.timetext = null;

    view2131690313.setOnClickListener(null);
    view2131690313 = null;
    view2131690304.setOnClickListener(null);
    view2131690304 = null;
    view2131690307.setOnClickListener(null);
    view2131690307 = null;
  }
}
