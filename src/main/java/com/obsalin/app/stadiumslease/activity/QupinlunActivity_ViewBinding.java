/*
 * Binds QupinlunActivity's fields to views found under a root view. Clicks on the three image
 * slots go to OnClickView, and clicks on the submit button go to onClick. Each clickable view is
 * also kept, so unbind can remove its listener and clear the activity's fields. unbind works once
 * and throws on a second call.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class QupinlunActivity_ViewBinding implements Unbinder {
  private QupinlunActivity target;

  /**
   * Views kept only so unbind can detach their click listeners.
   */
  private View image1Click;
  private View image2Click;
  private View image3Click;
  private View submitClick;

  @UiThread
  public QupinlunActivity_ViewBinding(QupinlunActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QupinlunActivity_ViewBinding(final QupinlunActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, so every bound view
    // must exist in the layout.
    target.head = Utils.findRequiredView(source, R.id.qupinglun_head, "field 'head'");
    target.back = Utils.findRequiredViewAsType(source, R.id.qupinglun_back, "field 'back'", ImageView.class);
    target.pingluntext = Utils.findRequiredViewAsType(source, R.id.qupinglun_pingluntext, "field 'pingluntext'", EditText.class);
    target.tupiannum = Utils.findRequiredViewAsType(source, R.id.qupinglun_tupiannum, "field 'tupiannum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qupinglun_image1, "field 'image1' and method 'OnClickView'");
    target.image1 = Utils.castView(view, R.id.qupinglun_image1, "field 'image1'", ImageView.class);
    image1Click = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is an ImageView before passing it to OnClickView.
        target.OnClickView(Utils.<ImageView>castParam(p0, "doClick", 0, "OnClickView", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.qupinglun_image2, "field 'image2' and method 'OnClickView'");
    target.image2 = Utils.castView(view, R.id.qupinglun_image2, "field 'image2'", ImageView.class);
    image2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(Utils.<ImageView>castParam(p0, "doClick", 0, "OnClickView", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.qupinglun_image3, "field 'image3' and method 'OnClickView'");
    target.image3 = Utils.castView(view, R.id.qupinglun_image3, "field 'image3'", ImageView.class);
    image3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(Utils.<ImageView>castParam(p0, "doClick", 0, "OnClickView", 0, ImageView.class));
      }
    });
    // The submit button is not stored on the activity; only its click listener is wired.
    view = Utils.findRequiredView(source, R.id.qupinglun_tijiao, "method 'onClick'");
    submitClick = view;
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
    QupinlunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the exception above.
    this.target = null;

    target.head = null;
    target.back = null;
    target.pingluntext = null;
    target.tupiannum = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;

    // Removing the listeners drops their references to the activity.
    image1Click.setOnClickListener(null);
    image1Click = null;
    image2Click.setOnClickListener(null);
    image2Click = null;
    image3Click.setOnClickListener(null);
    image3Click = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
  }
}
