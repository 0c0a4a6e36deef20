/*
 * Finds FirstintroduceActivity's pager and button under a root view and assigns them to its
 * fields, and unbind sets them back to null once. No listeners are set here, because the activity
 * attaches its own in onCreate.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class FirstintroduceActivity_ViewBinding implements Unbinder {
  private FirstintroduceActivity target;

  @UiThread
  public FirstintroduceActivity_ViewBinding(FirstintroduceActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstintroduceActivity_ViewBinding(FirstintroduceActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.firstintroduce_viewpage, "field 'viewPager'", ViewPager.class);
    target.gohome = Utils.findRequiredViewAsType(source, R.id.firstintroduce_gohome, "field 'gohome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstintroduceActivity target = this.target;
    // Throws on a second unbind instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.gohome = null;
  }
}
