/*
 * Connects a Baoming6Activity to the views of its layout. The constructor looks up each required
 * view by id, stores it in the matching field of the activity, and attaches debounced click
 * listeners that forward taps to the activity's handler methods. Every view that gets a listener
 * is also kept in a private field here, so that unbind can detach it later. The binder must be
 * built after the activity's layout is in place, and unbind may run only once; after it the
 * activity's view fields are null again.
 */
package com.obsalin.app.stadiumslease.activity.actbaoming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class Baoming6Activity_ViewBinding implements Unbinder {
  private Baoming6Activity target;

  /**
   * The ten ...ClickView fields mirror the ten views given listeners below and exist only so
   * unbind can remove those listeners.
   */
  private View dinweiaddrClickView;

  private View changdirukoutuClickView;

  private View changdiwaiguantuClickView;

  private View changdineibuClickView;

  private View changdineibu2ClickView;

  private View tijiaobtnClickView;

  private View addTextClickView;

  private View addqitaClickView;

  private View todinweiClickView;

  private View toselecthuodongClickView;

  @UiThread
  public Baoming6Activity_ViewBinding(Baoming6Activity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's content can be
    // found; the content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Baoming6Activity_ViewBinding(final Baoming6Activity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws, with a message naming the quoted field, when the id is
    // absent from source, so a layout that drops one of these ids fails here at bind time rather
    // than with a null field later.
    target.head = Utils.findRequiredView(source, R.id.actbaoming6_head, "field 'head'");
    target.back = Utils.findRequiredView(source, R.id.actbaoming6_back, "field 'back'");
    target.jingweidu = Utils.findRequiredViewAsType(source, R.id.baoming6_jingweidu, "field 'jingweidu'", TextView.class);
    target.danwei = Utils.findRequiredViewAsType(source, R.id.baoming6_danwei, "field 'danwei'", EditText.class);
    // dinweiaddr and the todinwei view further down both call the same OnClick method, so a tap on
    // either one runs the same code.
    view = Utils.findRequiredView(source, R.id.baoming6_dinweiaddr, "field 'dinweiaddr' and method 'OnClick'");
    target.dinweiaddr = Utils.castView(view, R.id.baoming6_dinweiaddr, "field 'dinweiaddr'", TextView.class);
    dinweiaddrClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before its main-thread re-enable task
    // has run after the previous click, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick();
      }
    });
    target.changdiname = Utils.findRequiredViewAsType(source, R.id.baoming6_changdiname, "field 'changdiname'", EditText.class);
    target.canjiahuodong = Utils.findRequiredViewAsType(source, R.id.baoming6_cnjiareshu, "field 'canjiahuodong'", EditText.class);
    target.actlist = Utils.findRequiredViewAsType(source, R.id.baoming6_actlist, "field 'actlist'", ListView.class);
    target.qitaactlist = Utils.findRequiredViewAsType(source, R.id.baoming6_qitaactlist, "field 'qitaactlist'", ListView.class);
    // The four image views share onclick2 and pass in the tapped view, so the activity must tell
    // them apart by the view it receives; onclick2, onClick2, onclick and OnClick are four
    // separate methods because Java names are case-sensitive.
    view = Utils.findRequiredView(source, R.id.baoming6_changdirukoutu, "field 'changdirukoutu' and method 'onclick2'");
    target.changdirukoutu = Utils.castView(view, R.id.baoming6_changdirukoutu, "field 'changdirukoutu'", ImageView.class);
    changdirukoutuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoming6_changdiwaiguantu, "field 'changdiwaiguantu' and method 'onclick2'");
    target.changdiwaiguantu = Utils.castView(view, R.id.baoming6_changdiwaiguantu, "field 'changdiwaiguantu'", ImageView.class);
    changdiwaiguantuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoming6_changdineibu, "field 'changdineibu' and method 'onclick2'");
    target.changdineibu = Utils.castView(view, R.id.baoming6_changdineibu, "field 'changdineibu'", ImageView.class);
    changdineibuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoming6_changdineibu2, "field 'changdineibu2' and method 'onclick2'");
    target.changdineibu2 = Utils.castView(view, R.id.baoming6_changdineibu2, "field 'changdineibu2'", ImageView.class);
    changdineibu2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoming6_tijiaobtn, "field 'tijiaobtn' and method 'onclick'");
    target.tijiaobtn = Utils.castView(view, R.id.baoming6_tijiaobtn, "field 'tijiaobtn'", Button.class);
    tijiaobtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick();
      }
    });
    // addText and addqita have no field in the activity, so only their click views are stored;
    // both call onClick2 without the view, so that handler cannot tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.baoming6_addText, "method 'onClick2'");
    addTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick2();
      }
    });
    view = Utils.findRequiredView(source, R.id.baoming6_addqita, "method 'onClick2'");
    addqitaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick2();
      }
    });
    view = Utils.findRequiredView(source, R.id.baoming6_todinwei, "method 'OnClick'");
    todinweiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.baoming6_toselecthuodong, "method 'quaddACT'");
    toselecthuodongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.quaddACT();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing this.target lets the method still null the
    // activity's fields, while any later unbind call finds null and throws IllegalStateException.
    Baoming6Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.back = null;
    target.jingweidu = null;
    target.danwei = null;
    target.dinweiaddr = null;
    target.changdiname = null;
    target.canjiahuodong = null;
    target.actlist = null;
    target.qitaactlist = null;
    target.changdirukoutu = null;
    target.changdiwaiguantu = null;
    target.changdineibu = null;
    target.changdineibu2 = null;
    target.tijiaobtn = null;

    // Each listener is an anonymous class that holds the final target, so detaching it removes the
    // reference from the view back to the activity; a constructor that completed has set every
    // ClickView field, so none is null on the first unbind.
    dinweiaddrClickView.setOnClickListener(null);
    dinweiaddrClickView = null;
    changdirukoutuClickView.setOnClickListener(null);
    changdirukoutuClickView = null;
    changdiwaiguantuClickView.setOnClickListener(null);
    changdiwaiguantuClickView = null;
    changdineibuClickView.setOnClickListener(null);
    changdineibuClickView = null;
    changdineibu2ClickView.setOnClickListener(null);
    changdineibu2ClickView = null;
    tijiaobtnClickView.setOnClickListener(null);
    tijiaobtnClickView = null;
    addTextClickView.setOnClickListener(null);
    addTextClickView = null;
    addqitaClickView.setOnClickListener(null);
    addqitaClickView = null;
    todinweiClickView.setOnClickListener(null);
    todinweiClickView = null;
    toselecthuodongClickView.setOnClickListener(null);
    toselecthuodongClickView = null;
  }
}
