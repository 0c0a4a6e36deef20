/*
 * Binds each ActBao6info item to a row showing its activity name and number, reusing rows through
 * an MViewHolder kept as the view's tag. Each bound item is also attached to the row under the
 * glide_tag_data key, so code holding the row can get the item and its index back from it.
 */
package com.obsalin.app.stadiumslease.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.obsalin.app.net.MViewHolder;
import com.obsalin.app.net.act.ActBao6info;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.listBaseAdapter;

public class Act6BaoMingAdater extends listBaseAdapter<ActBao6info> {
    public Act6BaoMingAdater(Activity context) {
        super(context);
    }

    @Override
    protected View getView(ActBao6info activitiesdata, View convertView, int position) {
        MViewHolder holder = null;
        if (convertView == null) {
            holder = new MViewHolder();
            convertView = LayoutInflater.from(_context).inflate(R.layout.actbaoming6item, null);
            holder.textView1 = convertView.findViewById(R.id.actbaoming6item_name);
            holder.textView2 = convertView.findViewById(R.id.actbaoming6item_num);
            convertView.setTag(holder);
        } else {
            holder = (MViewHolder) convertView.getTag();
        }
        holder.textView1.setText(activitiesdata.getActname());
        holder.textView2.setText( activitiesdata.getNum() );
        // The index is rewritten on every bind, so it holds the position the item was most
        // recently drawn at.
        activitiesdata.setIndex(position);
        convertView.setTag(R.id.glide_tag_data,activitiesdata );
        return convertView;
    }


}
