/*
 * Supplies banner pages to a ViewPager from a pool of four ImageViews built in the constructor.
 * Each page position is mapped onto both the pool and the banner list by modulo. When flage is
 * true the count is Integer.MAX_VALUE, so paging can keep going and wrap; otherwise it is the
 * banner count. Pages whose banner has a non-empty url are enabled and open WebInfoActivity2 with
 * the banner's title, url, icon and summary.
 */
package com.obsalin.app.stadiumslease.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obsalin.app.net.home.BananBean;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.WebInfoActivity2;
import com.obsalin.app.stadiumslease.utils.ImageLoderUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeViewPageAdapter extends PagerAdapter {

    /**
     * Pooled page views; page p uses the view at p % 4.
     */
    List<ImageView> imageLists = null;
    Activity mContext ;
    int count = 0;
    List<BananBean> urls;

    /**
     * The banner list is stored by reference, and its size is read only here when flage is false.
     * A later change in its length needs setCount to take effect.
     */
    public HomeViewPageAdapter(boolean flage, List<BananBean> urls, Activity mContext) {
        this.urls = urls;
        this.mContext= mContext ;
        getImageList( mContext  );
        if (flage) {
            count = Integer.MAX_VALUE;
        } else {
            count = urls.size();
        }

    }

    public void getImageList(Context context) {
        imageLists = new ArrayList<>();
        // Positions four apart share one view; for example, 1 and 5 both use the second. The pager
        // must therefore not hold two such positions at the same time.
        for (int i = 0; i < 4; i++) {
            ImageView imageView = new ImageView(context);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams( lp);
            imageLists.add( imageView);

        }

    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view starts disabled and is enabled below only for a banner with a url. This keeps a
        // reused view from staying clickable for an earlier banner.
        imageLists.get(position % imageLists.size() ).setEnabled(false);
        // With no banners, the pooled view is returned without being added to the container. This
        // also avoids a modulo by zero on urls.size().
        if( urls.size()== 0) return imageLists.get(position % imageLists.size());//无数据时会不跳出
        imageLists.get(position % imageLists.size() ).setImageResource( R.mipmap.imgload);
        // Position 6, with four views and three banners, uses view 2 and banner 0. The same url
        // string is stored in the tag and passed to ImageLoderUtils.
        imageLists.get(position % imageLists.size() ).setTag(R.id.glide_tag_id,"http://files.example/upfile/" + urls.get(position % urls.size()).getIco());
        ImageLoderUtils.loder( imageLists.get(position % imageLists.size() ),"http://files.example/upfile/" + urls.get(position % urls.size()).getIco(),mContext);
        container.addView( imageLists.get(position % imageLists.size() ) );

         if( urls.get((position % urls.size())).getUrl()!=null && !urls.get((position % urls.size())).getUrl().equals("")){
             imageLists.get(position % imageLists.size() ).setEnabled(true);
             imageLists.get(position % imageLists.size() ).setTag(R.id.glide_tag_data, urls.get((position % urls.size())) );
             imageLists.get(position % imageLists.size() ).setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // The banner is read from the tag at click time, so a listener set by an
                     // earlier bind acts on the current banner.
                     if(v.getTag(R.id.glide_tag_data)==null)return;
                     BananBean bean =(BananBean) v.getTag(R.id.glide_tag_data);
                     Bundle b   = new Bundle();
                     b.putString("title",  bean.getTitle() ); 
                     b.putString("h5url", bean.getUrl());
                     b.putString("imageurl", bean.getIco());
                     b.putString("summary", bean.getSummary());
                     mContext.startActivity(new Intent(mContext, WebInfoActivity2.class).putExtras(b));

                 }
             });
         }
        return imageLists.get(position % imageLists.size() );
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the pooled view. It stays in imageLists for the next position that maps to
        // it.
        container.removeView( imageLists.get(position % imageLists.size() ));
    }
}
