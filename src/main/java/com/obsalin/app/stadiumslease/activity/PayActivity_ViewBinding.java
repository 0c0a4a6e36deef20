/*
 * Binds PayActivity's header, three text views and two payment boxes, and connects four clicks
 * through ButterKnife's debounced listener. Both boxes forward to onClick, and the back and pay
 * buttons forward to onback. All lookups run against one source view and throw if an id is absent
 * or the view has the wrong class. The four clicked views are held here so unbind can detach them.
 * unbind clears the activity's fields and may run only once.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View alibtnClickView;

  private View weixinbtnClickView;

  private View backClickView;

  private View paybtnClickView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.pay_head, "field 'head'", RelativeLayout.class);
    target.payjiage = Utils.findRequiredViewAsType(source, R.id.pay_jiage, "field 'payjiage'", TextView.class);
    target.payname = Utils.findRequiredViewAsType(source, R.id.pay_yudingcgname, "field 'payname'", TextView.class);
    target.payshoptime = Utils.findRequiredViewAsType(source, R.id.pay_yudingtime, "field 'payshoptime'", TextView.class);
    // The same view fills alibtn and receives the click, so the field and the clicked view are one
    // object. onClick relies on this when it switches on the id and updates the other box.
    view = Utils.findRequiredView(source, R.id.pay_alibox, "field 'alibtn' and method 'onClick'");
    target.alibtn = Utils.castView(view, R.id.pay_alibox, "field 'alibtn'", ImageView.class);
    alibtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_weixinbox, "field 'weixinbtn' and method 'onClick'");
    target.weixinbtn = Utils.castView(view, R.id.pay_weixinbox, "field 'weixinbtn'", ImageView.class);
    weixinbtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and pay share onback, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.pay_back, "method 'onback'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_paybtn, "method 'onback'");
    paybtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // Guards against a second unbind, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.payjiage = null;
    target.payname = null;
    target.payshoptime = null;
    target.alibtn = null;
    target.weixinbtn = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    alibtnClickView.setOnClickListener(null);
    alibtnClickView = null;
    weixinbtnClickView.setOnClickListener(null);
    weixinbtnClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    paybtnClickView.setOnClickListener(null);
    paybtnClickView = null;
  }
}
