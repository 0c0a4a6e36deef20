/*
 * Binds YiJianFanKuiActivity's head, back and editText fields to views in its layout. Clicks on
 * the submit button go to onClick through a debounced listener. The submit button is kept only
 * here, so that unbind can detach its listener.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class YiJianFanKuiActivity_ViewBinding implements Unbinder {
  private YiJianFanKuiActivity target;

  private View view2131690073;

  @UiThread
  public YiJianFanKuiActivity_ViewBinding(YiJianFanKuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiJianFanKuiActivity_ViewBinding(final YiJianFanKuiActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type.
    target.head = Utils.findRequiredView(source, R.id.yijianfankui_head, "field 'head'");
    target.back = Utils.findRequiredViewAsType(source, R.id.yijianfankui_back, "field 'back'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.yijianfankui_text, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yijianfankui_tijiaobtn, "method 'onClick'");
    view2131690073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onClick receives the submit button itself.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YiJianFanKuiActivity target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.back = null;
    target.editText = null;

    // Removing the listener drops the listener's reference to the activity.
    view2131690073.setOnClickListener(null);
    view2131690073 = null;
  }
}
