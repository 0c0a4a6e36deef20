/*
 * Shows at most the first three news items as rows with an image, a title and a date formatted by
 * TimeUtils. Rows are reused through MViewHolder.
 */
package com.obsalin.app.stadiumslease.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.obsalin.app.net.MViewHolder;
import com.obsalin.app.net.home.ZiXUN;
import com.obsalin.app.stadiumslease.MYApplication;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.listBaseAdapter;
import com.obsalin.app.stadiumslease.utils.ImageLoderUtils;
import com.obsalin.app.thirdpartyservice.pay.TimeUtils;

public class JianshenListAdpater extends listBaseAdapter<ZiXUN> {
    Activity activity;

    /**
     * Caps the row count at three: a list of 5 shows 3, and a list of 2 shows 2.
     */
    @Override
    public int getCount() {
        if (getList().size() < 3)
            return getList().size();
        return 3;
    }

    /**
     * Only the activity field is set. Images load with it, while rows inflate from the application
     * context.
     */
    public JianshenListAdpater(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected View getView(ZiXUN zixun, View convertView, int position) {
        MViewHolder holder = null;
        if (convertView == null) {
            holder = new MViewHolder();
            convertView = LayoutInflater.from(MYApplication.getMcontext()).inflate(R.layout.jianshengitem, null);
            holder.imageView1 = convertView.findViewById(R.id.jianshenitem_img);
            holder.textView1 = convertView.findViewById(R.id.jianshenitem_text);
            holder.textView2 = convertView.findViewById(R.id.jianshenitem_time);
            convertView.setTag(holder);
        } else {
            holder = (MViewHolder) convertView.getTag();
        }
        // The placeholder is set before any load, so a recycled row for an item with no icon does
        // not keep the previous picture.
        holder.imageView1.setImageResource( R.mipmap.imgload );
        if (zixun.getIco() != null &&!zixun.getIco().equals("")) {
            holder.imageView1.setTag(R.id.glide_tag_id, "http://files.example/upfile/" + zixun.getIco());
            ImageLoderUtils.loder(holder.imageView1, "http://files.example/upfile/" + zixun.getIco(),activity);
        }
        // A null title and a null or empty time both show empty text, which clears values a reused
        // row still holds.
        holder.textView1.setText(zixun.getTitle() != null ? zixun.getTitle() : "");
        if (  zixun.getShijian() != null && !zixun.getShijian().equals("") )
            holder.textView2.setText(TimeUtils.formatYearMonthDay(zixun.getShijian()));
        else
            holder.textView2.setText("");
        return convertView;
    }
}
