/*
 * Binds PlayerActivity's view fields and click handlers with ButterKnife. The constructor looks up
 * each required view by id in the source view, checks its type, stores it in the activity and
 * wires four views to target.onClick. unbind undoes all of this exactly once, clearing fields and
 * listeners so the views and the activity stop referencing each other.
 */
package com.obsalin.app.stadiumslease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xxx.customview.progressview.RingProgressView;

public class PlayerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private PlayerActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View scaleimgClickView;

  private View backClickView;

  private View pinglunClickView;

  private View liveshareClickView;

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    // The window's decor view is the lookup root, so every bound view must be inside the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, with the quoted text naming the field. A view of
    // another class fails the type check, so a changed layout id or view type shows up here at
    // binding time.
    target.titlevew = Utils.findRequiredViewAsType(source, R.id.palyer_title, "field 'titlevew'", TextView.class);
    target.statetext = Utils.findRequiredViewAsType(source, R.id.palyer_state, "field 'statetext'", TextView.class);
    // head, videolayout, footview and xianlulayout are bound as plain View, so no type check
    // applies to them.
    target.head = Utils.findRequiredView(source, R.id.palyer_head, "field 'head'");
    target.videolayout = Utils.findRequiredView(source, R.id.palyer_vidiolayout, "field 'videolayout'");
    target.footview = Utils.findRequiredView(source, R.id.palyer_footview, "field 'footview'");
    target.progresslayout = Utils.findRequiredViewAsType(source, R.id.palyer_progresslayout, "field 'progresslayout'", RelativeLayout.class);
    target.ringProgressView = Utils.findRequiredViewAsType(source, R.id.palyer_ringprogress, "field 'ringProgressView'", RingProgressView.class);
    // One lookup serves both the scaleimg field and its click listener.
    view = Utils.findRequiredView(source, R.id.palyer_scalepingmu, "field 'scaleimg' and method 'onClick'");
    target.scaleimg = Utils.castView(view, R.id.palyer_scalepingmu, "field 'scaleimg'", ImageView.class);
    scaleimgClickView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled.
    // It passes the view to the activity's shared onClick, which must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.redunum = Utils.findRequiredViewAsType(source, R.id.palyer_redutext, "field 'redunum'", TextView.class);
    target.livetime = Utils.findRequiredViewAsType(source, R.id.palyer_livetime, "field 'livetime'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.dingdanitem_img, "field 'imageView'", ImageView.class);
    target.cgname = Utils.findRequiredViewAsType(source, R.id.dingdanitem_name, "field 'cgname'", TextView.class);
    target.livechanne = Utils.findRequiredViewAsType(source, R.id.dingdanitem_changdi, "field 'livechanne'", TextView.class);
    target.liveimg = Utils.findRequiredViewAsType(source, R.id.palyer_liveimg, "field 'liveimg'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.dingdanitem_address, "field 'address'", TextView.class);
    target.cgtype = Utils.findRequiredViewAsType(source, R.id.dingdanitem_time, "field 'cgtype'", TextView.class);
    target.shexiangtou = Utils.findRequiredViewAsType(source, R.id.palyer_shexiangtouname, "field 'shexiangtou'", TextView.class);
    target.xianlulayout = Utils.findRequiredView(source, R.id.palyer_xianlulayout, "field 'xianlulayout'");
    // The back, comment and share views have no field; they are looked up only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.palyer_back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.palyer_pinglun, "method 'onClick'");
    pinglunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.palyer_liveshare, "method 'onClick'");
    liveshareClickView = view;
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
    PlayerActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlevew = null;
    target.statetext = null;
    target.head = null;
    target.videolayout = null;
    target.footview = null;
    target.progresslayout = null;
    target.ringProgressView = null;
    target.scaleimg = null;
    target.redunum = null;
    target.livetime = null;
    target.imageView = null;
    target.cgname = null;
    target.livechanne = null;
    target.liveimg = null;
    target.address = null;
    target.cgtype = null;
    target.shexiangtou = null;
    target.xianlulayout = null;

    // Removing the listeners stops the views from holding the activity through their click
    // handlers.
    scaleimgClickView.setOnClickListener(null);
    scaleimgClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    pinglunClickView.setOnClickListener(null);
    pinglunClickView = null;
    liveshareClickView.setOnClickListener(null);
    liveshareClickView = null;
  }
}
