/*
 * Connects the views of ActicityInfoActivity to that activity's fields and routes its taps to the
 * activity's handlers. The constructor finds each required view by id, assigns it, and attaches
 * click listeners to five views. It keeps those five views so that unbind can detach the listeners
 * later. unbind clears every assigned field and listener, and it throws if it is called again.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class ActicityInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity stays non-null until unbind, and null here means the bindings are already
   * cleared.
   */
  private ActicityInfoActivity target;

  /**
   * These five views are kept only so unbind can remove the listeners attached to them.
   */
  private View shareClickView;

  private View baomingClickView;

  private View chakangenduoIcoClickView;

  private View chakangenduoTextClickView;

  private View backClickView;

  @UiThread
  public ActicityInfoActivity_ViewBinding(ActicityInfoActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActicityInfoActivity_ViewBinding(final ActicityInfoActivity target, View source) {
    this.target = target;

    View view;
    // The head lookup throws if the id is missing. The quoted text names the field in that error.
    target.head = Utils.findRequiredViewAsType(source, R.id.activityinfo_head, "field 'head'", RelativeLayout.class);
    // The share icon is both a field and a tap target, and its tap goes to Onclick with the tapped
    // view. castView checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.activityinfo_share, "field 'sharebtn' and method 'Onclick'");
    target.sharebtn = Utils.castView(view, R.id.activityinfo_share, "field 'sharebtn'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.activityname = Utils.findRequiredViewAsType(source, R.id.activityinfo_activityname, "field 'activityname'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.activityinfo_adress, "field 'address'", TextView.class);
    target.bigimg = Utils.findRequiredViewAsType(source, R.id.activityinfo_bigimg, "field 'bigimg'", ImageView.class);
    target.contentbottom = Utils.findRequiredViewAsType(source, R.id.activityinfo_contentbottom, "field 'contentbottom'", LinearLayout.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.activityinfo_jianjie, "field 'jianjie'", WebView.class);
    target.renshu = Utils.findRequiredViewAsType(source, R.id.activityinfo_rengshu, "field 'renshu'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.activityinfo_time, "field 'time'", TextView.class);
    target.pices = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_pices, "field 'pices'", TextView.class);
    target.acttype = Utils.findRequiredViewAsType(source, R.id.activityinfo_type, "field 'acttype'", TextView.class);
    // The sign-up button also goes to Onclick, which separates it from share and back by view id.
    view = Utils.findRequiredView(source, R.id.activityinfo_baoming, "field 'baomingbtn' and method 'Onclick'");
    target.baomingbtn = Utils.castView(view, R.id.activityinfo_baoming, "field 'baomingbtn'", Button.class);
    baomingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.danwei = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_qianwei, "field 'danwei'", TextView.class);
    // The icon and the text of "view more" both call chakangenduobaoming. That method takes no
    // argument, so the tapped view is dropped.
    view = Utils.findRequiredView(source, R.id.activityinfo_chakangenduo, "field 'chakangenduoico' and method 'chakangenduobaoming'");
    target.chakangenduoico = Utils.castView(view, R.id.activityinfo_chakangenduo, "field 'chakangenduoico'", ImageView.class);
    chakangenduoIcoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chakangenduobaoming();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityinfo_chakangenduotext, "field 'chakangenduotext' and method 'chakangenduobaoming'");
    target.chakangenduotext = Utils.castView(view, R.id.activityinfo_chakangenduotext, "field 'chakangenduotext'", TextView.class);
    chakangenduoTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chakangenduobaoming();
      }
    });
    // The back control has no field on the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.activityinfo_back, "method 'Onclick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is set to null on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActicityInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means any repeated unbind stops at the null check.
    this.target = null;

    target.head = null;
    target.sharebtn = null;
    target.activityname = null;
    target.address = null;
    target.bigimg = null;
    target.contentbottom = null;
    target.jianjie = null;
    target.renshu = null;
    target.time = null;
    target.pices = null;
    target.acttype = null;
    target.baomingbtn = null;
    target.danwei = null;
    target.chakangenduoico = null;
    target.chakangenduotext = null;

    // Each listener captures the activity, so removing it from the view drops that reference.
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    baomingClickView.setOnClickListener(null);
    baomingClickView = null;
    chakangenduoIcoClickView.setOnClickListener(null);
    chakangenduoIcoClickView = null;
    chakangenduoTextClickView.setOnClickListener(null);
    chakangenduoTextClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
