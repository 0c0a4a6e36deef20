/*
 * Binds LiveDataListActivity's head and back fields through ButterKnife, searching the window's
 * decor view by default, and nulls them again in unbind(). head is bound as a plain View, and back
 * is cast to ImageView.
 */
package com.obsalin.app.stadiumslease.activity.livedata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class LiveDataListActivity_ViewBinding implements Unbinder {
  private LiveDataListActivity target;

  @UiThread
  public LiveDataListActivity_ViewBinding(LiveDataListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDataListActivity_ViewBinding(LiveDataListActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredView(source, R.id.livedatalist_head, "field 'head'");
    // Fails with the quoted field description if the id is missing or the view is not an
    // ImageView.
    target.back = Utils.findRequiredViewAsType(source, R.id.livedatalist_back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDataListActivity target = this.target;
    // The first unbind() clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.back = null;
  }
}
