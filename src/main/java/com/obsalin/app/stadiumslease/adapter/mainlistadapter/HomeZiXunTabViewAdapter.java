/*
 * Feeds a list view of ZiXUN items using two row layouts: items whose comma-separated picture
 * field holds three or more names get a three-image row, and all others get a single-image row.
 * getView picks the layout with isLayout and reuses the recycled view when its holder type
 * matches. When the type doesn't match, it swaps through two adapter-owned queues of spare rows.
 * It then binds data through setDataThree or setDataOne and attaches a click handler that opens
 * WebInfoActivity with the item's title, URL, icon and summary.
 */
package com.obsalin.app.stadiumslease.adapter.mainlistadapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsalin.app.net.MViewHolder;
import com.obsalin.app.net.home.ZiXUN;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.MYApplication;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.WebInfoActivity;
import com.obsalin.app.stadiumslease.base.listBaseAdapter;
import com.obsalin.app.stadiumslease.utils.ImageLoderUtils;
import com.obsalin.app.thirdpartyservice.pay.TimeUtils;

import java.util.LinkedList;
import java.util.Queue;

public class HomeZiXunTabViewAdapter extends listBaseAdapter<ZiXUN> {

    public HomeZiXunTabViewAdapter(Activity activity) {
        super(activity);
    }

    class ViewHolder {
        public int type;
    }

    // Spare views kept for reuse when a recycled view has the other layout
    Queue<View> queueviewact = new LinkedList<>();
    /**
     * queueviewcg holds parked single-image (type 1) rows, and queueviewact holds parked
     * three-image (type 2) rows.
     */
    Queue<View> queueviewcg = new LinkedList<>();

