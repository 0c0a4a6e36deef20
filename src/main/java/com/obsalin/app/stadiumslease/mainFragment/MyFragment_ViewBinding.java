/*
 * Connects MyFragment to its inflated layout. The constructor looks up the avatar image, the login
 * text and the header view and stores them in the fragment's fields. It also attaches click
 * listeners to twelve views, each of which calls onClick, onLyoutClick or onLayoutClick2. Each
 * view with a listener is kept in its own field so unbind can detach it later. The layout must
 * already be inflated, as onCreateView does before binding, and unbind may run only once.
 */
package com.obsalin.app.stadiumslease.mainFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.view.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MyFragment target;

  /**
   * Each of these fields holds a view whose click listener unbind later removes.
   */
  private View view2131690275;

  private View view2131690276;

  private View view2131690277;

  private View view2131690278;

  private View view2131690279;

  private View view2131690285;

  private View view2131690280;

  private View view2131690281;

  private View view2131690282;

  private View view2131690286;

  private View view2131690283;

  private View view2131690284;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The lookup helpers throw when the id is missing from the layout or the view has the wrong
    // type; the quoted text names the member in that error.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.myfragment_headimage, "field 'circleImageView'", CircleImageView.class);
    // The login text is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.myfragment_denglu, "field 'qudenglu' and method 'onLayoutClick2'");
    target.qudenglu = Utils.castView(view, R.id.myfragment_denglu, "field 'qudenglu'", TextView.class);
    view2131690275 = view;
    // DebouncingOnClickListener drops a click that arrives while another click on such a listener
    // is still being handled, so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLayoutClick2(clicked);
      }
    });
    target.haedView = Utils.findRequiredView(source, R.id.myfragment_head, "field 'haedView'");
    // All four order entries go to onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.myfragment_changguandingdan, "method 'onClick'");
    view2131690276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myfragment_huodongdindan, "method 'onClick'");
    view2131690277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myfragment_jingxingzhong, "method 'onClick'");
    view2131690278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myfragment_daipingjia, "method 'onClick'");
    view2131690279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Five entries go to onLyoutClick, which checks Contant.userInfo before opening anything.
    view = Utils.findRequiredView(source, R.id.myfragment_yijianfankui, "method 'onLyoutClick'");
    view2131690285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLyoutClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myfragment_liveguanzhu, "method 'onLyoutClick'");
    view2131690280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLyoutClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myfragment_pingjia, "method 'onLyoutClick'");
    view2131690281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLyoutClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myfragment_gerengxinxi, "method 'onLyoutClick'");
    view2131690282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLyoutClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myfragment_setting, "method 'onLyoutClick'");
    view2131690286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLyoutClick(clicked);
      }
    });
    // The about and privacy entries share onLayoutClick2 with the login text.
    view = Utils.findRequiredView(source, R.id.myfragment_guanyuwomen, "method 'onLayoutClick2'");
    view2131690283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLayoutClick2(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myfragment_privacypolicy, "method 'onLayoutClick2'");
    view2131690284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLayoutClick2(clicked);
      }
    });
  }

  /**
   * Releases the layout: the fragment's bound fields become null, so fragment code must not use
   * them afterwards, and each listener is removed so the views no longer call into the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.qudenglu = null;
    target.haedView = null;

    // Removing each listener drops the view's hold on the fragment before the field itself is
    // cleared.
    view2131690275.setOnClickListener(null);
    view2131690275 = null;
    view2131690276.setOnClickListener(null);
    view2131690276 = null;
    view2131690277.setOnClickListener(null);
    view2131690277 = null;
    view2131690278.setOnClickListener(null);
    view2131690278 = null;
    view2131690279.setOnClickListener(null);
    view2131690279 = null;
    view2131690285.setOnClickListener(null);
    view2131690285 = null;
    view2131690280.setOnClickListener(null);
    view2131690280 = null;
    view2131690281.setOnClickListener(null);
    view2131690281 = null;
    view2131690282.setOnClickListener(null);
    view2131690282 = null;
    view2131690286.setOnClickListener(null);
    view2131690286 = null;
    view2131690283.setOnClickListener(null);
    view2131690283 = null;
    view2131690284.setOnClickListener(null);
    view2131690284 = null;
  }
}
