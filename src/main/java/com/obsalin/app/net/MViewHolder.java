/*
 * Plain holder of row views. All fields are public and stay null until assigned, and type starts
 * at 0.
 */
package com.obsalin.app.net;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表项控件
 */
public class MViewHolder {
    public ImageView imageView1, imageView2, imageView3, imageView4, imageView5;
    public TextView textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9;
    public View lyoutview1;
    public View view;
    public int type;
}
