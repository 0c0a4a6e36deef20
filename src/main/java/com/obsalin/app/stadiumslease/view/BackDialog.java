/*
 * Wraps one dialog bound to an activity that outside taps can't close; init must run first, since
 * showDialog and dismissDialog do nothing while the dialog is null.
 */
package com.obsalin.app.stadiumslease.view;

import android.app.Activity;
import android.app.Dialog;

import com.obsalin.app.stadiumslease.R;

/**
 * 加载中对话框
 */
public class BackDialog {

    private Activity activity;
    private Dialog dialog;

    public BackDialog init(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.BackDialog_Theme);
        dialog.setContentView(R.layout.dialog_back);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public void showDialog() {
        // Skips when already showing or when the activity is finishing, since a dialog window
        // can't be added to a finishing activity.
        if (dialog != null && !dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
