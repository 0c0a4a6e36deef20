/*
 * Binds the address screen's five view fields to its layout by id and sends taps on one more view,
 * which has no field, to the activity's OnClick through a debounced listener. unbind clears those
 * fields and detaches the listener, and throws if it is called a second time.
 */
package com.obsalin.app.stadiumslease.activity.actbaoming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class Baoming6AddressActivity_ViewBinding implements Unbinder {
  private Baoming6AddressActivity target;

  private View wanchengClickView;

  @UiThread
  public Baoming6AddressActivity_ViewBinding(Baoming6AddressActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Baoming6AddressActivity_ViewBinding(final Baoming6AddressActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredView(source, R.id.actbaoming6addr_head, "field 'head'");
    target.back = Utils.findRequiredView(source, R.id.baoming6addr_back, "field 'back'");
    target.jingweidu = Utils.findRequiredViewAsType(source, R.id.baoming6addr_jingweidu, "field 'jingweidu'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.baoming6addr_edit, "field 'editText'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.baoming6addr_list, "field 'listView'", ListView.class);
    // This id name contains a full-width underscore and must match the @OnClick id in the activity
    // character for character; the view is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.baoming6addr＿wancheng, "method 'OnClick'");
    wanchengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Baoming6AddressActivity target = this.target;
    // After the first unbind, target is null, so a repeat call stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.back = null;
    target.jingweidu = null;
    target.editText = null;
    target.listView = null;

    wanchengClickView.setOnClickListener(null);
    wanchengClickView = null;
  }
}
