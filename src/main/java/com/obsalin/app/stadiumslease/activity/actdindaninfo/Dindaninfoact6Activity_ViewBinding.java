/*
 * Assigns all 21 view fields of Dindaninfoact6Activity from the window's view tree and sets each
 * one back to null on unbind. Every lookup is required, so if any id is missing from the inflated
 * layout, construction throws and the error message names the field. Views whose ids start with
 * dindanactivityitem_ are found in the same tree as the dindaninfoact6_ ones, so the screen's
 * layout must contain both groups.
 */
package com.obsalin.app.stadiumslease.activity.actdindaninfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalin.app.stadiumslease.R;

public class Dindaninfoact6Activity_ViewBinding implements Unbinder {
  private Dindaninfoact6Activity target;

  @UiThread
  public Dindaninfoact6Activity_ViewBinding(Dindaninfoact6Activity target) {
    // Uses the decor view, so this must run after the activity has set its content view, as
    // happens when onCreate binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dindaninfoact6Activity_ViewBinding(Dindaninfoact6Activity target, View source) {
    this.target = target;

    // The header and back button are plain Views, and the activity only resizes the header and
    // sets a click listener on the back button.
    target.head = Utils.findRequiredView(source, R.id.dindaninfoact6_head, "field 'head'");
    target.back = Utils.findRequiredView(source, R.id.dindaninfoact6_back, "field 'back'");
    // findRequiredViewAsType also checks the view's class. A view with the right id but the wrong
    // widget type fails here with a message naming the field.
    target.dindaninfoact6state = Utils.findRequiredViewAsType(source, R.id.dindaninfoact6_state, "field 'dindaninfoact6state'", TextView.class);
    // The timeout text is bound, but the activity hides it through findViewById on the same id
    // instead of through this field.
    target.dindaninfoact6tiemout = Utils.findRequiredViewAsType(source, R.id.dindaninfoact6_timeout, "field 'dindaninfoact6tiemout'", TextView.class);
    // The icon is the ImageView that Glide loads the item's ico file into.
    target.actico = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_iamge, "field 'actico'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_title, "field 'title'", TextView.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_jiage, "field 'jiage'", TextView.class);
    target.zaiyao = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_zaiyao, "field 'zaiyao'", TextView.class);
    target.activitytime = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_time, "field 'activitytime'", TextView.class);
    target.danwei = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_qianwei, "field 'danwei'", TextView.class);
    // The pay-or-review button is bound here, and the activity also looks up the same id with
    // findViewById to attach the pay listener in state "0". Both references point to one view.
    target.redbutton = Utils.findRequiredViewAsType(source, R.id.dindaninfoact6_fukuan, "field 'redbutton'", TextView.class);
    target.danweitext = Utils.findRequiredViewAsType(source, R.id.dindaninfoact6_danwei, "field 'danweitext'", TextView.class);
    target.changdiname = Utils.findRequiredViewAsType(source, R.id.dindaninfoact6_changdiname, "field 'changdiname'", TextView.class);
    target.jinweidu = Utils.findRequiredViewAsType(source, R.id.dindaninfoact6_jingweidu, "field 'jinweidu'", TextView.class);
    target.addresstext = Utils.findRequiredViewAsType(source, R.id.dindaninfoact6_dinweiaddr, "field 'addresstext'", TextView.class);
    target.canjiarenshu = Utils.findRequiredViewAsType(source, R.id.dindaninfoact6_cnjiareshu, "field 'canjiarenshu'", TextView.class);
    // The two photo ImageViews bound here and the two interior ones below are loaded by Glide in
    // initdata.
    target.changdikoutu = Utils.findRequiredViewAsType(source, R.id.dindaninfoact6_changdirukoutu, "field 'changdikoutu'", ImageView.class);
    target.changdiwaiguantu = Utils.findRequiredViewAsType(source, R.id.dindaninfoact6_changdiwaiguantu, "field 'changdiwaiguantu'", ImageView.class);
    target.changdineibu = Utils.findRequiredViewAsType(source, R.id.dindaninfoact6_changdineibu, "field 'changdineibu'", ImageView.class);
    // The second interior image is filled only when the interior photo list has two or more names.
    target.changdineibu2 = Utils.findRequiredViewAsType(source, R.id.dindaninfoact6_changdineibu2, "field 'changdineibu2'", ImageView.class);
    // The ListView that initdata gives a new Act6BaoMingAdater each time detail data arrives.
    target.mlistView = Utils.findRequiredViewAsType(source, R.id.dindaninfoact6_actlist, "field 'mlistView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dindaninfoact6Activity target = this.target;
    // A repeated unbind throws instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means the binding no longer refers to the activity, even while the
    // fields are still being cleared.
    this.target = null;

    // Every field assigned in the constructor is cleared here. A view field added to the activity
    // must be added both here and above to stay balanced.
    target.head = null;
    target.back = null;
    target.dindaninfoact6state = null;
    target.dindaninfoact6tiemout = null;
    target.actico = null;
    target.title = null;
    target.jiage = null;
    target.zaiyao = null;
    target.activitytime = null;
    target.danwei = null;
    target.redbutton = null;
    target.danweitext = null;
    target.changdiname = null;
    target.jinweidu = null;
    target.addresstext = null;
    target.canjiarenshu = null;
    target.changdikoutu = null;
    target.changdiwaiguantu = null;
    target.changdineibu = null;
    target.changdineibu2 = null;
    target.mlistView = null;
  }
}
