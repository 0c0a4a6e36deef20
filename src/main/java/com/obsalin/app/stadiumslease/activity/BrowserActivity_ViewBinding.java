/*
 * Connects a BrowserActivity to its header, search box, search label and clear icon by id, and
 * adds no listeners because the activity sets those itself. unbind clears the four fields and
 * throws when called a second time.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class BrowserActivity_ViewBinding implements Unbinder {
  private BrowserActivity target;

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target) {
    // Looks up views from the decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredView(source, R.id.browser_head, "field 'head'");
    target.editText = Utils.findRequiredViewAsType(source, R.id.browser_edit, "field 'editText'", EditText.class);
    target.serch = Utils.findRequiredViewAsType(source, R.id.browser_serch, "field 'serch'", TextView.class);
    target.serchclear = Utils.findRequiredViewAsType(source, R.id.browser_serchclear, "field 'serchclear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.editText = null;
    target.serch = null;
    target.serchclear = null;
  }
}
