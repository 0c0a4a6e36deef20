/*
 * Binds ChuangGuaninfo records into venue data rows that show the title, today's visitor count and
 * a Glide-loaded image, reusing an MViewHolder cached as each row's plain tag. Tapping anywhere on
 * a row opens LiveDataActivity with the venue's relation id, or with its id when the relation id
 * is null or empty.
 */
package com.obsalin.app.stadiumslease.adapter.mainlistadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.obsalin.app.net.MViewHolder;
import com.obsalin.app.net.cg.ChuangGuaninfo;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.livedata.LiveDataActivity;
import com.obsalin.app.stadiumslease.base.listBaseAdapter;

/**
 * 场馆数据列表
 */

public class ChangguanDataListAdapter extends listBaseAdapter<ChuangGuaninfo> {
    public ChangguanDataListAdapter(Activity context){
        super(context);
    }

    @Override
    protected View getView(ChuangGuaninfo data, View res, int position) {
        MViewHolder holder=null;
        if (res==null){
            holder=new MViewHolder();
            res= LayoutInflater.from(_context).inflate(R.layout.changguandatalistitem,null);
            holder.imageView1 = res.findViewById(R.id.changguandatalistitem_icon);
            holder.textView1 = res.findViewById(R.id.changguandatalistitem_title);
            holder.textView2 = res.findViewById(R.id.changguandatalistitem_todayrenshu);
            res.setTag(holder);
        }else{
            holder=(MViewHolder)res.getTag();
        }
        holder.textView1.setText(data.getTitle());
        // A null passengerflow is shown as 0.
        holder.textView2.setText("今日健身人数："+(data.getPassengerflow()==null?0:data.getPassengerflow()));
        if (data.getMaxico()!=null&&!data.getMaxico().equals("")) {
            // Glide first shows a thumbnail at one tenth of full size and falls back to imgload if
            // the load fails.
            Glide.with(_context).load("http://img.example/upfile/" + data.getMaxico()).thumbnail(0.1f).error(R.mipmap.imgload).into(holder.imageView1);
        }else{
            holder.imageView1.setImageResource(R.mipmap.imgload);
        }
        // The id goes under the keyed tag R.id.view_tag_data because the row's plain tag already
        // holds the MViewHolder, and overwriting that tag would break view reuse.
        if (data.getRelationid() != null && !data.getRelationid().equals("")) {
            res.setTag(R.id.view_tag_data,data.getRelationid());
        }else{
            res.setTag(R.id.view_tag_data,data.getId());
        }
        res.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the keyed tag when clicked, so it always uses the id from the
                // latest bind of this row.
                _context.startActivity(new Intent(_context,LiveDataActivity.class).putExtra("id",v.getTag(R.id.view_tag_data).toString()));
            }
        });
        return res;
    }
}
