/*
 * Binds LoginActivity's views for ButterKnife. The constructor finds each required view in the
 * source view, assigns three fields and attaches debouncing click listeners that call
 * onViewClicked or thirdlogin. It keeps each clicked view so unbind can detach the listeners and
 * clear the fields. unbind may succeed only once.
 */
package com.obsalin.app.stadiumslease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, which is how a second unbind is caught.
   */
  private LoginActivity target;

  private View getYanzhengmaView;

  private View loginBtnView;

  private View weixinLoginView;

  private View qqLoginView;

  private View weiboLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Defaults to the window's decor view, so the ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing. The description string names the field and method in the error
    // message.
    view = Utils.findRequiredView(source, R.id.login_getyanzhengma, "field 'textview' and method 'onViewClicked'");
    // The code-request button is both a bound field and a click target, so it is found once and
    // used for both.
    target.textview = Utils.castView(view, R.id.login_getyanzhengma, "field 'textview'", TextView.class);
    getYanzhengmaView = view;
    // Debouncing listeners share one gate, so a burst of taps across any of these buttons fires
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.telphone = Utils.findRequiredViewAsType(source, R.id.login_telphone, "field 'telphone'", EditText.class);
    target.yanzhengmatext = Utils.findRequiredViewAsType(source, R.id.login_yanzhengmatext, "field 'yanzhengmatext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_loginbtn, "method 'onViewClicked'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weixinLogin, "method 'thirdlogin'");
    weixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdlogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qqLogin, "method 'thirdlogin'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdlogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weiboLogin, "method 'thirdlogin'");
    weiboLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdlogin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws IllegalStateException instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textview = null;
    target.telphone = null;
    target.yanzhengmatext = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // alive.
    getYanzhengmaView.setOnClickListener(null);
    getYanzhengmaView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    weixinLoginView.setOnClickListener(null);
    weixinLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    weiboLoginView.setOnClickListener(null);
    weiboLoginView = null;
  }
}
