/*
 * Wires Baoming4Activity's annotated fields to the views in its layout and routes clicks on the
 * back, add and submit views to its onClick. Construction looks each view up once under the given
 * root, which defaults to the window's decor view. unbind later clears those fields and detaches
 * the listeners, and it can run only once per binding.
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

public class Baoming4Activity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind nulls it, which is how a second unbind is detected.
     */
    private Baoming4Activity target;

    /**
     * Back, add and submit views, kept only so that unbind can detach their click listeners.
     */
    private View view2131689741;
    private View view2131689744;
    private View view2131689750;

    @UiThread
    public Baoming4Activity_ViewBinding(Baoming4Activity target) {
        // Uses the decor view as the root, so the layout must already be set or the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Baoming4Activity_ViewBinding(final Baoming4Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description when the id is absent, so a layout
        // missing one of these views fails at bind time rather than on first use.
        target.head = Utils.findRequiredView(source, R.id.actbaoming4_head, "field 'head'");
        view = Utils.findRequiredView(source, R.id.actbaoming4_add, "field 'addbtn' and method 'onClick'");
        target.addbtn = Utils.castView(view, R.id.actbaoming4_add, "field 'addbtn'", Button.class);
        view2131689744 = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, which limits double taps on add and submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Typed lookups cast to the field's class and fail here if the view has another type.
        target.listView = Utils.findRequiredViewAsType(source, R.id.actbaoming4_listview, "field 'listView'", ListView.class);
        target.yibaomingrenshu = Utils.findRequiredViewAsType(source, R.id.actbaoming4_jinedanwei, "field 'yibaomingrenshu'", TextView.class);
        target.renshu = Utils.findRequiredViewAsType(source, R.id.actbaoming4_renshu, "field 'renshu'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_iamge, "field 'imageView'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_title, "field 'titleText'", TextView.class);
        target.zaiyaoText = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_zaiyao, "field 'zaiyaoText'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_time, "field 'time'", TextView.class);
        target.jiagetext = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_jiage, "field 'jiagetext'", TextView.class);
        target.zonge = Utils.findRequiredViewAsType(source, R.id.actbaoming4_zonghe, "field 'zonge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.actbaoming4_tijiao, "field 'tijiaobtn' and method 'onClick'");
        target.tijiaobtn = Utils.castView(view, R.id.actbaoming4_tijiao, "field 'tijiaobtn'", Button.class);
        view2131689750 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.editphone = Utils.findRequiredViewAsType(source, R.id.actbaoming4_lianxiname, "field 'editphone'", EditText.class);
        target.lindui = Utils.findRequiredViewAsType(source, R.id.actbaoming4_lindui, "field 'lindui'", EditText.class);
        target.duiwuname = Utils.findRequiredViewAsType(source, R.id.actbaoming4_duiwuname, "field 'duiwuname'", EditText.class);
        // The back view is only a click target, so no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.actbaoming4_back, "method 'onClick'");
        view2131689741 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Baoming4Activity target = this.target;
        // A second unbind fails at once instead of clearing an already released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head = null;
        target.addbtn = null;
        target.listView = null;
        target.yibaomingrenshu = null;
        target.renshu = null;
        target.imageView = null;
        target.titleText = null;
        target.zaiyaoText = null;
        target.time = null;
        target.jiagetext = null;
        target.zonge = null;
        target.tijiaobtn = null;
        target.editphone = null;
        target.lindui = null;
        target.duiwuname = null;

        // Removing the listeners stops these views from keeping the activity reachable through the
        // anonymous listener classes.
        view2131689741.setOnClickListener(null);
        view2131689741 = null;
        view2131689744.setOnClickListener(null);
        view2131689744 = null;
        view2131689750.setOnClickListener(null);
        view2131689750 = null;
    }
}
