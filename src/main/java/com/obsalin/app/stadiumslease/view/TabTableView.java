/*
 * Builds a horizontal row of tab labels from an array of strings and keeps one of them
 * highlighted. addTabChileView creates the labels with the first one highlighted. A tap moves the
 * highlight through changeClick and then tells the caller's listener, while setSelectView moves it
 * from code without calling the listener. addTabChileView must run first, with at least one
 * string, since changeClick starts from the label it stored.
 */
package com.obsalin.app.stadiumslease.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.utils.Utils;

public class TabTableView extends LinearLayout {

    public TabTableView(Context context) {
        super(context);
    }

    public TabTableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TabTableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TabTableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The label currently highlighted; changeClick turns it grey and replaces it.
     */
    TextView deuletSelectView;
    public void addTabChileView(String[]data,TabTableViewOnClick viewOnClick){
        for(int i=0;i<data.length;i++){
            TextView textView=new TextView(getContext());
            LayoutParams lp=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            lp.setMargins(Utils.dip2px(getContext(),7),0,Utils.dip2px(getContext(),7),0);
            textView.setLayoutParams(lp);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(Utils.dip2px(getContext(),7),Utils.dip2px(getContext(),5),Utils.dip2px(getContext(),7),Utils.dip2px(getContext(),5));
            textView.setText(data[i]);
            textView.setTextColor(Color.parseColor("#FF757575"));
            textView.setBackgroundResource(R.drawable.zixuntabbg);
            textView.setSelected(false);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);

            addView(textView);
            // The tag joins the text and the index with a comma, e.g. "A,2" for the third string
            // "A".
            textView.setTag(data[i]+","+i);

            if(i==0){
                deuletSelectView=textView;
                textView.setSelected(true);
                deuletSelectView.setTextColor(Color.parseColor("#ffb03035"));
            }
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeClick((TextView) view);
                    viewOnClick.onClick(view);
                }
            });
        }
        // A blank 20 by 68 pixel TextView ends the row, so the child count is one more than the
        // array length.
        LayoutParams sp=new LayoutParams(20,68);
        TextView textView=new TextView(getContext());
        textView.setLayoutParams(sp);
        addView(textView);
    }


    public void setSelectView(int postion){
        // Returns when postion is past the last child, e.g. with 4 children, postion 4 is ignored.
        if(getChildCount()<postion+1){
            return;
        }
        changeClick((TextView) getChildAt(postion));
    }


    public interface TabTableViewOnClick {
        void onClick(View v);
    }

    public void startRedlines(View textView) {
    }

    /**
     * The old label turns grey and unselected before the new one turns red and selected, so
     * tapping the highlighted label again leaves it highlighted.
     */
    private void changeClick(TextView view) {
        deuletSelectView.setTextColor(Color.parseColor("#FF757575"));
        deuletSelectView.setSelected(false);
        view.setSelected(true);
        view.setTextColor(Color.parseColor("#ffb03035"));

        deuletSelectView=view;

    }
}
