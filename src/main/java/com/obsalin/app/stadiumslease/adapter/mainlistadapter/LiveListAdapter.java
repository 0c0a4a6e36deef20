/*
 * Binds LiveInfo entries to list rows showing a title, a date or status text, a play button and a
 * cover image, caching each row's views in an MViewHolder tag. Tapping the row's inner layout
 * starts a player screen with the entry passed as a serializable extra, and the screen is chosen
 * by the entry's merchant value.
 */
package com.obsalin.app.stadiumslease.adapter.mainlistadapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.obsalin.app.net.MViewHolder;
import com.obsalin.app.net.cg.LiveInfo;
import com.obsalin.app.stadiumslease.PlayerActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.Paly2Activity;
import com.obsalin.app.stadiumslease.base.listBaseAdapter;
import com.obsalin.app.stadiumslease.utils.ImageLoderUtils;
import com.obsalin.app.thirdpartyservice.pay.TimeUtils;

public class LiveListAdapter extends listBaseAdapter<LiveInfo> {

    public LiveListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected View getView(LiveInfo data, View convertView, int position) {

        MViewHolder holder;
        View view;
        // A new row is inflated and its views are looked up once; a recycled row reuses the holder
        // saved in its tag.
        if(convertView==null){
            holder = new MViewHolder();
            view = LayoutInflater.from(_context).inflate(R.layout.liveitem, null);
            holder.imageView1 = view.findViewById(R.id.liveitem_image);
            holder.imageView2 = view.findViewById(R.id.liveitem_playbtn);
            holder.textView1 = view.findViewById(R.id.liveitem_livename);
            holder.textView2 = view.findViewById(R.id.liveitem_text);
            holder.imageView3 = view.findViewById(R.id.liveitem_redu);
            holder.view = view.findViewById(R.id.liveitem_layout);
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (MViewHolder) view.getTag();
        }

        // The entry is stored on the clickable layout, so the listener, replaced on each bind,
        // reads the item currently shown in this row.
        holder.view.setTag(data);

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveInfo livedata = (LiveInfo) view.getTag();
                // Type "1" is written onto the same object held in the tag before it is sent, so
                // the change persists on that entry.
                livedata.setType("1");
                // A merchant value of "0" opens PlayerActivity; any other value opens
                // Paly2Activity.
                Intent intent = livedata.getMerchant().equals("0")?new Intent(_context, PlayerActivity.class):new Intent(_context, Paly2Activity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", livedata);
                _context.startActivity(intent.putExtras(bundle));
            }
        });

        holder.textView1.setText("直播："+data.getTitle());
        // A null start value is replaced by the current time in milliseconds, as a string, before
        // formatting.
        holder.textView2.setText(TimeUtils.formatYearMonthDay(data.getStartdt() == null ? (System.currentTimeMillis() + "") : data.getStartdt()));

        // State "1" hides the play button and shows not-started text, "2" shows the button and
        // keeps the date, and "3" hides it and shows ended text. A null or empty state is handled
        // like "1".
        if(data.getState() != null && !data.getState().equals("")){
            if(data.getState().equals("1")){
                holder.imageView2.setVisibility(View.GONE);
                holder.textView2.setText("未开启");
            }else if (data.getState().equals("2")){
                holder.imageView2.setVisibility(View.VISIBLE);
            }else if(data.getState().equals("3")){
                holder.imageView2.setVisibility(View.GONE);
                holder.textView2.setText("已结束");
            }
        }else{
            holder.imageView2.setVisibility(View.GONE);
            holder.textView2.setText("未开启");
        }

        // The placeholder is set before any load, so an entry without a cover image shows it.
        holder.imageView1.setImageResource(R.mipmap.imgload);
        if (data.getLiveico() != null && !data.getLiveico().equals("")) {
            holder.imageView1.setTag(R.id.glide_tag_id, "http://sys.stadium-images.example/upfile/" + data.getLiveico());
            ImageLoderUtils.loder(holder.imageView1, "http://sys.stadium-images.example/upfile/" + data.getLiveico(), _context);
        }else {
            holder.imageView1.setImageResource(R.mipmap.imgload);
        }

        return view;
    }
}
