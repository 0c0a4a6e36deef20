/*
 * Connects the views of the ActBaoMingDindanActivity sign-up form to that activity's fields and
 * routes its taps to the activity's handlers. The constructor looks up each view by id in a root
 * view and assigns it to the matching field on the target. It keeps the four clickable views so
 * that unbind can later detach their listeners. unbind nulls every assigned field and listener,
 * and it can run only once per binding.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can release every view reference through a
 * single unbind call.
 */
public class ActBaoMingDindanActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity stays non-null from construction until unbind. unbind uses null here to
   * detect that the bindings were already cleared.
   */
  private ActBaoMingDindanActivity target;

  /**
   * These four views are held only so that unbind can remove the click listeners set on them.
   */
  private View sexnanClickView;

  private View sexnvClickView;

  private View selectXmlClickView;

  private View cityLayoutClickView;

  @UiThread
  public ActBaoMingDindanActivity_ViewBinding(ActBaoMingDindanActivity target) {
    // Uses the window's decor view as the search root. The layout therefore has to be set on the
    // activity before this runs, or the required lookups will not find their views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActBaoMingDindanActivity_ViewBinding(final ActBaoMingDindanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The quoted text names the field
    // in that error message.
    target.head = Utils.findRequiredView(source, R.id.activitydindan_head, "field 'head'");
    target.back = Utils.findRequiredView(source, R.id.activitydindan_back, "field 'back'");
    target.yibaomingrenshu = Utils.findRequiredViewAsType(source, R.id.activitydindan_jinedanwei, "field 'yibaomingrenshu'", TextView.class);
    target.selectxiamgmutext = Utils.findRequiredViewAsType(source, R.id.baomingxinxi_selectxiangmu, "field 'selectxiamgmutext'", TextView.class);
    target.citytext = Utils.findRequiredViewAsType(source, R.id.baomingxinxi_selectcity, "field 'citytext'", TextView.class);
    target.tijiao = Utils.findRequiredViewAsType(source, R.id.activitydindan_tijiao, "field 'tijiao'", Button.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_iamge, "field 'imageView'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_title, "field 'titleText'", TextView.class);
    target.zaiyaoText = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_zaiyao, "field 'zaiyaoText'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_time, "field 'time'", TextView.class);
    target.jiagetext = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_jiage, "field 'jiagetext'", TextView.class);
    target.danwei = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_qianwei, "field 'danwei'", TextView.class);
    // One lookup serves as both the sexnan field and a click target. castView checks that the view
    // really is an ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.baomingxinxi_sexnan, "field 'sexnan' and method 'onClick'");
    target.sexnan = Utils.castView(view, R.id.baomingxinxi_sexnan, "field 'sexnan'", ImageView.class);
    sexnanClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps. Both sex buttons forward to the same
    // onClick, which must tell them apart by the passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baomingxinxi_sexnv, "field 'sexnv' and method 'onClick'");
    target.sexnv = Utils.castView(view, R.id.baomingxinxi_sexnv, "field 'sexnv'", ImageView.class);
    sexnvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The eleven text inputs of the form are bound by type only and have no click handling.
    target.baomingname = Utils.findRequiredViewAsType(source, R.id.baomingxinxi_name, "field 'baomingname'", EditText.class);
    target.baomingage = Utils.findRequiredViewAsType(source, R.id.baomingxinxi_age, "field 'baomingage'", EditText.class);
    target.baomingshenggao = Utils.findRequiredViewAsType(source, R.id.baomingxinxi_shengao, "field 'baomingshenggao'", EditText.class);
    target.baomingtizhong = Utils.findRequiredViewAsType(source, R.id.baomingxinxi_tizhong, "field 'baomingtizhong'", EditText.class);
    target.baomingidcrad = Utils.findRequiredViewAsType(source, R.id.baomingxinxi_idcard, "field 'baomingidcrad'", EditText.class);
    target.baomingphonenum = Utils.findRequiredViewAsType(source, R.id.baomingxinxi_phonenum, "field 'baomingphonenum'", EditText.class);
    target.baomingyouxiang = Utils.findRequiredViewAsType(source, R.id.baomingxinxi_youxiang, "field 'baomingyouxiang'", EditText.class);
    target.baomingbianhao = Utils.findRequiredViewAsType(source, R.id.baomingxinxi_biaohao, "field 'baomingbianhao'", EditText.class);
    target.baomingjutiaddress = Utils.findRequiredViewAsType(source, R.id.baomingxinxi_jutiaddrsstext, "field 'baomingjutiaddress'", EditText.class);
    target.baomingzhiwu = Utils.findRequiredViewAsType(source, R.id.baomingxinxi_zhiwu, "field 'baomingzhiwu'", EditText.class);
    target.baomingbingli = Utils.findRequiredViewAsType(source, R.id.baomingxinxi_bingli, "field 'baomingbingli'", EditText.class);
    // This layout is bound only as a click target, with no field on the activity, so it is stored
    // here alone.
    view = Utils.findRequiredView(source, R.id.baomingxinxi_selectxmlayout, "method 'tiaozhuan'");
    selectXmlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tiaozhuan(p0);
      }
    });
    // The city layout and the project-select layout both call tiaozhuan with the tapped view. That
    // method has to branch on the view id.
    view = Utils.findRequiredView(source, R.id.baomingxinxi_cityLayout, "method 'tiaozhuan'");
    cityLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tiaozhuan(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is cleared on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActBaoMingDindanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else, so a repeated or reentrant unbind fails at the
    // null check above instead of running twice.
    this.target = null;

    target.head = null;
    target.back = null;
    target.yibaomingrenshu = null;
    target.selectxiamgmutext = null;
    target.citytext = null;
    target.tijiao = null;
    target.imageView = null;
    target.titleText = null;
    target.zaiyaoText = null;
    target.time = null;
    target.jiagetext = null;
    target.danwei = null;
    target.sexnan = null;
    target.sexnv = null;
    target.baomingname = null;
    target.baomingage = null;
    target.baomingshenggao = null;
    target.baomingtizhong = null;
    target.baomingidcrad = null;
    target.baomingphonenum = null;
    target.baomingyouxiang = null;
    target.baomingbianhao = null;
    target.baomingjutiaddress = null;
    target.baomingzhiwu = null;
    target.baomingbingli = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the activity.
    sexnanClickView.setOnClickListener(null);
    sexnanClickView = null;
    sexnvClickView.setOnClickListener(null);
    sexnvClickView = null;
    selectXmlClickView.setOnClickListener(null);
    selectXmlClickView = null;
    cityLayoutClickView.setOnClickListener(null);
    cityLayoutClickView = null;
  }
}
