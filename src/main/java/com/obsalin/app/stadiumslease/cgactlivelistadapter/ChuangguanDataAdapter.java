/*
 * Binds venue records to one of two row styles, chosen once per adapter by the constructor's
 * layout argument. getItemViewType returns that argument for every position, getLayoutId maps 0 or
 * 1 to a layout resource, and convert sends each row to initdata1 or initdata2. initdata1 fills a
 * wide venue card with price, address, type and a booking link. initdata2 fills a compact card
 * with today's visitor count. On click, both open a screen with the relation id if it is
 * non-empty, else the record id, and both load images from the upload path with Glide or show a
 * placeholder.
 */
package com.obsalin.app.stadiumslease.cgactlivelistadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.obsalin.app.net.MViewHolder;
import com.obsalin.app.net.cg.ChuangGuaninfo;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.ChuangguanInfoActivity;
import com.obsalin.app.stadiumslease.activity.livedata.LiveDataActivity;
import com.obsalin.app.stadiumslease.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class  ChuangguanDataAdapter extends BaseRecylerAdapter<ChuangGuaninfo> {
    /**
     * View type shared by all rows, 0 or 1 as read by convert and getLayoutId; it is not a layout
     * resource id.
     */
    private int layouid;

    public ChuangguanDataAdapter(Activity activity, List<ChuangGuaninfo> mDatas,int layout) {
        super(activity, mDatas);
        this.layouid=layout;
    }

    public ChuangguanDataAdapter(Activity activity, int layout) {
        // Starts with an empty list owned by this adapter.
        super(activity, new ArrayList<ChuangGuaninfo>());
        this.layouid=layout;
    }




    @Override
    public int getItemViewType(int position) {
        // The same value for all positions, so one list never mixes the two row styles.
        return layouid;
    }

    @Override
    public void convert(VH holder, final ChuangGuaninfo data, final int position) {
        // A type other than 0 or 1 leaves the row unbound.
        switch (getItemViewType(position)){
            case 0:
                initdata1 (holder.getmConvertView(),data);
                break;
            case 1:
                initdata2(holder.getmConvertView(),data);
                break;

        }
    }

    void initdata2(View view, final ChuangGuaninfo itemdata)
    {
       // A new holder on each bind, so views are looked up again every time rather than cached.
       MViewHolder holder=new MViewHolder();
        holder.imageView1 = view.findViewById(R.id.changguandatalistitem_icon);
        holder.textView1 = view.findViewById(R.id.changguandatalistitem_title) ;
        holder.textView2 = view.findViewById(R.id.changguandatalistitem_todayrenshu) ;

        holder.textView1.setText(itemdata.getTitle());
        // A null passenger flow shows as 0.
        holder.textView2.setText("今日健身人数："+(itemdata.getPassengerflow()==null?0:itemdata.getPassengerflow()));
        // A null or empty file name skips the network load and shows the placeholder directly.
        if(itemdata.getMaxico()!=null&&!itemdata.getMaxico().equals("")) {
            Glide.with(_context).load("http://sys.venue.example/upfile/" + itemdata.getMaxico()).thumbnail(0.1f).error(R.mipmap.imgload).into(holder.imageView1);
        }
        else
        {
            holder.imageView1.setImageResource(R.mipmap.imgload);
        }
        // The relation id wins when non-empty; the click handler reads the chosen id back from
        // this keyed tag.
        if(itemdata.getRelationid()!=null&&!itemdata.getRelationid().equals(""))
        {
            view.setTag(R.id.view_tag_data,itemdata.getRelationid());
        }
        else {
            view.setTag(R.id.view_tag_data,itemdata.getId());

        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                   // The id is read from the clicked view at click time, so a recycled row opens
                   // the item of its latest bind.
                   _context.startActivity(new Intent(_context,LiveDataActivity.class).putExtra("id",v.getTag(R.id.view_tag_data).toString()));


            }
        });
    }

    void initdata1 (View view, final ChuangGuaninfo itemdata)
    {
        MViewHolder holder=new MViewHolder();
        holder.view=view.findViewById(R.id.changuanlistitem_bglayout);
        ViewGroup.LayoutParams lp=holder.view.getLayoutParams();
        // Card width is the screen width minus the dp_33 dimension in pixels, e.g. 1080 minus 99
        // gives 981.
        int dimen= (int) _context.getResources().getDimension(R.dimen.dp_33);
        lp.width= Utils.getWidth(_context)-dimen;
        holder.view.setLayoutParams(lp);
        holder.imageView1=view.findViewById(R.id.changuanlistitem_img);
        // Distance is hidden for every row in this list.
        view.findViewById(R.id.changuanlistitem_distance).setVisibility(View.GONE);
        holder.textView1=view.findViewById(R.id.changuanlistitem_pices);
        holder.textView2=view.findViewById(R.id.changuanlistitem_address);
        holder.textView3=view.findViewById(R.id.changuanlistitem_name);
        holder.textView4=view.findViewById(R.id.changuanlistitem_type);
        holder.textView5=view.findViewById(R.id.changuanlistitem_yuding);
        holder.textView6=view.findViewById(R.id.changuanlistitem_yuanqi);
        holder.textView7=view.findViewById(R.id.changuanlistitem_yuyuenum);
        // A null count is written back into the record as "0", so the item itself is changed, not
        // just the label.
        if(itemdata.getYuyueamount()==null) itemdata.setYuyueamount("0");
        holder.textView7.setText(itemdata.getYuyueamount());
        // Null, empty, "0" and "0.00" all show the free text and hide the second label; e.g. "25"
        // shows 25 with that label visible.
        if(itemdata.getPrice()!=null&&!itemdata.getPrice().equals("")&&!itemdata.getPrice().equals("0")&&!itemdata.getPrice().equals("0.00"))
        {
            holder.textView1.setText(itemdata.getPrice());
            holder.textView6.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.textView1.setText("免费");
            holder.textView6.setVisibility(View.GONE);
        }
        holder.textView2.setText(itemdata.getAddr()==null?"":itemdata.getAddr());
        holder.textView3.setText(itemdata.getTitle()==null?"":itemdata.getTitle());
        // The type id is turned into text against the changguan_type string array; a null type
        // clears the label.
        if(itemdata.getTypeid()!=null) {holder.textView4.setText(Utils.array2String(itemdata.getTypeid(), _context.getResources().getStringArray(R.array.changguan_type)));}
        else   holder.textView4.setText("");
        if(itemdata.getIco()!=null&&!itemdata.getIco().equals("")) {
            Glide.with(_context).load("http://sys.venue.example/upfile/" + itemdata.getIco()).thumbnail(0.1f).error(R.mipmap.imgload).into(holder.imageView1);
        }
        else
        {
            holder.imageView1.setImageResource(R.mipmap.imgload);
        }

        if(itemdata.getRelationid()!=null&&!itemdata.getRelationid().equals(""))
        {
            // The booking link keeps the id in its plain tag, unlike initdata2, which uses the
            // keyed view_tag_data tag.
            holder.textView5.setTag(itemdata.getRelationid());
        }
        else {
            holder.textView5.setTag(itemdata.getId());

        }
        holder.textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                _context.startActivity(new Intent(_context,ChuangguanInfoActivity.class).putExtra("id",v.getTag().toString()));



            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        // 0 and 1 match the branches in convert; any other type gets 0.
        if(viewType==0)
       return R.layout.chuangguanlist_item;
       else if(viewType==1) return R.layout.changguandatalistitem;
        return 0;
    }





}
