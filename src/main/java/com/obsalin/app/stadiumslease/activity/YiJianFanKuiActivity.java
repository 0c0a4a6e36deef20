/*
 * A feedback form: the user types text and taps submit, which sends it with the user's id to the
 * server. When the reply carries a record id, a thank-you dialog appears, and its OK button closes
 * the screen. Empty or whitespace-only input is refused with a toast before any request is made.
 * The back icon just closes the screen.
 */
package com.obsalin.app.stadiumslease.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obsalin.app.net.AddEditData;
import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;

public class YiJianFanKuiActivity extends BaseActivity {
    @BindView(R.id.yijianfankui_back)
    ImageView back;
    @BindView(R.id.yijianfankui_head)
    View head;
    @BindView(R.id.yijianfankui_text)
    EditText editText;

    @Override
    protected int SetLayoutContentView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(false);
        return R.layout.activity_yi_jian_fan_kui;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // The header is extended and padded by the status bar height so its content clears the
        // status bar in full-screen mode.
        head.getLayoutParams().height = head.getLayoutParams().height + getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.yijianfankui_tijiaobtn)
    public void onClick(View view) {
        // The trimmed text is checked here and sent in NetData, so input that is only spaces
        // counts as empty.
        if (editText.getText() == null || editText.getText().toString().trim().equals("")) {
            ToastUtil.toastText("请填写反馈意见");
            return;
        }
        // Both callbacks in NetData dismiss this loading alert.
        startAlert();
        NetData();
    }

    void NetData() {
        // Sends a GET with myid and the trimmed description as parameters and parses the reply as
        // AddEditData.
        HttpConnect.get(new MapParam().putParam("myid", Constant.MyID).putParam("description",editText.getText().toString().trim()).getMap(), "http://app.example/api/table/append/feed_back", AddEditData.class, new HttpCallback<AddEditData>() {
            @Override
            public void onSuccess(AddEditData data) {
                dissmAlert();
                // A reply without an id counts as neither success nor error: the alert closes and
                // the form stays as it is.
                if (data.getId() != null) {
                    new AlertDialog.Builder(YiJianFanKuiActivity.this)
                            .setTitle("反馈提示")
                            .setMessage("感谢对平台的支持，已收到反馈，我们会积极改正并优化，提供更优质的服务等等")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Closing the dialog also closes the feedback screen.
                                    finish();
                                }
                            }).show();
                }
            }

            @Override
            public void onError(String error) {
                dissmAlert();
                ToastUtil.toastText("反馈提交失败，请重试");
            }
        });
    }
}
