/*
 * Copies HomeFragment's header, pagers, text rows, tab views and refresh layout from the inflated
 * layout into its fields, and routes taps on 22 views to seven fragment handlers. The constructor
 * looks up each required view and casts it where a class is named. It then attaches debounced
 * listeners that call back into the captured target. Each view that gets a listener is also kept
 * in a field of this class. This lets unbind null the fragment's fields and then detach every
 * listener.
 */
package com.obsalin.app.stadiumslease.mainFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.view.MYHorizontalScrollView;
import com.obsalin.app.stadiumslease.view.MYScrollView;
import com.obsalin.app.stadiumslease.view.TabTableView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; null after unbind, which is what the repeated-unbind check tests.
   */
  private HomeFragment target;

  /**
   * Each *View field holds a view that received a click listener, so unbind can still reach it
   * after the fragment's own fields are nulled; several of these views have no fragment field at
   * all.
   */
  private View messageicoView;

  private View imgcggif1View;

  private View imgcggif2View;

  private View gonggao1View;

  private View gonggao2View;

  private View kaifangshujuView;

  private View changdiyuyueView;

  private View saishibaomingView;

  private View propertyrightView;

  private View bolanhuiView;

  private View chakanactView;

  private View chakancgView;

  private View chakanliveView;

  private View chakanliveshishiView;

  private View chakanlivesaishiView;

  private View dinweiView;

  private View basketballView;

  private View badmintonView;

  private View pingpongballView;

  private View footballView;

  private View reservationstadiumsView;

  private View serchboxView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a fragment field and a listener, or only a
    // listener.
    View view;
    // These three use findRequiredView without a class, so no type check happens; a missing id
    // still throws IllegalStateException naming the quoted field.
    target.hometitleview = Utils.findRequiredView(source, R.id.home_titleview, "field 'hometitleview'");
    target.redBack = Utils.findRequiredView(source, R.id.hometitle_redback, "field 'redBack'");
    target.hometitlecontent = Utils.findRequiredView(source, R.id.hometitle_content, "field 'hometitlecontent'");
    // findRequiredViewAsType fails when the id is missing and also when the found view is not of
    // the given class; for example, a TextView under home_actviewpage throws instead of being
    // stored as a ViewPager.
    target.homeactvieepage = Utils.findRequiredViewAsType(source, R.id.home_actviewpage, "field 'homeactvieepage'", ViewPager.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.home_viewpagelayout, "field 'relativeLayout'", RelativeLayout.class);
    target.homecgviewpage = Utils.findRequiredViewAsType(source, R.id.home_cgviewpage, "field 'homecgviewpage'", ViewPager.class);
    target.cgrealtivelayout = Utils.findRequiredViewAsType(source, R.id.home_cgviewpagelayout, "field 'cgrealtivelayout'", RelativeLayout.class);
    target.activitytuijian = Utils.findRequiredViewAsType(source, R.id.home_activitytuijian, "field 'activitytuijian'", ImageView.class);
    target.renshu = Utils.findRequiredViewAsType(source, R.id.home_actrenshu, "field 'renshu'", TextView.class);
    target.acttitle = Utils.findRequiredViewAsType(source, R.id.home_acttitle, "field 'acttitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.home_scrollview, "field 'scrollView'", MYScrollView.class);
    // The description names both the field and the handler, so a missing view reports both
    // bindings. The view is found first and cast separately, so the same object is the field value
    // and the listener host.
    view = Utils.findRequiredView(source, R.id.hometitle_messageico, "field 'messageico' and method 'onClickView3'");
    target.messageico = Utils.castView(view, R.id.hometitle_messageico, "field 'messageico'", ImageView.class);
    // Kept here because unbind nulls target.messageico before it detaches listeners.
    messageicoView = view;
    // DebouncingOnClickListener ignores taps that arrive before it re-enables clicking with a
    // posted runnable, so a quick double tap reaches onClickView3 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, passed straight through to the handler.
        target.onClickView3(p0);
      }
    });
    target.homeViewpage = Utils.findRequiredViewAsType(source, R.id.home_homeViewpage, "field 'homeViewpage'", ViewPager.class);
    target.imggiglayout = Utils.findRequiredView(source, R.id.home_imggiflayout, "field 'imggiglayout'");
    // Both gif images call cgGifonClick with the tapped view as argument, so that handler must
    // tell them apart by id or by identity.
    view = Utils.findRequiredView(source, R.id.home_imgcggif1, "field 'imgcggif1' and method 'cgGifonClick'");
    target.imgcggif1 = Utils.castView(view, R.id.home_imgcggif1, "field 'imgcggif1'", ImageView.class);
    imgcggif1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cgGifonClick(p0);
      }
    });
    // Same handler as imgcggif1; the separate imgcggif2View field lets unbind detach this listener
    // too.
    view = Utils.findRequiredView(source, R.id.home_imgcggif2, "field 'imgcggif2' and method 'cgGifonClick'");
    target.imgcggif2 = Utils.castView(view, R.id.home_imgcggif2, "field 'imgcggif2'", ImageView.class);
    imgcggif2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cgGifonClick(p0);
      }
    });
    target.gonggao = Utils.findRequiredViewAsType(source, R.id.homeyuyue_gonggao, "field 'gonggao'", TextView.class);
    // gonggao1 and gonggao2 are stored as plain View with no cast, and both call onclickgonggao
    // with the tapped view.
    view = Utils.findRequiredView(source, R.id.homeyuyue_gaogaocontent1, "field 'gonggao1' and method 'onclickgonggao'");
    target.gonggao1 = view;
    gonggao1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickgonggao(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeyuyue_gaogaocontent2, "field 'gonggao2' and method 'onclickgonggao'");
    target.gonggao2 = view;
    gonggao2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickgonggao(p0);
      }
    });
    // The top and content rows each pair a MYHorizontalScrollView with a TabTableView; they are
    // bound independently and no link between them is made here.
    target.zixunscollviewtop = Utils.findRequiredViewAsType(source, R.id.home_zixunscollviewtop, "field 'zixunscollviewtop'", MYHorizontalScrollView.class);
    target.tabTableViewtop = Utils.findRequiredViewAsType(source, R.id.home_zixuntaptop, "field 'tabTableViewtop'", TabTableView.class);
    target.zixunscollviewcontent = Utils.findRequiredViewAsType(source, R.id.home_zixunscollviewcontent, "field 'zixunscollviewcontent'", MYHorizontalScrollView.class);
    target.tabTableViewcontent = Utils.findRequiredViewAsType(source, R.id.home_zixuntapcontent, "field 'tabTableViewcontent'", TabTableView.class);
    target.ourzixunList = Utils.findRequiredViewAsType(source, R.id.home_ourzixunlist, "field 'ourzixunList'", RecyclerView.class);
    target.ourzixunliner = Utils.findRequiredViewAsType(source, R.id.home_ourzixunliner, "field 'ourzixunliner'", LinearLayout.class);
    // The refresh layout, recycler and labels below are field-only bindings with no listener, so
    // unbind only nulls them.
    target.homefragment_smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.homefragment_smartrefreshlayout, "field 'homefragment_smartrefreshlayout'", SmartRefreshLayout.class);
    target.gaogaolable1 = Utils.findRequiredViewAsType(source, R.id.homeyuyue_gaogaolable1, "field 'gaogaolable1'", TextView.class);
    target.gaogaoText1 = Utils.findRequiredViewAsType(source, R.id.homeyuyue_gaogaotext1, "field 'gaogaoText1'", TextView.class);
    target.gaogaolable2 = Utils.findRequiredViewAsType(source, R.id.homeyuyue_gaogaolable2, "field 'gaogaolable2'", TextView.class);
    target.gaogaoText2 = Utils.findRequiredViewAsType(source, R.id.homeyuyue_gaogaotext2, "field 'gaogaoText2'", TextView.class);
    // From here on, views get only a listener and no fragment field, so this binding's field is
    // the only reference used to detach it. These five views all call yudingview.
    view = Utils.findRequiredView(source, R.id.home_kaifangshuju, "method 'yudingview'");
    kaifangshujuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yudingview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_changdiyuyue, "method 'yudingview'");
    changdiyuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yudingview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_saishibaoming, "method 'yudingview'");
    saishibaomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yudingview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_propertyright, "method 'yudingview'");
    propertyrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yudingview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_bolanhui, "method 'yudingview'");
    bolanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yudingview(p0);
      }
    });
    // OnClickView with a capital O is a different method from the onClickView bound further down;
    // these five views all go to OnClickView.
    view = Utils.findRequiredView(source, R.id.home_chakanact, "method 'OnClickView'");
    chakanactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_chakancg, "method 'OnClickView'");
    chakancgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_chakanlive, "method 'OnClickView'");
    chakanliveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_chakanliveshishi, "method 'OnClickView'");
    chakanliveshishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_chakanlivesaishi, "method 'OnClickView'");
    chakanlivesaishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // This view shares onClickView3 with messageico bound earlier, so that handler receives either
    // view.
    view = Utils.findRequiredView(source, R.id.hometitle_dinwei, "method 'onClickView3'");
    dinweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView3(p0);
      }
    });
    // Five more views call lowercase onClickView; renaming any handler on the fragment must be
    // matched by these calls.
    view = Utils.findRequiredView(source, R.id.home_basketball, "method 'onClickView'");
    basketballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_badminton, "method 'onClickView'");
    badmintonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_pingpongball, "method 'onClickView'");
    pingpongballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_football, "method 'onClickView'");
    footballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_reservationstadiums, "method 'onClickView'");
    reservationstadiumsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // onClickLayout takes no argument, so the tapped view p0 is dropped here.
    view = Utils.findRequiredView(source, R.id.hometitle_serchbox, "method 'onClickLayout'");
    serchboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLayout();
      }
    });
  }

  /**
   * Releases all bindings once; a second call throws IllegalStateException because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be nulled first, so a repeated call fails at once while this
    // call still reaches the fragment's fields.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds no references to views in this layout; only fields assigned
    // in the constructor are cleared.
    target.hometitleview = null;
    target.redBack = null;
    target.hometitlecontent = null;
    target.homeactvieepage = null;
    target.relativeLayout = null;
    target.homecgviewpage = null;
    target.cgrealtivelayout = null;
    target.activitytuijian = null;
    target.renshu = null;
    target.acttitle = null;
    target.scrollView = null;
    target.messageico = null;
    target.homeViewpage = null;
    target.imggiglayout = null;
    target.imgcggif1 = null;
    target.imgcggif2 = null;
    target.gonggao = null;
    target.gonggao1 = null;
    target.gonggao2 = null;
    target.zixunscollviewtop = null;
    target.tabTableViewtop = null;
    target.zixunscollviewcontent = null;
    target.tabTableViewcontent = null;
    target.ourzixunList = null;
    target.ourzixunliner = null;
    target.homefragment_smartrefreshlayout = null;
    target.gaogaolable1 = null;
    target.gaogaoText1 = null;
    target.gaogaolable2 = null;
    target.gaogaoText2 = null;

    // Removing each listener breaks the view-to-listener-to-fragment chain. No null checks are
    // needed because each lookup in the constructor throws instead of returning null, so every
    // *View field is set.
    messageicoView.setOnClickListener(null);
    messageicoView = null;
    imgcggif1View.setOnClickListener(null);
    imgcggif1View = null;
    imgcggif2View.setOnClickListener(null);
    imgcggif2View = null;
    gonggao1View.setOnClickListener(null);
    gonggao1View = null;
    gonggao2View.setOnClickListener(null);
    gonggao2View = null;
    kaifangshujuView.setOnClickListener(null);
    kaifangshujuView = null;
    changdiyuyueView.setOnClickListener(null);
    changdiyuyueView = null;
    saishibaomingView.setOnClickListener(null);
    saishibaomingView = null;
    propertyrightView.setOnClickListener(null);
    propertyrightView = null;
    bolanhuiView.setOnClickListener(null);
    bolanhuiView = null;
    chakanactView.setOnClickListener(null);
    chakanactView = null;
    chakancgView.setOnClickListener(null);
    chakancgView = null;
    chakanliveView.setOnClickListener(null);
    chakanliveView = null;
    chakanliveshishiView.setOnClickListener(null);
    chakanliveshishiView = null;
    chakanlivesaishiView.setOnClickListener(null);
    chakanlivesaishiView = null;
    dinweiView.setOnClickListener(null);
    dinweiView = null;
    basketballView.setOnClickListener(null);
    basketballView = null;
    badmintonView.setOnClickListener(null);
    badmintonView = null;
    pingpongballView.setOnClickListener(null);
    pingpongballView = null;
    footballView.setOnClickListener(null);
    footballView = null;
    reservationstadiumsView.setOnClickListener(null);
    reservationstadiumsView = null;
    serchboxView.setOnClickListener(null);
    serchboxView = null;
  }
}
