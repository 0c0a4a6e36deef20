/*
 * Connects ERWeiMaActivity's ImageView field and onClick handler to views found under a root view,
 * and undoes that in unbind. Both buttons send their clicks to the one onClick, which tells them
 * apart by id. unbind clears the field and listeners and may run only once.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class ERWeiMaActivity_ViewBinding implements Unbinder {
  private ERWeiMaActivity target;

  private View view2131689871;

  private View view2131689872;

  @UiThread
  public ERWeiMaActivity_ViewBinding(ERWeiMaActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ERWeiMaActivity_ViewBinding(final ERWeiMaActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout, and names the field in the message.
    target.erweima_decodeico = Utils.findRequiredViewAsType(source, R.id.erweima_decodeico, "field 'erweima_decodeico'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.erweima_cancal, "method 'onClick'");
    view2131689871 = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has run
    // again, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erweima_dindaninfo, "method 'onClick'");
    view2131689872 = view;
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
    ERWeiMaActivity target = this.target;
    // A second unbind fails here instead of touching the views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.erweima_decodeico = null;

    // Removing the listeners drops the inner classes that keep a reference to the activity.
    view2131689871.setOnClickListener(null);
    view2131689871 = null;
    view2131689872.setOnClickListener(null);
    view2131689872 = null;
  }
}
