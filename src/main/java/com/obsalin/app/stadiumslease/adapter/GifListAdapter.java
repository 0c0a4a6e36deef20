/*
 * Lists banner items as rows with an image, a title and a play count, with both texts set in a
 * bold font loaded from assets. Images go through setdongtu, which chooses animated or still Glide
 * loading from the icon name.
 */
package com.obsalin.app.stadiumslease.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obsalin.app.net.MViewHolder;
import com.obsalin.app.net.home.BananBean;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.listBaseAdapter;

public class GifListAdapter extends listBaseAdapter<BananBean> {
    public GifListAdapter(Activity context) {
        super(context);
    }

    @Override
    protected View getView(BananBean banner, View convertView, int position) {
        MViewHolder holder = null;
        if (convertView == null) {
            holder = new MViewHolder();
            convertView = LayoutInflater.from(_context).inflate(R.layout.giflistitem, null);
            holder.imageView1 = convertView.findViewById(R.id.giflistitem_img);
            holder.textView1 = convertView.findViewById(R.id.giflistitem_title);
            holder.textView2 = convertView.findViewById(R.id.giflistitem_viewamout);
            // The typeface is created only when a new row is inflated. Recycled rows keep the font
            // without reading the asset again.
            Typeface tf = Typeface.createFromAsset(_context.getAssets(), "font/PingFangBold.ttf");
            holder.textView1.setTypeface(tf);
            holder.textView2.setTypeface(tf);
            convertView.setTag(holder);
        } else {
            holder = (MViewHolder) convertView.getTag();
        }
        setdongtu( holder.imageView1,banner.getIco()  );
        holder.textView1.setText(banner.getTitle());
        // A null count shows "播放量：0"; otherwise the count is appended to the same label.
        holder.textView2.setText(banner.getViewamout() == null ? "播放量：0" : ("播放量："+banner.getViewamout()));
        return convertView;
    }

    /**
     * A null icon shows the imgload image and returns. A name containing ".gif" anywhere loads as
     * an animated GIF, with the source data cached on disk. Any other name loads as a still image,
     * with imgload as both placeholder and error image. In both cases the name is appended to the
     * fixed upload path.
     */
    private void setdongtu(final ImageView iv3,String ico) {
        if(ico==null){
            iv3.setImageResource(R.mipmap.imgload);
            return;}
        if (ico.contains(".gif")) {
            Glide.with(_context).load("http://files.example/upfile/"+ico).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv3);

        }  else {
            Glide.with(_context).load("http://files.example/upfile/"+ico).placeholder( R.mipmap.imgload ).error(R.mipmap.imgload).into(iv3);

        }


    }
}
