/*
 * Binds the player screen's views and click handlers onto a Paly2Activity through ButterKnife's
 * Unbinder contract. The constructor looks up each required view in the source tree, stores it in
 * the activity's fields, and attaches debounced listeners that send clicks on the scale, share and
 * comment views to the activity's single onClick. The three clicked views are kept here so that
 * unbind can detach their listeners. Unbind may run only once, and after it the activity's bound
 * fields are null.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;
import com.xxx.customview.progressview.RingProgressView;

public class Paly2Activity_ViewBinding implements Unbinder {
  /**
   * Activity the views are written into. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private Paly2Activity target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored in target.scaleimg.
   */
  private View scaleimgClickView;

  private View liveshareClickView;

  private View pinglunClickView;

  @UiThread
  public Paly2Activity_ViewBinding(Paly2Activity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's layout
    // can be found; the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Paly2Activity_ViewBinding(final Paly2Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or, in the typed form, if the view is of another
    // class. A layout change therefore fails here at bind time instead of leaving a null field for
    // later.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.paly2_vidio, "field 'surfaceView'", SurfaceView.class);
    target.back = Utils.findRequiredView(source, R.id.paly2_back, "field 'back'");
    target.vidiolayout = Utils.findRequiredViewAsType(source, R.id.paly2_vidiolayout, "field 'vidiolayout'", RelativeLayout.class);
    target.progresslayout = Utils.findRequiredViewAsType(source, R.id.paly2_progresslayout, "field 'progresslayout'", RelativeLayout.class);
    target.ringProgressView = Utils.findRequiredViewAsType(source, R.id.paly2_ringprogress, "field 'ringProgressView'", RingProgressView.class);
    target.liveimg = Utils.findRequiredViewAsType(source, R.id.paly2_liveimg, "field 'liveimg'", ImageView.class);
    target.xianlulayout = Utils.findRequiredView(source, R.id.paly2_xianlulayout, "field 'xianlulayout'");
    target.statetext = Utils.findRequiredViewAsType(source, R.id.paly2_state, "field 'statetext'", TextView.class);
    target.titlevew = Utils.findRequiredViewAsType(source, R.id.paly2_title, "field 'titlevew'", TextView.class);
    target.redunum = Utils.findRequiredViewAsType(source, R.id.paly2_redutext, "field 'redunum'", TextView.class);
    // These ids carry a prefix that differs from the paly2 ids, but they must still be found under
    // source or binding fails.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.dingdanitem_img, "field 'imageView'", ImageView.class);
    target.cgname = Utils.findRequiredViewAsType(source, R.id.dingdanitem_name, "field 'cgname'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.dingdanitem_address, "field 'address'", TextView.class);
    target.cgtype = Utils.findRequiredViewAsType(source, R.id.dingdanitem_time, "field 'cgtype'", TextView.class);
    target.livechanne = Utils.findRequiredViewAsType(source, R.id.dingdanitem_changdi, "field 'livechanne'", TextView.class);
    target.livetime = Utils.findRequiredViewAsType(source, R.id.paly2_livetime, "field 'livetime'", TextView.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.paly2_scalepingmu, "field 'scaleimg' and method 'onClick'");
    target.scaleimg = Utils.castView(view, R.id.paly2_scalepingmu, "field 'scaleimg'", ImageView.class);
    scaleimgClickView = view;
    // ButterKnife's debouncing listener drops clicks on any debounced view until the main thread
    // runs its re-enable post, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The share and comment views have no field and exist here only to route clicks, so onClick
    // must tell the three views apart by id.
    view = Utils.findRequiredView(source, R.id.paly2_liveshare, "method 'onClick'");
    liveshareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paly2_pinglun, "method 'onClick'");
    pinglunClickView = view;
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
    Paly2Activity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.back = null;
    target.vidiolayout = null;
    target.progresslayout = null;
    target.ringProgressView = null;
    target.liveimg = null;
    target.xianlulayout = null;
    target.statetext = null;
    target.titlevew = null;
    target.redunum = null;
    target.imageView = null;
    target.cgname = null;
    target.address = null;
    target.cgtype = null;
    target.livechanne = null;
    target.livetime = null;
    target.scaleimg = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the activity.
    scaleimgClickView.setOnClickListener(null);
    scaleimgClickView = null;
    liveshareClickView.setOnClickListener(null);
    liveshareClickView = null;
    pinglunClickView.setOnClickListener(null);
    pinglunClickView = null;
  }
}
