/*
 * Shows a two-item share dialog on the factory's activity; the tapped item sets the factory's
 * target action and then starts sharing, while cancel does nothing.
 */
package com.obsalin.app.stadiumslease.view;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.obsalin.app.thirdpartyservice.share.ShereFactory;

/**
 * 分享弹窗：选择分享平台后交给ShereFactory分享
 */
public class AlertShareUtils {

    public static void showShareAlert(final ShereFactory shereFactory) {
        new AlertDialog.Builder(shereFactory.getActivity()).setTitle("分享到")
                .setItems(new String[]{"微信好友", "微信朋友圈"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 picks WEIXIN; every other index picks WEIXINCIRCLE.
                        shereFactory.setAction(which == 0 ? ShereFactory.WEIXIN : ShereFactory.WEIXINCIRCLE);
                        shereFactory.share();
                    }
                })
                .setNegativeButton("取消", null).show();
    }
}
