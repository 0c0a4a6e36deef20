// Stand-in for AndroidPicker's WheelPicker (cn.qqtheme.framework): a bottom dialog with 取消/确定 above the subclass's wheels;
// 确定 closes it and calls onSubmit.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class WheelPicker {
    protected Activity activity;
    protected int textSize = 16;
    protected int textColorNormal = Color.GRAY;
    protected int textColorFocus = Color.BLACK;
    protected int lineColor = Color.GRAY;
    protected boolean lineVisible = true;
    protected int offset = 2;
    private int animationStyle;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setTextSize(int textSize) { this.textSize = textSize; }

    public void setTextColor(int textColorFocus, int textColorNormal) {
        this.textColorFocus = textColorFocus;
        this.textColorNormal = textColorNormal;
    }

    public void setLineColor(int lineColor) { this.lineColor = lineColor; }
    public void setAnimationStyle(int animationStyle) { this.animationStyle = animationStyle; }

    protected abstract View makeCenterView();

    protected abstract void onSubmit();

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        // The button labels are fixed here, while AndroidPicker's popup lets both be set.
        TextView cancel = button("取消"), submit = button("确定");
        View gap = new View(activity);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar);
        root.addView(makeCenterView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit();
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (animationStyle != 0) window.setWindowAnimations(animationStyle);
        dialog.show();
    }

    private TextView button(String text) {
        TextView b = new TextView(activity);
        b.setText(text);
        b.setTextSize(16);
        b.setTextColor(textColorFocus);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        b.setPadding(pad * 2, pad, pad * 2, pad);
        return b;
    }
}
