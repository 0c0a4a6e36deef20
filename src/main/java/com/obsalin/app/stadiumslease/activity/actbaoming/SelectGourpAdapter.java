/*
 * Shows each string of its list as a row with a text and an image, whose visibility is set for all
 * rows alike by the isback flag given to the constructor. Each row's view keeps its string under
 * the view_tag_data tag, so item-click listeners can read it back. It also carries an integer
 * resultcode that is only stored and returned here.
 */
package com.obsalin.app.stadiumslease.activity.actbaoming;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.obsalin.app.net.MViewHolder;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.listBaseAdapter;

public class SelectGourpAdapter extends listBaseAdapter<String> {
    @Override
    protected View getView(String item, View view, int position) {
        MViewHolder holder;
        // Inflates a row and builds its holder only for a new view; a recycled view reuses the
        // holder kept in its default tag.
        if (view == null) {
            holder = new MViewHolder();
            view = LayoutInflater.from(_context).inflate(R.layout.cityitem, null);
            holder.textView1 = view.findViewById(R.id.cityitem_name);
            holder.imageView1 = view.findViewById(R.id.cityitem_back);
            view.setTag(holder);
        } else {
            holder = (MViewHolder) view.getTag();
        }
        holder.textView1.setText(item);
        if(isback){
            holder.imageView1.setVisibility(View.VISIBLE);
        }else{
            holder.imageView1.setVisibility(View.GONE);
        }

        // Set on every bind so that a recycled row reports its current string, not the one it
        // showed before.
        view.setTag(R.id.view_tag_data, item);
        return view;
    }
    private int resultcode;

    public int getResultcode() {
        return resultcode;
    }
    boolean isback;
    public void setResultcode(int resultcode) {
        this.resultcode = resultcode;
    }
    public SelectGourpAdapter(Activity activity,boolean isback) {
        super(activity);
        this.isback=isback;
    }
}
