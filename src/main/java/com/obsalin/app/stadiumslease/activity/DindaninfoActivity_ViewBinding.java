/*
 * Finds each of DindaninfoActivity's six bound views under a source view, and clears those fields
 * again in unbind. A view that is missing, or of the wrong type, fails with the quoted field name.
 * No click listeners are attached here; the activity wires its own handlers.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class DindaninfoActivity_ViewBinding implements Unbinder {
  private DindaninfoActivity target;

  @UiThread
  public DindaninfoActivity_ViewBinding(DindaninfoActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DindaninfoActivity_ViewBinding(DindaninfoActivity target, View source) {
    this.target = target;

    // head and back are plain View lookups with no type check, unlike the typed lookups below.
    target.head = Utils.findRequiredView(source, R.id.dindaninfo_head, "field 'head'");
    target.back = Utils.findRequiredView(source, R.id.dindaninfo_back, "field 'back'");
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.dindaninfo_dindanframe, "field 'frameLayout'", FrameLayout.class);
    target.dindaninfostate = Utils.findRequiredViewAsType(source, R.id.dindaninfo_state, "field 'dindaninfostate'", TextView.class);
    target.dindaninfotiemout = Utils.findRequiredViewAsType(source, R.id.dindaninfo_timeout, "field 'dindaninfotiemout'", TextView.class);
    target.redbutton = Utils.findRequiredViewAsType(source, R.id.dindaninfo_fukuan, "field 'redbutton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DindaninfoActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.back = null;
    target.frameLayout = null;
    target.dindaninfostate = null;
    target.dindaninfotiemout = null;
    target.redbutton = null;
  }
}
