/*
 * Links DindancgFragment's annotated fields to the views of its inflated layout, and unlinks them
 * later. The constructor finds each id in source, checks its type and assigns it directly to the
 * fragment's field. unbind forgets the target, then sets every one of those fields to null, and it
 * can succeed only once.
 */
package com.obsalin.app.stadiumslease.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class DindancgFragment_ViewBinding implements Unbinder {
  private DindancgFragment target;

  @UiThread
  public DindancgFragment_ViewBinding(DindancgFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not of the requested type. The quoted
    // field name appears in that error.
    target.cgico = Utils.findRequiredViewAsType(source, R.id.dingdanitem_img, "field 'cgico'", ImageView.class);
    target.dindantime = Utils.findRequiredViewAsType(source, R.id.dingdanitem_time, "field 'dindantime'", TextView.class);
    target.dindanchangdi = Utils.findRequiredViewAsType(source, R.id.dingdanitem_changdi, "field 'dindanchangdi'", TextView.class);
    target.cgname = Utils.findRequiredViewAsType(source, R.id.dingdanitem_name, "field 'cgname'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.dingdanitem_address, "field 'address'", TextView.class);
    target.bianhao = Utils.findRequiredViewAsType(source, R.id.dindancg_bianhao, "field 'bianhao'", TextView.class);
    target.heji = Utils.findRequiredViewAsType(source, R.id.dindancg_heji, "field 'heji'", TextView.class);
    target.zongjia = Utils.findRequiredViewAsType(source, R.id.dindancg_dindanjiage, "field 'zongjia'", TextView.class);
    target.shoufei = Utils.findRequiredViewAsType(source, R.id.dindancg_shoufei, "field 'shoufei'", TextView.class);
    target.phonenum = Utils.findRequiredViewAsType(source, R.id.dindancg_phone, "field 'phonenum'", TextView.class);
    target.realname = Utils.findRequiredViewAsType(source, R.id.dindancg_realname, "field 'realname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DindancgFragment target = this.target;
    // Calling unbind a second time reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat call fails at the check above.
    this.target = null;

    // Nulling the fields releases the views, which the fragment may outlive.
    target.cgico = null;
    target.dindantime = null;
    target.dindanchangdi = null;
    target.cgname = null;
    target.address = null;
    target.bianhao = null;
    target.heji = null;
    target.zongjia = null;
    target.shoufei = null;
    target.phonenum = null;
    target.realname = null;
  }
}
