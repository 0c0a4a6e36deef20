/*
 * Binds ActivityInfo items into activityitem rows. For each row it sets the card width, the title
 * font and text, the summary, the formatted time, a count that opens YIBaomingActivity when
 * tapped, a start–end date range, the sign-up button visibility and the remote image. The
 * adapter-wide click listener is attached to the row with the item as its tag.
 */
package com.obsalin.app.stadiumslease.cgactlivelistadapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.obsalin.app.net.MViewHolder;
import com.obsalin.app.net.act.ActivityInfo;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.actbaoming.YIBaomingActivity;
import com.obsalin.app.stadiumslease.utils.ImageLoderUtils;
import com.obsalin.app.stadiumslease.utils.Utils;
import com.obsalin.app.thirdpartyservice.pay.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityDataAdapter extends BaseRecylerAdapter<ActivityInfo> {
    public ActivityDataAdapter(Activity _context, List<ActivityInfo> mDatas) {
        super(_context, mDatas);
    }

    public ActivityDataAdapter(Activity _context) {
        super(_context, new ArrayList<ActivityInfo>());
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.activityitem;
    }

    @Override
    public void convert(VH holder, ActivityInfo data, int position) {
        // The item is stored as the row tag so the shared listener can read it back from the
        // clicked view.
        if (getClickListener()!=null){
            holder.getmConvertView().setTag(data);
            holder.getmConvertView().setOnClickListener(getClickListener());
        }
        initData(holder.getmConvertView(),data);
    }
        void initData(View view,ActivityInfo data){
            // Child views are found again on every bind instead of through the VH cache.
            MViewHolder mViewHolder=new MViewHolder();
            mViewHolder.view = view.findViewById(R.id.activityitem_itemlayou);
            ViewGroup.LayoutParams params = mViewHolder.view.getLayoutParams();
            // Card width is w minus the dp_28 dimension; for example w = 1080 and p = 84 gives 996
            // px.
            int p = (int) _context.getResources().getDimension(R.dimen.dp_28);
            int w = Utils.getWidth(_context);
            params.width = w - p;
            mViewHolder.view.setLayoutParams(params);
            mViewHolder.textView1 = view.findViewById(R.id.activityitem_title);
            mViewHolder.textView2 = view.findViewById(R.id.activityitem_zaiyao);
            mViewHolder.textView3 = view.findViewById(R.id.activityitem_time);
            mViewHolder.textView4 = view.findViewById(R.id.activityitem_rengshu);
            mViewHolder.textView5 = view.findViewById(R.id.activityitem_shijian);
            mViewHolder.textView6 = view.findViewById(R.id.activityitem_baomingbtn);
            mViewHolder.imageView1 = view.findViewById(R.id.activityitem_iamge);

            // The font is loaded from assets again on every bind.
            Typeface fontFace = Typeface.createFromAsset(_context.getAssets(),
                    "font/PingFangBold.ttf");
            mViewHolder.textView1.setTypeface(fontFace);
            mViewHolder.textView1.setText(data.getTitle() == null ? "" : data.getTitle());
            mViewHolder.textView2.setText(data.getSummary() == null ? "" : data.getSummary());
            // shijian is in seconds, which formatYearMonthDay takes as they are.
            String shijian = data.getShijian();
            if (shijian != null && !shijian.equals("")) {
                mViewHolder.textView3.setText(TimeUtils.formatYearMonthDay(shijian));
            } else {
                mViewHolder.textView3.setText("");
            }
            //人数
            mViewHolder.textView4.setText(data.getViewamount() == null ? "0"
                    + "人" : data.getViewamount() + "人");
            // A null, empty or "0" count makes the field not clickable. A null count shows "0人",
            // but an empty one shows only "人".
            if (data.getViewamount() == null || data.getViewamount().equals("")
                    || data.getViewamount().equals("0")) {

                mViewHolder.textView4.setOnClickListener(null);
                mViewHolder.textView4.setClickable(false);

            } else {
                mViewHolder.textView4.setClickable(true);

                // The tag prefers relationid and falls back to id, and the click reads it back as
                // the string extra "id".
                if (data.getRelationid() == null) {
                    mViewHolder.textView4.setTag(data.getId());
                } else {
                    mViewHolder.textView4.setTag(data.getRelationid());
                }

                mViewHolder.textView4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        _context.startActivity(new Intent(_context,
                                YIBaomingActivity.class).putExtra("id", view.getTag().toString()));
                    }
                });
            }
            // 时间
            if (data.getStartdt() == null || data.getStartdt().equals("")) {
                mViewHolder.textView5.setText("");
            } else {
                // Appending "000" turns seconds into milliseconds, so "1500000000" becomes
                // 1500000000000. Long.valueOf throws NumberFormatException on non-digit input.
                mViewHolder.textView5.setText(Utils.getDateToString(Long.valueOf(data.getStartdt() + "000"),"yyyy-MM-dd"));
                // When an end date exists it is appended after the "至" separator, giving
                // "start至end".
                if (data.getEnddt() != null && !data.getEnddt().equals("")) {
                    mViewHolder.textView5.setText(mViewHolder.textView5.getText().toString() + "至" + Utils.getDateToString(Long.valueOf(data.getEnddt() + "000"),"yyyy-MM-dd"));
                }
            }
            // 报名按钮只在状态为1时显示
            if (data.getStartdt()==null){
                mViewHolder.textView6.setVisibility(View.GONE);
            }else {
                // An empty but non-null startdt still reaches this state check.
                if (data.getState().equals("1")){
                    mViewHolder.textView6.setVisibility(View.VISIBLE);
                }else {
                    mViewHolder.textView6.setVisibility(View.GONE);
                }
            }
            // The placeholder is set first so a recycled row does not keep showing the previous
            // image while the new one loads.
            mViewHolder.imageView1.setImageResource(R.mipmap.imgload);
            if (data.getIco() == null || data.getIco().equals("")) {
                mViewHolder.imageView1.setImageResource(R.mipmap.imgload);
            } else {
                // Stores the full URL on the view under glide_tag_id before loading it through
                // ImageLoderUtils.
                mViewHolder.imageView1.setTag(R.id.glide_tag_id,"http://files.example/upfile/" + data.getIco());
                ImageLoderUtils.loder(mViewHolder.imageView1,"http://files.example/upfile/" + data.getIco(),_context);
            }
        }

}