    /**
     * Returns true only when the picture string is non-empty and splitting it on commas gives at
     * least three parts. For example, "a,b,c" gives 3 and true, while "a,b" gives 2 and false. A
     * null or empty picture gives false, and String.split drops trailing empty parts, so "a,b,,"
     * counts as 2.
     */
    private boolean isLayout(int position) {
        if (getList().get(position).getPicture() != null && !getList().get(position).getPicture().equals("")) {
            return getList().get(position).getPicture().split("\\,").length >= 3;
        }
        return false;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        // isThreePhoto holds isLayout's result, so true selects the three-image layout (holder type
        // 2) and false the single-image layout (type 1).
        boolean isThreePhoto = isLayout(position);

        // With no recycled view, a fresh row of the needed layout is inflated; both inflaters tag
        // the row with an MViewHolder whose type (1 or 2) the later steps read.
        if (convertView == null) {
            if (isThreePhoto) {
                view = getThreePhoto();
            } else {
                view = getOnePhoto();
            }
        } else {

            // Every row this adapter creates carries an MViewHolder tag, so this cast holds for
            // views it returned earlier.
            MViewHolder holder = (MViewHolder) convertView.getTag();

            if (holder.type == 2) {
                if (isThreePhoto) {
                    view = convertView;
                } else {
                    // A three-image row must become a single-image row here. The test itself polls
                    // one view off queueviewcg; if that returned null or left the queue empty, the
                    // recycled row is parked in queueviewact and a new single-image row is
                    // inflated. Otherwise, the next queued view is taken.
                    if (queueviewcg.poll() == null || queueviewcg.size() == 0) {
                        queueviewact.offer(convertView);
                        view = getOnePhoto();
                    } else {
                        view = queueviewcg.poll();
                    }
                }
            } else if (holder.type == 1) {
                if (!isThreePhoto) {
                    view = convertView;
                } else {
                    // This is the mirror case: a single-image row is needed as a three-image row,
                    // so the recycled row is parked in queueviewcg and replacements are drawn from
                    // queueviewact.
                    if (queueviewact.poll() == null || queueviewact.size() == 0) {
                        queueviewcg.offer(convertView);
                        view = getThreePhoto();
                    } else {
                        view = queueviewact.poll();
                    }
                }

            }
        }


        // The holder is read again from the row finally chosen, which may not be convertView. Data
        // is bound only when its type agrees with isThreePhoto; otherwise a dialog showing the
        // holder type appears and nothing is bound.
        MViewHolder holder = (MViewHolder) view.getTag();

        if (holder.type == 2 && isThreePhoto) {
            setDataThree(holder, getList().get(position));
        } else if (holder.type == 1 && !isThreePhoto) {
            setDataOne(holder, getList().get(position));
        } else {
            new AlertDialog.Builder(_context).setMessage("viewholder-" + holder.type + "-呵呵2").show();
        }
        // The current item is stored on the row itself, so the listener, which is replaced on
        // every bind, reads the item from the clicked view instead of capturing position.
        view.setTag(R.id.glide_tag_data, getList().get(position));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZiXUN itemdata = (ZiXUN)view.getTag(R.id.glide_tag_data);
                Intent intent = new Intent(_context, WebInfoActivity.class);
                // A null or empty URL shows a toast and opens nothing; otherwise the extras are
                // filled, with a null icon sent as an empty string.
                if (itemdata.getUrl() == null || itemdata.getUrl().equals("")) {
                    ToastUtil.toastText("链接地址失效！");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", itemdata.getTitle());
                    bundle.putString("h5url", itemdata.getUrl());
                    bundle.putString("imageurl", itemdata.getIco()==null?"":itemdata.getIco());
                    bundle.putString("summary",itemdata.getSummary());
                    intent.putExtras(bundle);
                    _context.startActivity(intent);
                }
            }
        });
        return view;
    }


    /**
     * Inflates the three-image layout from the application context and tags it with a type-2
     * holder. The placeholder is set on all three images only here at creation, not on each bind.
     */
    private View getThreePhoto() {
        MViewHolder holder2 = new MViewHolder();
        holder2.type = 2;
        View view = LayoutInflater.from(MYApplication.getMcontext()).inflate(R.layout.zixunitem, null);
        holder2.imageView1 = view.findViewById(R.id.zixunitem_zixunimg1);
        holder2.imageView2 = view.findViewById(R.id.zixunitem_zixunimg2);
        holder2.imageView3 = view.findViewById(R.id.zixunitem_zixunimg3);
        holder2.textView1 = view.findViewById(R.id.zixunitem_zixuntitle);
        holder2.textView2 = view.findViewById(R.id.zixunitem_zixunshijian);
        holder2.textView3 = view.findViewById(R.id.zixunitem_zixunlaiyuan);
        view.setTag(holder2);
        holder2.imageView1.setImageResource(R.mipmap.imgload);
        holder2.imageView2.setImageResource(R.mipmap.imgload);
        holder2.imageView3.setImageResource(R.mipmap.imgload);

        return view;
    }


    /**
     * Each image URL is the fixed upload path plus one name from the picture string, and each
     * image view is tagged with the URL it is asked to load. The 1 % length and 2 % length indexes
     * reuse earlier names when fewer than three exist: with "a,b", the third image would show "a".
     * From getView this is only reached with three or more names, so the indexes are then 0, 1 and
     * 2.
     */
    void setDataThree(MViewHolder holder, ZiXUN item) {
        if (item.getPicture() != null && !item.getPicture().equals("")) {
            String[] imagelist = item.getPicture().split("\\,");
            int length = imagelist.length;
            holder.imageView1.setTag(R.id.glide_tag_id, "http://sys.stadium-images.example/upfile/" + imagelist[0]);
            holder.imageView2.setTag(R.id.glide_tag_id, "http://sys.stadium-images.example/upfile/" + imagelist[1 % length]);
            holder.imageView3.setTag(R.id.glide_tag_id, "http://sys.stadium-images.example/upfile/" + imagelist[2 % length]);
            ImageLoderUtils.loder(holder.imageView1, "http://sys.stadium-images.example/upfile/" + imagelist[0], _context);
            ImageLoderUtils.loder(holder.imageView2, "http://sys.stadium-images.example/upfile/" + imagelist[1 % length], _context);
            ImageLoderUtils.loder(holder.imageView3, "http://sys.stadium-images.example/upfile/" + imagelist[2 % length], _context);
        }
        holder.textView1.setText(item.getTitle() != null ? item.getTitle() : "");
        // With a null or empty time value, textView2 is not written on this bind.
        if (item.getShijian() != null && !item.getShijian().equals("")) {
                holder.textView2.setText(TimeUtils.formatYearMonthDay(item.getShijian()));
        }
        holder.textView3.setText(item.getSource() != null ? item.getSource() : "");
    }

    /**
     * Inflates the single-image layout from _context with a type-1 holder; only imageView1,
     * textView1 and textView2 are filled in, so binding code for this type must not use the other
     * holder fields.
     */
    private View getOnePhoto() {

        MViewHolder holder = new MViewHolder();
        holder.type = 1;
        View view = LayoutInflater.from(_context).inflate(R.layout.jianshengitem, null);
        holder.imageView1 = view.findViewById(R.id.jianshenitem_img);
        holder.textView1 = view.findViewById(R.id.jianshenitem_text);
        holder.textView2 = view.findViewById(R.id.jianshenitem_time);
        view.setTag(holder);
        return view;
    }


    /**
     * The placeholder is reset on every bind before any load, so an item with no icon shows the
     * placeholder.
     */
    void setDataOne(MViewHolder holder, ZiXUN item) {
        holder.imageView1.setImageResource(R.mipmap.imgload);
        if (item.getIco() != null && !item.getIco().equals("")) {
            holder.imageView1.setTag(R.id.glide_tag_id, "http://sys.stadium-images.example/upfile/" + item.getIco());
            ImageLoderUtils.loder(holder.imageView1, "http://sys.stadium-images.example/upfile/" + item.getIco(), _context);
        }

        holder.textView1.setText(item.getTitle() != null ? item.getTitle() : "");
        if (item.getShijian() != null && !item.getShijian().equals("")) {
                holder.textView2.setText(TimeUtils.formatYearMonthDay(item.getShijian()));

        }
    }


    /**
     * Returns the given view unchanged; rows in this adapter are built by getView(int, View,
     * ViewGroup).
     */
    @Override
    protected View getView(ZiXUN article, View convertView, int position) {
        return convertView;
    }
}
