/*
 * Connects the registrant form's views to fields of an Addbaoming3infoActivity and sends their
 * clicks to its handlers. The constructor looks up each view under the given root and stores it in
 * the target. For each clickable view it also keeps a private reference and installs a debounced
 * listener. unbind later nulls the target's fields and detaches those listeners. Every lookup is
 * required, so the layout must already be inflated, and unbind may run only once.
 */
package com.obsalin.app.stadiumslease.activity.actbaoming;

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

public class Addbaoming3infoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, so a non-null value means the bindings are live. The six View
     * fields below exist only so unbind can remove their listeners, since the target keeps no
     * field for the back view.
     */
    private Addbaoming3infoActivity target;
    private View sexnvView;
    private View sexnanView;
    private View yearmonthView;
    private View photoView;
    private View surebtnView;
    private View backView;

    @UiThread
    public Addbaoming3infoActivity_ViewBinding(Addbaoming3infoActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Addbaoming3infoActivity_ViewBinding(final Addbaoming3infoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the root, quoting the description in the
        // message. A layout missing any of these views therefore fails here, not later with a null
        // field.
        target.head = Utils.findRequiredView(source, R.id.addbaoming3info_head, "field 'head'");
        View view;
        view = Utils.findRequiredView(source, R.id.addbaoming3info_sexnv, "field 'sexnv' and method 'onClick'");
        target.sexnv = Utils.castView(view, R.id.addbaoming3info_sexnv, "field 'sexnv'", ImageView.class);
        sexnvView = view;
        // The debouncing wrapper drops a repeat click that arrives before the previous one has
        // been handled, so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both sex images share onClick, so that handler must tell them apart by the
                // passed view's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addbaoming3info_sexnan, "field 'sexnan' and method 'onClick'");
        target.sexnan = Utils.castView(view, R.id.addbaoming3info_sexnan, "field 'sexnan'", ImageView.class);
        sexnanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.baomingname = Utils.findRequiredViewAsType(source, R.id.addbaoming3info_name, "field 'baomingname'", EditText.class);
        target.baomingage = Utils.findRequiredViewAsType(source, R.id.addbaoming3info_age, "field 'baomingage'", EditText.class);
        target.baomingidcard = Utils.findRequiredViewAsType(source, R.id.addbaoming3info_idcard, "field 'baomingidcard'", EditText.class);
        // The date text, the confirm button and the back view all go to onClickbtn, which likewise
        // has to branch on the view's id.
        view = Utils.findRequiredView(source, R.id.addbaoming3info_yearmoonth, "field 'yearmonth' and method 'onClickbtn'");
        target.yearmonth = Utils.castView(view, R.id.addbaoming3info_yearmoonth, "field 'yearmonth'", TextView.class);
        yearmonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickbtn(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addbaoming3info_photo, "field 'phoneimg' and method 'PhotoClick'");
        target.phoneimg = Utils.castView(view, R.id.addbaoming3info_photo, "field 'phoneimg'", ImageView.class);
        photoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // PhotoClick takes no argument, so the clicked view is not passed on.
                target.PhotoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.addbaoming3info_queding, "field 'surebtn' and method 'onClickbtn'");
        target.surebtn = Utils.castView(view, R.id.addbaoming3info_queding, "field 'surebtn'", Button.class);
        surebtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickbtn(p0);
            }
        });
        // The back view gets a listener but no field on the target.
        view = Utils.findRequiredView(source, R.id.addbaoming3info_back, "method 'onClickbtn'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickbtn(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Addbaoming3infoActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.head = null;
        target.sexnv = null;
        target.sexnan = null;
        target.baomingname = null;
        target.baomingage = null;
        target.baomingidcard = null;
        target.yearmonth = null;
        target.phoneimg = null;
        target.surebtn = null;

        // Listeners are detached as well as fields nulled, so these views stop referencing the
        // anonymous listeners that hold the activity.
        sexnvView.setOnClickListener(null);
        sexnvView = null;
        sexnanView.setOnClickListener(null);
        sexnanView = null;
        yearmonthView.setOnClickListener(null);
        yearmonthView = null;
        photoView.setOnClickListener(null);
        photoView = null;
        surebtnView.setOnClickListener(null);
        surebtnView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
