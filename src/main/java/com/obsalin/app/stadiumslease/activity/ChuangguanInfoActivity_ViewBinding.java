/*
 * Connects ChuangguanInfoActivity's annotated fields and its Onclick handler to the views of its
 * layout. The constructor looks up each view by id inside the source view and casts it where the
 * field is typed. It also gives the share, booking, back and dial buttons listeners that forward
 * to Onclick. unbind reverses this by clearing the target's fields and the listeners, and it may
 * run only once.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class ChuangguanInfoActivity_ViewBinding implements Unbinder {
  private ChuangguanInfoActivity target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131689829;

  private View view2131689810;

  private View view2131689828;

  private View view2131689819;

  @UiThread
  public ChuangguanInfoActivity_ViewBinding(ChuangguanInfoActivity target) {
    // With no source given, lookups search the whole window through its decor view, so binding
    // must happen after the content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChuangguanInfoActivity_ViewBinding(final ChuangguanInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is absent from source, naming the field in its
    // message, so a layout missing any of these views fails at bind time.
    target.head = Utils.findRequiredViewAsType(source, R.id.chuangguaninfo_head, "field 'head'", RelativeLayout.class);
    // The share button is both a field and a click target, so it is found once, then cast and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.changguaninfo_share, "field 'sharebtn' and method 'Onclick'");
    target.sharebtn = Utils.castView(view, R.id.changguaninfo_share, "field 'sharebtn'", ImageView.class);
    view2131689829 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the clicked view on so Onclick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.chuangguaninfo_viewpager, "field 'viewPager'", ViewPager.class);
    target.pagepostiontext = Utils.findRequiredViewAsType(source, R.id.chuangguaninfo_pagepostion, "field 'pagepostiontext'", TextView.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.chuangguaninfo_jiage, "field 'jiage'", TextView.class);
    target.yuanqi = Utils.findRequiredViewAsType(source, R.id.chuangguaninfo_yuanqi, "field 'yuanqi'", TextView.class);
    target.guanming = Utils.findRequiredViewAsType(source, R.id.chuangguaninfo_guanname, "field 'guanming'", TextView.class);
    target.guantype = Utils.findRequiredViewAsType(source, R.id.chuangguaninfo_guantype, "field 'guantype'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.chuangguaninfo_address, "field 'address'", TextView.class);
    target.cgsheshis = Utils.findRequiredViewAsType(source, R.id.chuangguaninfo_sheshitext, "field 'cgsheshis'", TextView.class);
    target.cgfuwu = Utils.findRequiredViewAsType(source, R.id.chuangguaninfo_fuwutext, "field 'cgfuwu'", TextView.class);
    target.shexianggrid = Utils.findRequiredViewAsType(source, R.id.chuangguaninfo_shexianggrid, "field 'shexianggrid'", GridView.class);
    target.viewpagelayout = Utils.findRequiredViewAsType(source, R.id.chuangguaninfo_viewpagelayout, "field 'viewpagelayout'", RelativeLayout.class);
    target.contentbottom = Utils.findRequiredViewAsType(source, R.id.chuangguaninfo_contentbottom, "field 'contentbottom'", LinearLayout.class);
    // These three are declared as View in the activity, so no cast is needed; the activity only
    // changes their visibility.
    target.fuwuview = Utils.findRequiredView(source, R.id.chuangguaninfo_fuwu, "field 'fuwuview'");
    target.sheshiview = Utils.findRequiredView(source, R.id.chuangguaninfo_sheshi, "field 'sheshiview'");
    target.shexiangtou = Utils.findRequiredView(source, R.id.chuangguaninfo_shexiangtou, "field 'shexiangtou'");
    // The booking, back and dial buttons have no activity field and are held only here, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.chuangguaninfo_yuding, "method 'Onclick'");
    view2131689810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chuangguaninfo_back, "method 'Onclick'");
    view2131689828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chuangguaninfo_bohao, "method 'Onclick'");
    view2131689819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuangguanInfoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.head = null;
    target.sharebtn = null;
    target.viewPager = null;
    target.pagepostiontext = null;
    target.jiage = null;
    target.yuanqi = null;
    target.guanming = null;
    target.guantype = null;
    target.address = null;
    target.cgsheshis = null;
    target.cgfuwu = null;
    target.shexianggrid = null;
    target.viewpagelayout = null;
    target.contentbottom = null;
    target.fuwuview = null;
    target.sheshiview = null;
    target.shexiangtou = null;

    // Removing the listeners drops each view's reference to target, which the anonymous listeners
    // held.
    view2131689829.setOnClickListener(null);
    view2131689829 = null;
    view2131689810.setOnClickListener(null);
    view2131689810 = null;
    view2131689828.setOnClickListener(null);
    view2131689828 = null;
    view2131689819.setOnClickListener(null);
    view2131689819 = null;
  }
}
