/*
 * Shows a dialog with a multi-line text field; on send, trimmed non-empty text goes to the
 * callback and empty text shows a toast instead. Cancel does nothing.
 */
package com.obsalin.app.stadiumslease.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.utils.Utils;

/**
 * 输入框弹窗（评论、回复）
 */
public class EditAlert {

    public interface EditCallBack {
        void onEditSucces(String text);
    }

    public static void showEditAlert(Activity activity, String title, String hint, final EditCallBack editCallBack) {
        final EditText editText = new EditText(activity);
        editText.setHint(hint);
        // At least three lines tall, so longer text stays visible.
        editText.setMinLines(3);
        // 16dp converted to pixels for this screen density.
        int padding = Utils.dip2px(activity, 16);
        editText.setPadding(padding, padding, padding, padding);
        new AlertDialog.Builder(activity).setTitle(title).setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed first, so whitespace-only input counts as empty and the callback
                        // never receives an empty string.
                        String text = editText.getText().toString().trim();
                        if (text.equals("")) {
                            ToastUtil.toastText("内容不能为空！");
                            return;
                        }
                        editCallBack.onEditSucces(text);
                    }
                }).show();
    }
}
