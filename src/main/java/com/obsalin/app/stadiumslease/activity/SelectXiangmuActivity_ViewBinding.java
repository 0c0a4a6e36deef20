/*
 * Wires SelectXiangmuActivity's views into its fields and click handlers, and undoes that wiring
 * in unbind. The constructor looks up each required view under the source root and assigns the
 * header, the two FlowLayouts and the photo ImageView. It attaches debouncing listeners that send
 * photo clicks to PhotoClick and back and confirm clicks to onClick. The clickable views are kept
 * in fields so that unbind can detach their listeners later.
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
import com.obsalin.app.stadiumslease.view.FlowLayout;

public class SelectXiangmuActivity_ViewBinding implements Unbinder {
  private SelectXiangmuActivity target;
  /**
   * Held only so unbind can remove the listeners; the back and queding views are never assigned to
   * the activity, so these fields are the only references to them.
   */
  private View photoView;
  private View backView;
  private View quedingView;

  @UiThread
  public SelectXiangmuActivity_ViewBinding(SelectXiangmuActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout; the content view must already be set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectXiangmuActivity_ViewBinding(final SelectXiangmuActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredView(source, R.id.selectxiangmu_head, "field 'head'");
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.selectxiangmu_flowlayout, "field 'flowLayout'", FlowLayout.class);
    target.selectflowlayout = Utils.findRequiredViewAsType(source, R.id.selectxiangmu_selectflowlayout, "field 'selectflowlayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.selectxiangmu_photo, "field 'phoneimg' and method 'PhotoClick'");
    target.phoneimg = Utils.castView(view, R.id.selectxiangmu_photo, "field 'phoneimg'", ImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectxiangmu_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectxiangmu_queding, "method 'onClick'");
    quedingView = view;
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
    SelectXiangmuActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.flowLayout = null;
    target.selectflowlayout = null;
    target.phoneimg = null;

    photoView.setOnClickListener(null);
    photoView = null;
    backView.setOnClickListener(null);
    backView = null;
    quedingView.setOnClickListener(null);
    quedingView = null;
  }
}
