/*
 * Draws filter options (SelectStringItem) as grid cells whose title, background and text color
 * follow each item's selected flag. Views are inflated from the application context held by
 * MYApplication rather than from an Activity. Each cell also carries the item's title under a
 * keyed tag.
 */
package com.obsalin.app.stadiumslease.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obsalin.app.net.SelectStringItem;
import com.obsalin.app.stadiumslease.MYApplication;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.listBaseAdapter;

public class ShaixuanGridAdapter extends listBaseAdapter<SelectStringItem> {


    @Override
    protected View getView(SelectStringItem itemdata, View convertView, int position) {

        ViewHoler holer;
        if(convertView==null){
            holer=new ViewHoler();
            convertView= LayoutInflater.from(MYApplication.getMcontext()).inflate(R.layout.shaixuangridview,null);
            holer.textView=convertView.findViewById(R.id.shaixuangridview_text);
            convertView.setTag(holer);
        }else {
            holer=(ViewHoler)convertView.getTag();
        }

        // A keyed tag leaves the holder stored in the plain tag in place.
        convertView.setTag(R.id.view_tag_data,itemdata.getTiter());
        holer.textView.setText(itemdata.getTiter());
        // Both branches set the background and the text color, so a recycled cell never keeps the
        // previous item's look: white text on the selected background, and #ff323232 text
        // otherwise.
        if(itemdata.isSelect()){
            holer.textView.setBackgroundResource(R.mipmap.shaixuangridselect);
            holer.textView.setTextColor(Color.parseColor("#ffffffff"));
        }else {
            holer.textView.setBackgroundResource(R.mipmap.shaixuannoselect);
            holer.textView.setTextColor(Color.parseColor("#ff323232"));
        }

        return convertView;


    }

    /**
     * Caches the cell's single TextView so recycled cells skip findViewById.
     */
    class ViewHoler{
        TextView textView;
    }
}
