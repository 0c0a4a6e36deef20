/*
 * Shows two kinds of edit dialog for an ActBao6info entry and hands the edited entry back through
 * AertBaoHandle.callback. actupdata edits only the count of a named activity. qitaadd and
 * qitaupdata both go through qitaact, which edits both name and count; qitaadd starts from a blank
 * entry, and qitaupdata labels its left button as a remove action. The entry being edited sits in
 * a shared field that the click listeners read when clicked. The callback fires only on a valid
 * confirm or on remove, never on a plain cancel.
 */
package com.obsalin.app.stadiumslease.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.obsalin.app.net.act.ActBao6info;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.R;

public class Aertbaoming6Utils {

    /**
     * Each dialog call overwrites this field, and the listeners read it at click time, so it holds
     * the entry passed by the most recent call.
     */
    ActBao6info mactBao6info;

    public void actupdata(Activity activity, ActBao6info actBao6info, AertBaoHandle aertBaoHandle) {
        Dialog dialog = new Dialog(activity);
        mactBao6info = actBao6info;
        // Looks up the platform title divider by resource name; only some themes have it, so the
        // null check lets the dialog work either way.
        View view = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        if (view != null) {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        dialog.setContentView(R.layout.alertactbaoming6xiugai);
        // Clears the default dialog window background behind the inflated layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        EditText editText = dialog.getWindow().findViewById(R.id.alertactbaoming6_edit);
        editText.setHint("请输入举办" + actBao6info.getActname() + "活动次数");
        editText.setText(actBao6info.getNum());
        dialog.getWindow().findViewById(R.id.alertactbaoming6_cancal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().findViewById(R.id.alertactbaoming6_true).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input only shows a toast and leaves the dialog open.
                if (editText.getText().toString().trim().equals("")) {
                    ToastUtil.toastText("请输入举办活动次数");
                } else {
                    // Parsing and re-formatting normalizes the count before it is stored, e.g. "
                    // 007 " is stored as "7".
                    mactBao6info.setNum(String.valueOf(Integer.parseInt(editText.getText().toString().trim())));
                    aertBaoHandle.callback(mactBao6info);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    public void qitaupdata(Activity activity, ActBao6info actBao6info, AertBaoHandle aertBaoHandle) {
        qitaact("移除活动", "确定修改", activity, actBao6info, aertBaoHandle);
    }

    public void qitaadd(Activity activity, AertBaoHandle aertBaoHandle) {
        // The count starts empty so the count field opens blank, and the left button reads 取消.
        ActBao6info actBao6info = new ActBao6info("");
        actBao6info.setNum("");
        qitaact("取消", "确定", activity, actBao6info, aertBaoHandle);
    }

    public void qitaact(String cancal, String sure, Activity activity, ActBao6info actBao6info, AertBaoHandle aertBaoHandle) {
        Dialog dialog = new Dialog(activity);
        mactBao6info = actBao6info;
        View view = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        if (view != null) {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        dialog.setContentView(R.layout.alertactbaoming6qitaxiugai);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        EditText editname = dialog.getWindow().findViewById(R.id.alertqitaactbaoming6_editname);
        editname.setText(actBao6info.getActname());
        EditText editText = dialog.getWindow().findViewById(R.id.alertqitaactbaoming6_editnum);
        editText.setText(actBao6info.getNum());

        Button cancalbtn = dialog.getWindow().findViewById(R.id.alertqitaactbaoming6_cancal);
        cancalbtn.setText(cancal);
        cancalbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // a four-character label is the "remove activity" action
                if (cancalbtn.getText().toString().trim().length() == 4) {
                    // A null name tells the callback to remove the entry; qitaupdata's label 移除活动
                    // has four characters, while qitaadd's 取消 has two, so adding never reaches
                    // this branch.
                    mactBao6info.setActname(null);
                    aertBaoHandle.callback(mactBao6info);
                }
                dialog.dismiss();
            }
        });
        Button surebtn = dialog.getWindow().findViewById(R.id.alertqitaactbaoming6_true);
        surebtn.setText(sure);
        surebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and count must both be non-blank; otherwise a toast is shown and the dialog
                // stays open.
                if (editname.getText().toString().trim().equals("") || editText.getText().toString().trim().equals("")) {
                    ToastUtil.toastText("请输入举办活动的名称和次数");
                } else {
                    mactBao6info.setNum(String.valueOf(Integer.parseInt(editText.getText().toString().trim())));
                    mactBao6info.setActname(editname.getText().toString().trim());
                    aertBaoHandle.callback(mactBao6info);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Receives the same object that was passed in, changed in place.
     */
    public interface AertBaoHandle {
        void callback(ActBao6info actBao6info);
    }
}
