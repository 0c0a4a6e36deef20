/*
 * Binds two views of a SearchboxtitleFragment, found under searchboxtitle_view and
 * searchboxtitle_search, to its haedView and serchview fields when constructed, and unbind clears
 * them again. findRequiredView throws if either id is absent from the source view.
 */
package com.obsalin.app.stadiumslease.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class SearchboxtitleFragment_ViewBinding implements Unbinder {
  private SearchboxtitleFragment target;

  @UiThread
  public SearchboxtitleFragment_ViewBinding(SearchboxtitleFragment target, View source) {
    this.target = target;

    target.haedView = Utils.findRequiredView(source, R.id.searchboxtitle_view, "field 'haedView'");
    target.serchview = Utils.findRequiredView(source, R.id.searchboxtitle_search, "field 'serchview'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchboxtitleFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.haedView = null;
    target.serchview = null;
  }
}
