/*
 * Connects Baoming5Activity's bound fields and click methods to the views with the ids the
 * activity declares, and reverses this in unbind. Each required view is looked up under the given
 * root and cast to its field's type; the description string names the field or method if the
 * lookup fails. Clickable views get a DebouncingOnClickListener that calls either onClick, passing
 * the view so the activity can switch on its id, or onGroup. Those views are also kept in fields,
 * because unbind must detach their listeners after it clears the activity's references.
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

public class Baoming5Activity_ViewBinding implements Unbinder {
    private Baoming5Activity target;
    /**
     * Held only for unbind; zubeiicoView and backView have no activity field, so these are the
     * only references to them.
     */
    private View addView;
    private View zubietextView;
    private View tijiaoView;
    private View zubeiicoView;
    private View backView;

    @UiThread
    public Baoming5Activity_ViewBinding(Baoming5Activity target) {
        // Uses the decor view as the root, so the activity's content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Baoming5Activity_ViewBinding(final Baoming5Activity target, View source) {
        this.target = target;

        target.head = Utils.findRequiredView(source, R.id.actbaoming5_head, "field 'head'");
        View view;
        // addbtn is both a field and a click source, so the description names both and the view is
        // cast separately for the field.
        view = Utils.findRequiredView(source, R.id.actbaoming5_add, "field 'addbtn' and method 'onClick'");
        target.addbtn = Utils.castView(view, R.id.actbaoming5_add, "field 'addbtn'", Button.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on so that onClick can tell add, submit and back apart
                // by id.
                target.onClick(p0);
            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.actbaoming5_listview, "field 'listView'", ListView.class);
        target.yibaomingrenshu = Utils.findRequiredViewAsType(source, R.id.actbaoming5_jinedanwei, "field 'yibaomingrenshu'", TextView.class);
        target.renshu = Utils.findRequiredViewAsType(source, R.id.actbaoming5_renshu, "field 'renshu'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_iamge, "field 'imageView'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_title, "field 'titleText'", TextView.class);
        target.zaiyaoText = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_zaiyao, "field 'zaiyaoText'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_time, "field 'time'", TextView.class);
        target.jiagetext = Utils.findRequiredViewAsType(source, R.id.dindanactivityitem_jiage, "field 'jiagetext'", TextView.class);
        target.zonge = Utils.findRequiredViewAsType(source, R.id.actbaoming5_zonghe, "field 'zonge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.actbaoming5_tijiao, "field 'tijiaobtn' and method 'onClick'");
        target.tijiaobtn = Utils.castView(view, R.id.actbaoming5_tijiao, "field 'tijiaobtn'", Button.class);
        tijiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editphone = Utils.findRequiredViewAsType(source, R.id.actbaoming5_lianxiname, "field 'editphone'", EditText.class);
        target.lindui = Utils.findRequiredViewAsType(source, R.id.actbaoming5_lindui, "field 'lindui'", EditText.class);
        target.duiwuname = Utils.findRequiredViewAsType(source, R.id.actbaoming5_duiwuname, "field 'duiwuname'", EditText.class);
        // The group label and its icon both open the picker through onGroup, which takes no view
        // argument.
        view = Utils.findRequiredView(source, R.id.actbaoming5_zubeitext, "field 'zubietext' and method 'onGroup'");
        target.zubietext = Utils.castView(view, R.id.actbaoming5_zubeitext, "field 'zubietext'", TextView.class);
        zubietextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGroup();
            }
        });
        // The icon is bound only for its click, so it gets no activity field.
        view = Utils.findRequiredView(source, R.id.actbaoming5_zubeiico, "method 'onGroup'");
        zubeiicoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGroup();
            }
        });
        view = Utils.findRequiredView(source, R.id.actbaoming5_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Baoming5Activity target = this.target;
        // Throws on a second unbind, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these lines the activity's bound fields are null, so it must not touch them again.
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
        target.zubietext = null;

        // Removing the listeners drops the views' hold on the anonymous classes, and through them
        // on target.
        addView.setOnClickListener(null);
        addView = null;
        zubietextView.setOnClickListener(null);
        zubietextView = null;
        tijiaoView.setOnClickListener(null);
        tijiaoView = null;
        zubeiicoView.setOnClickListener(null);
        zubeiicoView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
