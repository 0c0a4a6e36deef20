/*
 * Inflates one of three fixed layouts, chosen by a constructor code, and shows ten rows without
 * binding any data to them.
 */
package com.obsalin.app.stadiumslease.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.listBaseAdapter;

public class ListFragmentAdapter extends listBaseAdapter {
    int layout = 0;

    public ListFragmentAdapter(Activity context, int i) {
        super(context);
        // Any code other than 1, 2 or 3 leaves layout at 0, and inflating resource id 0 throws an
        // exception.
        switch (i) {

            case 1://场馆列表
                layout = R.layout.chuangguanlist_item;
                break;
            case 2://订单列表
                layout = R.layout.dindanactivity_item;
                break;

            case 3://转播列表
                layout = R.layout.liveitem;
                break;
        }
    }

    @Override
    protected View getView(Object chuangguan, View convertView, int position) {

        if (convertView == null) {
            convertView = LayoutInflater.from(_context).inflate(layout, null);

        }

        return convertView;
    }

    @Override
    public int getCount() {
        // The count is fixed at 10 and does not depend on the list's size.
        return 10;
    }
}
