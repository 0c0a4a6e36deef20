/*
 * Connects GerenxinxiActivity's annotated fields and click handlers to the views of its layout.
 * The constructor finds each view by id, casts it where a specific type is declared and assigns it
 * to the activity. It also attaches debounced listeners that forward to onClick, OnClickView and
 * onClickView. The clickable views are kept so that unbind can detach their listeners, and unbind
 * nulls the activity's fields and may run only once.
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
import com.obsalin.app.stadiumslease.view.CircleImageView;

public class GerenxinxiActivity_ViewBinding implements Unbinder {
  private GerenxinxiActivity target;

  /**
   * The clickable views are held here so that unbind can remove their listeners.
   */
  private View view2131689884;

  private View view2131689885;

  private View view2131689882;

  private View view2131689891;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  @UiThread
  public GerenxinxiActivity_ViewBinding(GerenxinxiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GerenxinxiActivity_ViewBinding(final GerenxinxiActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent, with the message naming the field.
    target.head = Utils.findRequiredView(source, R.id.gerenxinxi_head, "field 'head'");
    target.back = Utils.findRequiredViewAsType(source, R.id.gerenxinxi_back, "field 'back'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.gerenxinxi_nickname, "field 'nickname'", EditText.class);
    target.realnameText = Utils.findRequiredViewAsType(source, R.id.gerenxinxi_realname, "field 'realnameText'", EditText.class);
    target.ageText = Utils.findRequiredViewAsType(source, R.id.gerenxinxi_age, "field 'ageText'", EditText.class);
    target.weightText = Utils.findRequiredViewAsType(source, R.id.gerenxinxi_weight, "field 'weightText'", EditText.class);
    target.heightText = Utils.findRequiredViewAsType(source, R.id.gerenxinxi_height, "field 'heightText'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.gerenxinxi_phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gerenxinxi_sexnan, "field 'sexnan' and method 'onClick'");
    target.sexnan = Utils.castView(view, R.id.gerenxinxi_sexnan, "field 'sexnan'", ImageView.class);
    view2131689884 = view;
    // DebouncingOnClickListener lets a quick double tap run the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gerenxinxi_sexnv, "field 'sexnv' and method 'onClick'");
    target.sexnv = Utils.castView(view, R.id.gerenxinxi_sexnv, "field 'sexnv'", ImageView.class);
    view2131689885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gerenxinxi_headimage, "field 'circleImageView' and method 'OnClickView'");
    target.circleImageView = Utils.castView(view, R.id.gerenxinxi_headimage, "field 'circleImageView'", CircleImageView.class);
    view2131689882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView();
      }
    });
    // The save button gets a handler but no activity field, so it is kept only in this class.
    view = Utils.findRequiredView(source, R.id.gerenxinxi_baocun, "method 'onClickView'");
    view2131689891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GerenxinxiActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.back = null;
    target.nickname = null;
    target.realnameText = null;
    target.ageText = null;
    target.weightText = null;
    target.heightText = null;
    target.phone = null;
    target.sexnan = null;
    target.sexnv = null;
    target.circleImageView = null;

    // Clearing the listeners drops the inner-class references that hold the activity.
    view2131689884.setOnClickListener(null);
    view2131689884 = null;
    view2131689885.setOnClickListener(null);
    view2131689885 = null;
    view2131689882.setOnClickListener(null);
    view2131689882 = null;
    view2131689891.setOnClickListener(null);
    view2131689891 = null;
  }
}
