/*
 * Loads an image URL into an ImageView with Glide, using the view's tag under R.id.glide_tag_id to
 * tell which URL the view should show. Callers must set that tag to the URL before calling. Each
 * method skips the load when the tag and the URL differ, so a view that has been rebound to
 * another URL is not filled with the old image. The two bitmap methods check the tag a second time
 * when the bitmap arrives.
 */
package com.obsalin.app.stadiumslease.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obsalin.app.stadiumslease.R;

public class ImageLoderUtils {

    /**
     * Lets Glide put the result straight into the view, showing the imgload picture while loading
     * and on error. The tag is checked only before the request starts.
     */
    public static void loder1(ImageView imageView, String uri, Activity activity) {
       if(!uri.equals(imageView.getTag(R.id.glide_tag_id).toString())){//特殊情况加载错乱问题
           return;
       }
        Glide.with(activity)
                .load(uri)
                .placeholder(R.mipmap.imgload)
                .error(R.mipmap.imgload)
                .into(imageView);
    }

    /**
     * Decodes the image to a Bitmap and caches both the source and the decoded image on disk. The
     * bitmap is set by hand so it can be dropped if the tag changed while the load ran.
     */
    public static void loder( final ImageView imageView, final String url, Activity activity) {
        if(!url.equals(imageView.getTag(R.id.glide_tag_id).toString())){//特殊情况加载错乱问题
            return;
        }
          Glide.with(activity)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.imgload)
                .placeholder(R.mipmap.imgload)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The view may have been bound to another URL during the load, and this
                        // check keeps the late bitmap from overwriting it.
                        if(!url.equals(imageView.getTag(R.id.glide_tag_id).toString())){//特殊情况加载错乱问题
                            return;
                        }
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    public static class MySimpletarget extends SimpleTarget<Bitmap> {
        private ImageView mimageview;
        private String murl;
        private Activity mactivity;

        public MySimpletarget(ImageView imageView, String url, Activity activity) {
            this.mimageview = imageView;
            this.murl = url;
            this.mactivity = activity;
        }


        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        }
    }

   /**
    * Follows the same steps and tag checks as loder.
    */
   public static void lodergaosi( final ImageView imageView, final String url, Activity activity) {
       if(!url.equals(imageView.getTag(R.id.glide_tag_id).toString())){//特殊情况加载错乱问题
           return;
       }
         Glide.with(activity)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.imgload)
                .placeholder(R.mipmap.imgload)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if(!url.equals(imageView.getTag(R.id.glide_tag_id).toString())){//特殊情况加载错乱问题
                            return;
                        }
                        imageView.setImageBitmap(resource);
                    }
                });
    }
}
