/*
 * Binds the six views of a GuanyuwomenActivity by id into its fields and sets them back to null on
 * unbind. The one-argument constructor searches the activity's decor view, so the content view
 * must already be set.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class GuanyuwomenActivity_ViewBinding implements Unbinder {
  private GuanyuwomenActivity target;

  @UiThread
  public GuanyuwomenActivity_ViewBinding(GuanyuwomenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanyuwomenActivity_ViewBinding(GuanyuwomenActivity target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is missing from the tree, and the typed lookups
    // also check the view's class. The quoted text names the field in that failure message.
    target.head = Utils.findRequiredView(source, R.id.guanyuwomen_head, "field 'head'");
    target.back = Utils.findRequiredViewAsType(source, R.id.guanyuwomen_back, "field 'back'", ImageView.class);
    target.ico = Utils.findRequiredViewAsType(source, R.id.guanyuwomen_ico, "field 'ico'", ImageView.class);
    target.contentbottom = Utils.findRequiredView(source, R.id.guanyuwomen_contentbottom, "field 'contentbottom'");
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.guanyuwomen_jianjie, "field 'jianjie'", TextView.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.guanyuwomen_title, "field 'titleview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanyuwomenActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.back = null;
    target.ico = null;
    target.contentbottom = null;
    target.jianjie = null;
    target.titleview = null;
  }
}
