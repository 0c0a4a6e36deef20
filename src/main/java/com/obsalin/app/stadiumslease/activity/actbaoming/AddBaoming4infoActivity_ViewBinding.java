/*
 * Links the views of an AddBaoming4infoActivity screen to its fields and routes their clicks. The
 * two sex icons call the activity's onClick, and the date text, confirm and back views call
 * onClickbtn. The constructor looks up every view under one root and keeps each clickable view in
 * its own field. unbind later uses those fields to remove the listeners and clear the activity's
 * fields, and it can run only once.
 */
package com.obsalin.app.stadiumslease.activity.actbaoming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class AddBaoming4infoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the bindings are already
   * gone.
   */
  private AddBaoming4infoActivity target;

  /**
   * Each field of this kind keeps one clickable view so that unbind can detach its listener after
   * the activity's own fields are cleared.
   */
  private View view2131689703;

  private View view2131689702;

  private View view2131689700;

  private View view2131689705;

  private View view2131689697;

  @UiThread
  public AddBaoming4infoActivity_ViewBinding(AddBaoming4infoActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole layout of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBaoming4infoActivity_ViewBinding(final AddBaoming4infoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails here, at bind time, if the layout lacks the view, rather than
    // leaving a null field.
    target.head = Utils.findRequiredView(source, R.id.addbaoming4info_head, "field 'head'");
    view = Utils.findRequiredView(source, R.id.addbaoming4info_sexnv, "field 'sexnv' and method 'onClick'");
    target.sexnv = Utils.castView(view, R.id.addbaoming4info_sexnv, "field 'sexnv'", ImageView.class);
    view2131689703 = view;
    // The debouncing listener suppresses a second click that comes in quick succession, so one tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addbaoming4info_sexnan, "field 'sexnan' and method 'onClick'");
    target.sexnan = Utils.castView(view, R.id.addbaoming4info_sexnan, "field 'sexnan'", ImageView.class);
    view2131689702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.baomingname = Utils.findRequiredViewAsType(source, R.id.addbaoming4info_name, "field 'baomingname'", EditText.class);
    target.baomingage = Utils.findRequiredViewAsType(source, R.id.addbaoming4info_age, "field 'baomingage'", EditText.class);
    target.baomingidcard = Utils.findRequiredViewAsType(source, R.id.addbaoming4info_idcard, "field 'baomingidcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addbaoming4info_yearmoonth, "field 'yearmonth' and method 'onClickbtn'");
    target.yearmonth = Utils.castView(view, R.id.addbaoming4info_yearmoonth, "field 'yearmonth'", TextView.class);
    view2131689700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickbtn(p0);
      }
    });
    // Confirm and back are found only to attach listeners, so the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.addbaoming4info_queding, "method 'onClickbtn'");
    view2131689705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickbtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addbaoming4info_back, "method 'onClickbtn'");
    view2131689697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickbtn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBaoming4infoActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.sexnv = null;
    target.sexnan = null;
    target.baomingname = null;
    target.baomingage = null;
    target.baomingidcard = null;
    target.yearmonth = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds a
    // listener that reaches the activity.
    view2131689703.setOnClickListener(null);
    view2131689703 = null;
    view2131689702.setOnClickListener(null);
    view2131689702 = null;
    view2131689700.setOnClickListener(null);
    view2131689700 = null;
    view2131689705.setOnClickListener(null);
    view2131689705 = null;
    view2131689697.setOnClickListener(null);
    view2131689697 = null;
  }
}
