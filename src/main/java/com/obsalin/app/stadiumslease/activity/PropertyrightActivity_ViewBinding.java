/*
 * Binds PropertyrightActivity's eight view fields from one source tree and wires a debounced click
 * on the jump view to onjumpweb, which takes no view argument. Required lookups throw if an id is
 * missing or the view has another class. Only the jump view is kept here, so unbind can remove its
 * listener after clearing the activity's fields; a second unbind throws.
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

public class PropertyrightActivity_ViewBinding implements Unbinder {
  private PropertyrightActivity target;

  private View jumpwebClickView;

  @UiThread
  public PropertyrightActivity_ViewBinding(PropertyrightActivity target) {
    // Uses the decor view, so ids anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyrightActivity_ViewBinding(final PropertyrightActivity target, View source) {
    this.target = target;

    View view;
    // head is bound as a plain View, so no class check applies to it.
    target.head = Utils.findRequiredView(source, R.id.propertyright_head, "field 'head'");
    target.back = Utils.findRequiredViewAsType(source, R.id.propertyright_back, "field 'back'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.propertyright_contentview, "field 'contentView'", RelativeLayout.class);
    target.propertyrighttitle = Utils.findRequiredViewAsType(source, R.id.propertyright_title, "field 'propertyrighttitle'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.propertyright_type, "field 'type'", TextView.class);
    target.jianjietitle = Utils.findRequiredViewAsType(source, R.id.propertyright_jianjietitle, "field 'jianjietitle'", TextView.class);
    target.jianjieText = Utils.findRequiredViewAsType(source, R.id.propertyright_jianjietext, "field 'jianjieText'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.propertyright_img, "field 'img'", ImageView.class);
    // This view has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.propertyright_jumpweb, "method 'onjumpweb'");
    jumpwebClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onjumpweb();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyrightActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.back = null;
    target.contentView = null;
    target.propertyrighttitle = null;
    target.type = null;
    target.jianjietitle = null;
    target.jianjieText = null;
    target.img = null;

    // Removing the listener drops its reference to the activity.
    jumpwebClickView.setOnClickListener(null);
    jumpwebClickView = null;
  }
}
