/*
 * Connects the activity's annotated fields and click handler to its layout views. The constructor
 * looks up each required view and routes clicks on the get-code and submit views through
 * debouncing listeners to onViewClicked. unbind clears the fields and detaches those listeners.
 * Binding must happen after the layout is set, because a required view that is missing makes the
 * lookup throw, and unbind can be called only once.
 */
package com.obsalin.app.stadiumslease.login;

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

public class ThirdServiceLoginActivity_ViewBinding implements Unbinder {
  private ThirdServiceLoginActivity target;

  /**
   * Kept so that unbind can remove the click listener from the get-code view.
   */
  private View view2131690064;

  /**
   * Kept so that unbind can remove the click listener from the submit view.
   */
  private View view2131690065;

  @UiThread
  public ThirdServiceLoginActivity_ViewBinding(ThirdServiceLoginActivity target) {
    // Binding against the window's decor view searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdServiceLoginActivity_ViewBinding(final ThirdServiceLoginActivity target,
      View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredView(source, R.id.thirdservicelogin_head, "field 'head'");
    target.back = Utils.findRequiredViewAsType(source, R.id.thirdservicelogin_back, "field 'back'", ImageView.class);
    target.telphone = Utils.findRequiredViewAsType(source, R.id.thirdservicelogin_phone, "field 'telphone'", EditText.class);
    // The get-code view is both the textview field and a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.thirdservicelogin_getyanzhengma, "field 'textview' and method 'onViewClicked'");
    target.textview = Utils.castView(view, R.id.thirdservicelogin_getyanzhengma, "field 'textview'", TextView.class);
    view2131690064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.yanzhengmatext = Utils.findRequiredViewAsType(source, R.id.thirdservicelogin_yanzhengmatext, "field 'yanzhengmatext'", EditText.class);
    target.yzmimgtext = Utils.findRequiredViewAsType(source, R.id.thirdservicelogin_yzmcode, "field 'yzmimgtext'", EditText.class);
    target.yzmimg = Utils.findRequiredViewAsType(source, R.id.thirdservicelogin_yzmimg, "field 'yzmimg'", ImageView.class);
    // The submit view has no field; it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.thirdservicelogin_tijiao, "method 'onViewClicked'");
    view2131690065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdServiceLoginActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.back = null;
    target.telphone = null;
    target.textview = null;
    target.yanzhengmatext = null;
    target.yzmimgtext = null;
    target.yzmimg = null;

    view2131690064.setOnClickListener(null);
    view2131690064 = null;
    view2131690065.setOnClickListener(null);
    view2131690065 = null;
  }
}
