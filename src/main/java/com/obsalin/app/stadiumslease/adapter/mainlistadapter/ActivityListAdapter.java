/*
 * Binds each ActivityInfo into a reusable activity card row. On the first call for a row it
 * inflates the layout, sizes the card and caches the child views in an MViewHolder stored as the
 * row's tag; later calls reuse that holder. Every bind rewrites all text, visibility, listener and
 * image state, because a recycled row still carries whatever the previous item set. Tapping a
 * non-zero participant count opens YIBaomingActivity with the item's relation id, or its own id
 * when the relation id is null.
 */
package com.obsalin.app.stadiumslease.adapter.mainlistadapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsalin.app.net.MViewHolder;
import com.obsalin.app.net.act.ActivityInfo;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.actbaoming.YIBaomingActivity;
import com.obsalin.app.stadiumslease.base.listBaseAdapter;
import com.obsalin.app.stadiumslease.utils.ImageLoderUtils;
import com.obsalin.app.stadiumslease.utils.Utils;
import com.obsalin.app.thirdpartyservice.pay.TimeUtils;

/**
 * 活动列表适配器
 */

public class ActivityListAdapter extends listBaseAdapter<ActivityInfo> {
    public ActivityListAdapter(Activity context){
        super(context);
    }

    @Override
    protected View getView(ActivityInfo data, View res, int position) {
        MViewHolder holder=null;
        if (res==null){
            holder=new MViewHolder();
            res= LayoutInflater.from(_context).inflate(R.layout.activityitem,null);
            holder.view = res.findViewById(R.id.activityitem_itemlayou);
            ViewGroup.LayoutParams params = holder.view.getLayoutParams();
            // The card width is Utils.getWidth minus Utils.dip2px(28). For example, 1080 and 84
            // give a 996 px card. This runs only when a row is inflated, so recycled rows keep the
            // width already set.
            params.width = (Utils.getWidth(_context)) - (Utils.dip2px(_context,28));
            holder.view.setLayoutParams(params);
            holder.textView1 = res.findViewById(R.id.activityitem_title);
            holder.textView2 = res.findViewById(R.id.activityitem_zaiyao);
            holder.textView3 = res.findViewById(R.id.activityitem_time);
            holder.textView4 = res.findViewById(R.id.activityitem_rengshu);
            holder.textView5 = res.findViewById(R.id.activityitem_shijian);
			holder.textView6 = res.findViewById(R.id.activityitem_baomingbtn);
            holder.imageView1 = res.findViewById(R.id.activityitem_iamge);
            // The bold font is read from assets only when a row is inflated, and recycled rows
            // keep the typeface already applied to their title.
            Typeface typeface= Typeface.createFromAsset(_context.getAssets(),"font/PingFangBold.ttf");
            holder.textView1.setTypeface(typeface);
            res.setTag(holder);
        }else{
            holder=(MViewHolder)res.getTag();
        }
        holder.textView1.setText(data.getTitle()==null?"":data.getTitle());
        holder.textView2.setText(data.getSummary()==null?"":data.getSummary());
        // shijian is in seconds, which formatYearMonthDay takes as they are.
        String s =data.getShijian();
        if (s != null &&!s.equals("")){
            s = TimeUtils.formatYearMonthDay(s);
            holder.textView3.setText(s);
        }else{
            holder.textView3.setText("");
        }
        // A null count shows "0人", while an empty string shows only "人".
        holder.textView4.setText(data.getViewamount()!=null?data.getViewamount()+"人":"0人");
        // The count becomes clickable only when it is non-null, non-empty and not "0".
        if (data.getViewamount() != null && !data.getViewamount().equals("") && !data.getViewamount().equals("0")) {
            holder.textView4.setClickable(true);
                // Only a null relationid falls back to the item id; an empty relationid is still
                // used as the tag.
                if (data.getRelationid()==null){
                    holder.textView4.setTag(data.getId());
                }else{
                    holder.textView4.setTag(data.getRelationid());
                }
                holder.textView4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is read from the clicked view's tag when it is clicked, so the
                        // listener opens whichever item was last bound to this row.
                        _context.startActivity(new Intent(_context, YIBaomingActivity.class).putExtra("id",v.getTag().toString()));
                    }
                });
        }else{
            // Clearing the listener and clickability stops a recycled row from opening the
            // previous item's sign-up page.
            holder.textView4.setOnClickListener(null);
            holder.textView4.setClickable(false);
        }
        if (data.getStartdt()!=null && !data.getStartdt().equals("")) {
            // Start and end are strings of seconds, and appending "000" turns them into
            // milliseconds: "1700000000" becomes 1700000000000, which is then formatted as
            // yyyy-MM-dd. A non-numeric value makes Long.valueOf throw NumberFormatException. The
            // end date is appended after 至 only when a start date was written.
            holder.textView5.setText(Utils.getDateToString(Long.valueOf(data.getStartdt()+"000"),"yyyy-MM-dd"));
            if (data.getEnddt() != null && !data.getEnddt().equals("")) {
                holder.textView5.setText(holder.textView5.getText().toString() + "至" + Utils.getDateToString(Long.valueOf(data.getEnddt()+"000"),"yyyy-MM-dd"));
            }
        }else{
            holder.textView5.setText("");
        }
		// The sign-up button shows only when startdt is non-null (even if empty) and the state
		// equals "1"; in every other case it is gone.
		if (data.getStartdt()!=null) {
		    if(data.getState().equals("1")){
                holder.textView6.setVisibility(View.VISIBLE);
            }else{
                holder.textView6.setVisibility(View.GONE);
            }
        }else{
            holder.textView6.setVisibility(View.GONE);
        }
        // The placeholder is set first so that a recycled row does not keep the previous item's
        // picture while the new one loads.
        holder.imageView1.setImageResource(R.mipmap.imgload);
        if(data.getIco()!=null&&!data.getIco().equals("")) {
            // The full upload URL is stored on the image view under R.id.glide_tag_id and then
            // handed to ImageLoderUtils.loder together with the context.
            holder.imageView1.setTag(R.id.glide_tag_id, "http://img.example/upfile/" + data.getIco());
            ImageLoderUtils.loder(holder.imageView1,"http://img.example/upfile/" + data.getIco(),_context);
        }else{
            holder.imageView1.setImageResource(R.mipmap.imgload);
        }
        return res;
    }
}
