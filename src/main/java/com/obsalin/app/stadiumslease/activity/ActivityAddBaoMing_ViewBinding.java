/*
 * Connects ActivityAddBaoMing's fields to the views in its layout and routes clicks to its
 * handlers. The one-argument constructor searches the window's decor view, and a required id that
 * is missing or of the wrong type makes Utils throw while binding. Both sex images call onClick,
 * while confirm and back call onClickbtn, each through a DebouncingOnClickListener. The clickable
 * views are kept so that unbind can detach their listeners and clear every bound field; a second
 * unbind throws.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class ActivityAddBaoMing_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ActivityAddBaoMing target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View sexnvView;
  private View sexnanView;
  private View quedingView;
  private View backView;

  @UiThread
  public ActivityAddBaoMing_ViewBinding(ActivityAddBaoMing target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAddBaoMing_ViewBinding(final ActivityAddBaoMing target, View source) {
    this.target = target;

    target.head = Utils.findRequiredView(source, R.id.addbaoming_head, "field 'head'");
    View view;
    view = Utils.findRequiredView(source, R.id.addbaoming_sexnv, "field 'sexnv' and method 'onClick'");
    target.sexnv = Utils.castView(view, R.id.addbaoming_sexnv, "field 'sexnv'", ImageView.class);
    sexnvView = view;
    // The debouncing listener drops a click that arrives before the re-enable posted by an earlier
    // click has run, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addbaoming_sexnan, "field 'sexnan' and method 'onClick'");
    target.sexnan = Utils.castView(view, R.id.addbaoming_sexnan, "field 'sexnan'", ImageView.class);
    sexnanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.baomingname = Utils.findRequiredViewAsType(source, R.id.addbaoming_name, "field 'baomingname'", EditText.class);
    target.baomingage = Utils.findRequiredViewAsType(source, R.id.addbaoming_age, "field 'baomingage'", EditText.class);
    target.baomingidcard = Utils.findRequiredViewAsType(source, R.id.addbaoming_idcard, "field 'baomingidcard'", EditText.class);
    target.baomingworkunit = Utils.findRequiredViewAsType(source, R.id.addbaoming_zhiwu, "field 'baomingworkunit'", EditText.class);
    // Confirm and back are bound only for clicks; the activity holds no field for either view.
    view = Utils.findRequiredView(source, R.id.addbaoming_queding, "method 'onClickbtn'");
    quedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickbtn(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addbaoming_back, "method 'onClickbtn'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickbtn(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAddBaoMing target = this.target;
    // Fails loudly instead of running twice, since every bound field would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.sexnv = null;
    target.sexnan = null;
    target.baomingname = null;
    target.baomingage = null;
    target.baomingidcard = null;
    target.baomingworkunit = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    sexnvView.setOnClickListener(null);
    sexnvView = null;
    sexnanView.setOnClickListener(null);
    sexnanView = null;
    quedingView.setOnClickListener(null);
    quedingView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
