/*
 * Binds LiveDataActivity's view fields to views in its layout through ButterKnife, and clears them
 * again. The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root view. Each id is looked up and the result is assigned straight into the
 * activity's package-visible fields, so the field names and types here must match what
 * LiveDataActivity declares. unbind() reverses this by nulling every field and the stored target,
 * which also makes a second unbind() throw.
 */
package com.obsalin.app.stadiumslease.activity.livedata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.obsalin.app.stadiumslease.R;

public class LiveDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind() sets it to null, and that null is what marks the
   * binding as already cleared.
   */
  private LiveDataActivity target;

  @UiThread
  public LiveDataActivity_ViewBinding(LiveDataActivity target) {
    // The decor view is the root of the whole window, so any view from the activity's content is
    // found. This only works once the content view is set, because otherwise the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDataActivity_ViewBinding(LiveDataActivity target, View source) {
    this.target = target;

    // head and back are bound as plain View, so no cast is checked for them. The other fields use
    // findRequiredViewAsType, which casts to the given class and fails with the quoted field
    // description if the id is missing or the view has another type.
    target.head = Utils.findRequiredView(source, R.id.livedata_head, "field 'head'");
    target.back = Utils.findRequiredView(source, R.id.livedata_back, "field 'back'");
    // The five todayrenshu fields are separate TextViews, and each is bound to its own id.
    target.todayrenshuge = Utils.findRequiredViewAsType(source, R.id.todayrenshuview_ge, "field 'todayrenshuge'", TextView.class);
    target.todayrenshushi = Utils.findRequiredViewAsType(source, R.id.todayrenshuview_shi, "field 'todayrenshushi'", TextView.class);
    target.todayrenshubai = Utils.findRequiredViewAsType(source, R.id.todayrenshuview_bai, "field 'todayrenshubai'", TextView.class);
    target.todayrenshuqian = Utils.findRequiredViewAsType(source, R.id.todayrenshuview_qian, "field 'todayrenshuqian'", TextView.class);
    target.todayrenshuwan = Utils.findRequiredViewAsType(source, R.id.todayrenshuview_wan, "field 'todayrenshuwan'", TextView.class);
    // Chart fields use MPAndroidChart types: one BarChart and two LineCharts, each bound to its
    // own id.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.livedata_barchart, "field 'barChart'", BarChart.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.livedata_linechart, "field 'lineChart'", LineChart.class);
    target.monthlineChart = Utils.findRequiredViewAsType(source, R.id.livedata_monthlinechart, "field 'monthlineChart'", LineChart.class);
    target.todaytitle = Utils.findRequiredViewAsType(source, R.id.livedata_todaytitle, "field 'todaytitle'", TextView.class);
    target.riqi = Utils.findRequiredViewAsType(source, R.id.todayrenshuview_riqi, "field 'riqi'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.todayrenshuview_time, "field 'time'", TextView.class);
    target.kaifangshijian = Utils.findRequiredViewAsType(source, R.id.livedata_kaifangshijian, "field 'kaifangshijian'", TextView.class);
    target.kaifangbiaozhun = Utils.findRequiredViewAsType(source, R.id.livedata_kaifangbiaozhun, "field 'kaifangbiaozhun'", TextView.class);
    // Id names do not always match field names here (gonyi against gongyi, changguanbaohan against
    // changguanbaoming). This line is what links them, so renaming either side means updating it.
    target.gongyisaishicishu = Utils.findRequiredViewAsType(source, R.id.livedatafuwuview_gonyisaishicishu, "field 'gongyisaishicishu'", TextView.class);
    target.jvbantiyujiangzuocishu = Utils.findRequiredViewAsType(source, R.id.livedatafuwuview_jvbantiyujiangzuocishu, "field 'jvbantiyujiangzuocishu'", TextView.class);
    target.guomingtizhiceshirenshu = Utils.findRequiredViewAsType(source, R.id.livedatafuwuview_guomingtizhiceshirenshu, "field 'guomingtizhiceshirenshu'", TextView.class);
    target.tiyujinengpeixunrenci = Utils.findRequiredViewAsType(source, R.id.livedatafuwuview_tiyujinengpeixunrenci, "field 'tiyujinengpeixunrenci'", TextView.class);
    target.gongyihuodongbaomingrenci = Utils.findRequiredViewAsType(source, R.id.livedatafuwuview_gongyihuodongbaomingrenci, "field 'gongyihuodongbaomingrenci'", TextView.class);
    target.changguanbaomingmaxrenshu = Utils.findRequiredViewAsType(source, R.id.livedatafuwuview_changguanbaohanmaxrenshu, "field 'changguanbaomingmaxrenshu'", TextView.class);
    target.fuwutitle = Utils.findRequiredViewAsType(source, R.id.livedata_fuwutitle, "field 'fuwutitle'", TextView.class);
    target.pingjunrenshu = Utils.findRequiredViewAsType(source, R.id.livedata_pingjunrenshu, "field 'pingjunrenshu'", TextView.class);
    target.yearleijirenshu = Utils.findRequiredViewAsType(source, R.id.livedata_yearrenshu, "field 'yearleijirenshu'", TextView.class);
    // The id has a mixed-case suffix (monthdayMax), and generated R field names are
    // case-sensitive.
    target.monthdaymax = Utils.findRequiredViewAsType(source, R.id.livedata_monthdayMax, "field 'monthdaymax'", TextView.class);
    target.historydayMax = Utils.findRequiredViewAsType(source, R.id.livedata_historydayMax, "field 'historydayMax'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDataActivity target = this.target;
    // Guards against double unbinding. target is cleared just below, so any later call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips even if nulling a field were interrupted.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree. Code in the activity
    // must not use these fields after unbind().
    target.head = null;
    target.back = null;
    target.todayrenshuge = null;
    target.todayrenshushi = null;
    target.todayrenshubai = null;
    target.todayrenshuqian = null;
    target.todayrenshuwan = null;
    target.barChart = null;
    target.lineChart = null;
    target.monthlineChart = null;
    target.todaytitle = null;
    target.riqi = null;
    target.time = null;
    target.kaifangshijian = null;
    target.kaifangbiaozhun = null;
    target.gongyisaishicishu = null;
    target.jvbantiyujiangzuocishu = null;
    target.guomingtizhiceshirenshu = null;
    target.tiyujinengpeixunrenci = null;
    target.gongyihuodongbaomingrenci = null;
    target.changguanbaomingmaxrenshu = null;
    target.fuwutitle = null;
    target.pingjunrenshu = null;
    target.yearleijirenshu = null;
    target.monthdaymax = null;
    target.historydayMax = null;
  }
}
