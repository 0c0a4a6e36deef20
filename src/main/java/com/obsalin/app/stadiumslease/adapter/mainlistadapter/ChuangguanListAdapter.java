/*
 * Binds ChuangGuaninfo records into venue list cards that show price, address, name, type labels
 * and an image, reusing an MViewHolder stored as each row's tag. Sizing the card and hiding the
 * distance field happen once per inflated row, and everything else is rewritten on every bind. The
 * booking button opens ChuangguanInfoActivity for the venue's relation id, or for its id when the
 * relation id is null or empty.
 */
package com.obsalin.app.stadiumslease.adapter.mainlistadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.obsalin.app.net.MViewHolder;
import com.obsalin.app.net.cg.ChuangGuaninfo;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.ChuangguanInfoActivity;
import com.obsalin.app.stadiumslease.base.listBaseAdapter;
import com.obsalin.app.stadiumslease.utils.Utils;

/**
 * 场馆列表适配器
 */
public class ChuangguanListAdapter extends listBaseAdapter<ChuangGuaninfo> {
    public ChuangguanListAdapter(Activity context){
        super(context);
    }

    @Override
    protected View getView(ChuangGuaninfo data, View res, int position) {
        MViewHolder holder=null;
        if (res==null){
            holder=new MViewHolder();
            res= LayoutInflater.from(_context).inflate(R.layout.chuangguanlist_item,null);
            holder.view = res.findViewById(R.id.changuanlistitem_bglayout);
            ViewGroup.LayoutParams params = holder.view.getLayoutParams();
            // The card width is Utils.getWidth minus Utils.dip2px(33). For example, 1080 and 99
            // give a 981 px card.
            params.width = (Utils.getWidth(_context)) - (Utils.dip2px(_context,33));
            holder.view.setLayoutParams(params);
            holder.imageView1 = res.findViewById(R.id.changuanlistitem_img);
            // The distance field is hidden once at inflation, and this adapter never shows it
            // again.
            res.findViewById(R.id.changuanlistitem_distance).setVisibility(View.GONE);
            holder.textView1 = res.findViewById(R.id.changuanlistitem_pices);
            holder.textView2 = res.findViewById(R.id.changuanlistitem_address);
            holder.textView3 = res.findViewById(R.id.changuanlistitem_name);
            holder.textView4 = res.findViewById(R.id.changuanlistitem_type);
            holder.textView5 = res.findViewById(R.id.changuanlistitem_yuding);
            holder.textView6 = res.findViewById(R.id.changuanlistitem_yuanqi);
            res.setTag(holder);
        }else{
            holder=(MViewHolder)res.getTag();
        }

        // A null or empty price shows "免费" and hides textView6. Any other price is shown as the
        // raw string, with textView6 visible.
        if (data.getPrice()!=null&&!data.getPrice().equals("")){
            holder.textView1.setText(data.getPrice());
            holder.textView6.setVisibility(View.VISIBLE);
        }else{
            holder.textView1.setText("免费");
            holder.textView6.setVisibility(View.GONE);
        }
        holder.textView2.setText(data.getAddr()==null?"":data.getAddr());
        holder.textView3.setText(data.getTitle()==null?"":data.getTitle());
        if (data.getTypeid()!=null) {
            // Utils.array2String maps typeid through the changguan_type string array, and a null
            // typeid leaves the label blank.
            holder.textView4.setText(Utils.array2String(data.getTypeid(), _context.getResources().getStringArray(R.array.changguan_type)));
        }else{
            holder.textView4.setText("");
        }
        if (data.getIco()!=null&&!data.getIco().equals("")) {
            // Glide shows a one-tenth-size thumbnail first and falls back to imgload if the load
            // fails.
            Glide.with(_context).load("http://img.example/upfile/" + data.getIco()).thumbnail(0.1f).error(R.mipmap.imgload).into(holder.imageView1);
        }else{
            holder.imageView1.setImageResource(R.mipmap.imgload);
        }
        // The booking button's tag holds the id that its listener reads at click time: the
        // relation id when non-empty, otherwise the venue id.
        if (data.getRelationid() != null && !data.getRelationid().equals("")) {
            holder.textView5.setTag(data.getRelationid());
        }else{
            holder.textView5.setTag(data.getId());
        }
        holder.textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _context.startActivity(new Intent(_context,ChuangguanInfoActivity.class).putExtra("id",v.getTag().toString()));
            }
        });

        return res;
    }
}
