/*
 * Shows each comma-separated item string as a grid cell with a name and an age-and-sex line. Cells
 * are inflated from the application context and reused through MViewHolder.
 */
package com.obsalin.app.stadiumslease.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.obsalin.app.net.MViewHolder;
import com.obsalin.app.stadiumslease.MYApplication;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.listBaseAdapter;

public class DinDanInfoactAdapter extends listBaseAdapter<String> {
    public DinDanInfoactAdapter(Activity context) {
        super(context);
    }

    @Override
    protected View getView(String xiangmu, View convertView, int position) {
        MViewHolder holder = null;
        if (convertView == null) {
            holder = new MViewHolder();
            convertView = LayoutInflater.from(MYApplication.getMcontext()).inflate(R.layout.actdindaninfogriditem, null);
            holder.textView1 = convertView.findViewById(R.id.actdindaninfogriditem_name);
            holder.textView2 = convertView.findViewById(R.id.actdindaninfogriditem_agesex);
            convertView.setTag(holder);
        } else {
            holder = (MViewHolder) convertView.getTag();
        }
        // Fields are read as name, sex code, age. For example, "A,1,30" shows A and "30,男", and a
        // sex other than "1" shows 女. A string with fewer than three fields throws
        // ArrayIndexOutOfBoundsException.
        String[] s = xiangmu.split("\\,");
        holder.textView1.setText(s[0]);
        holder.textView2.setText(s[2] + "," + (s[1].equals("1") ? "男" : "女"));
        return convertView;
    }
}
