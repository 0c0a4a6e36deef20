/*
 * Pager adapter that shows one fixed-size image per activity entry and opens that activity's
 * detail screen on tap. Each instantiateItem call builds a fresh ImageView, fills it and adds it
 * to the container, and destroyItem removes that same view, so no view is shared between
 * positions. The page count follows the list size, and a null list gives an empty pager.
 */
package com.obsalin.app.stadiumslease.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obsalin.app.net.act.ActivityInfo;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.ActicityInfoActivity;
import com.obsalin.app.stadiumslease.utils.ImageLoderUtils;
import com.obsalin.app.stadiumslease.utils.Utils;

import java.util.List;

/**
 * viewpage 适配器
 *
 */
public class ViewpageAdapter extends PagerAdapter {

    private List<ActivityInfo> list;
    private Activity mContext;
    public ViewpageAdapter(Activity mContext , List<ActivityInfo> list){
        this.mContext = mContext;
        this.list = list;
    }

    public void setBananaList(List<ActivityInfo> list){
        this.list = list;
    }

    @Override
    public int getCount() {
        if (list == null){
            return 0;
        }
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // Each page is 130 by 165 dp, converted to pixels for the device, and FIT_XY stretches the
        // image to fill that box.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(Utils.dip2px(mContext,130), Utils.dip2px(mContext,165)));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // A null icon name becomes an empty string, so the request then goes to the bare upload
        // path.
        String uri=  list.get(position).getIco() == null?"": list.get(position).getIco();
        imageView.setImageResource(R.mipmap.imgload);
        // The keyed tag holds the image URL and the plain tag set below holds the relation id.
        // They are separate slots, so the click handler still reads the id.
        imageView.setTag(R.id.glide_tag_id, "http://images.example/upfile/" + uri);
        ImageLoderUtils.loder( imageView,  "http://images.example/upfile/" + uri,mContext);
        imageView.setTag( list.get(position).getRelationid());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ActicityInfoActivity.class).putExtra("id",v.getTag().toString()));
            }
        });
        container.addView( imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
