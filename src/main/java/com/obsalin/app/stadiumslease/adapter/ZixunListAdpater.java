/*
 * Shows at most two news items, each with a title, a formatted date, a source and three images
 * taken from a comma-separated picture field. Rows reuse a holder stored in the view's tag, and
 * every text and image is reset on each call.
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

public class ZixunListAdpater extends listBaseAdapter<ZiXUN> {
    private Activity mcontext;

    /**
     * The count is capped at two, so however long the list is, only its first two items are shown.
     */
    @Override
    public int getCount() {
        if (getList().size() > 2) {
            return 2;
        } else {
            return getList().size();
        }

    }

    /**
     * The activity is kept for the image loader calls below. Inflation uses the application
     * context instead.
     */
    public ZixunListAdpater(Activity mContext) {
        super();

        this.mcontext = mContext;
    }

    @Override
    protected View getView(ZiXUN zixun, View view, int i) {
        MViewHolder myHolder;
        if (view == null) {
            myHolder = new MViewHolder();
            view = LayoutInflater.from(MYApplication.getMcontext()).inflate(R.layout.zixunitem, null);
            myHolder.imageView1 = view.findViewById(R.id.zixunitem_zixunimg1);
            myHolder.imageView2 = view.findViewById(R.id.zixunitem_zixunimg2);
            myHolder.imageView3 = view.findViewById(R.id.zixunitem_zixunimg3);
            myHolder.textView1 = view.findViewById(R.id.zixunitem_zixuntitle);
            myHolder.textView2 = view.findViewById(R.id.zixunitem_zixunshijian);
            myHolder.textView3 = view.findViewById(R.id.zixunitem_zixunlaiyuan);
            view.setTag(myHolder);
        } else {
            myHolder = (MViewHolder) view.getTag();
        }
        // Every image is reset to the placeholder first, so a reused row whose new item has no
        // pictures shows placeholders rather than the last item's images.
        myHolder.imageView1.setImageResource(R.mipmap.imgload);
        myHolder.imageView2.setImageResource(R.mipmap.imgload);
        myHolder.imageView3.setImageResource(R.mipmap.imgload);
        if (zixun.getPicture() != null && !zixun.getPicture().equals("")) {
            String[] split = zixun.getPicture().split("\\,");

            // The modulo spreads fewer than three pictures over the three slots. One name fills
            // all three, two names "a,b" give a, b, a, and with three or more names only the first
            // three are used.
            int j = split.length;
            myHolder.imageView1.setTag(R.id.glide_tag_id,  "http://images.example/upfile/" + split[0]);
            myHolder.imageView2.setTag(R.id.glide_tag_id,  "http://images.example/upfile/" + split[1%j]);
            myHolder.imageView3.setTag(R.id.glide_tag_id,  "http://images.example/upfile/" + split[2%j]);

            ImageLoderUtils.loder( myHolder.imageView1,  "http://images.example/upfile/" + split[0],mcontext);
            ImageLoderUtils.loder( myHolder.imageView2,  "http://images.example/upfile/" + split[1%j],mcontext);
            ImageLoderUtils.loder( myHolder.imageView3,  "http://images.example/upfile/" + split[2%j],mcontext);

        }

        // A null title or source clears its text view, so a reused row keeps no old text.
        if (zixun.getTitle() != null) {
            myHolder.textView1.setText(zixun.getTitle());
        } else {
            myHolder.textView1.setText("");
        }
        // Only a non-empty time is formatted. Otherwise the text view is cleared.
        if (zixun.getShijian() != null && !zixun.getShijian().equals("")) {
            myHolder.textView2.setText(TimeUtils.formatYearMonthDay(zixun.getShijian()));
        } else {
            myHolder.textView2.setText("");
        }
        if (zixun.getSource() != null) {
            myHolder.textView3.setText(zixun.getSource());
        } else {
            myHolder.textView3.setText("");
        }
        return view;
    }
}
