/*
 * Binds ACTDinddanitem activity orders into list rows, where the order state string picks the
 * status label, which buttons show, what they do and whether the footer is visible. Buttons carry
 * the order object itself as their tag, and each listener casts it back from the clicked view, so
 * a recycled row acts on the order bound last. Detail buttons open one of two detail screens
 * chosen by the apply template id. The red button leads to payment in state "0" and to a review
 * screen in state "2".
 */
package com.obsalin.app.stadiumslease.adapter.mainlistadapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.obsalin.app.net.MViewHolder;
import com.obsalin.app.net.act.ACTDinddanitem;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.DinDanJILvActivity;
import com.obsalin.app.stadiumslease.activity.DindaninfoActivity;
import com.obsalin.app.stadiumslease.activity.PayActivity;
import com.obsalin.app.stadiumslease.activity.QupinlunActivity;
import com.obsalin.app.stadiumslease.activity.actdindaninfo.Dindaninfoact6Activity;
import com.obsalin.app.stadiumslease.base.listBaseAdapter;
import com.obsalin.app.thirdpartyservice.pay.TimeUtils;

/**
 * 活动订单
 */
public class DinDanJIlVACTListAdapter extends listBaseAdapter<ACTDinddanitem> {
    public DinDanJIlVACTListAdapter(Activity context){
        super(context);
    }

    @Override
    protected View getView(ACTDinddanitem data, View res, int position) {
        MViewHolder holder=null;
        if (res==null){
            holder=new MViewHolder();
            res=LayoutInflater.from(_context).inflate(R.layout.dindanjilvactivityitem,null);
            holder.imageView1=res.findViewById(R.id.activityitem_iamge);
            holder.textView1=res.findViewById(R.id.activityitem_title);
            holder.textView2=res.findViewById(R.id.activityitem_zaiyao);
            holder.textView3=res.findViewById(R.id.activityitem_rengshu);
            holder.textView4=res.findViewById(R.id.activityitem_time);
            holder.textView5=res.findViewById(R.id.dindanjilvitem_whitebtn);
            holder.textView6=res.findViewById(R.id.dindanjilvitem_redbtn);
            holder.textView7 = res.findViewById(R.id.dindanjilvitem_didanstate);
            holder.textView8 = res.findViewById(R.id.dindanjilvitem_dindanbiaohao);
            res.setTag(holder);
        }else{
            holder=(MViewHolder)res.getTag();
        }
        // A null ico still produces a request, for a URL that ends in the text null.
        Glide.with(_context).load("http://img.example/upfile/"+data.getIco()).into(holder.imageView1);
        // Concatenating with "" turns a null title, summary or count into the text null instead of
        // throwing.
        holder.textView1.setText(""+data.getTitle());
        holder.textView2.setText(""+data.getSummary());
        holder.textView3.setText(""+data.getViewamount());
        holder.textView4.setText(""+ TimeUtils.formatYearMonthDay(data.getShijian()));
        holder.textView8.setText("订单编号："+data.getOrderid());
        // The white button carries the order object as its tag in every state, and each of its
        // listeners casts v.getTag() back to ACTDinddanitem.
        holder.textView5.setTag(data);
        //订单状态：0待付款,1进行中,2待评价,3已结束,其他为订单超时
        if (data.getState().equals("0")){
            // This branch leaves textView5's visibility as it is, while every other branch sets it
            // to VISIBLE explicitly.
            holder.textView7.setText("待付款");
            holder.textView5.setText("查看详情");
            holder.textView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each detail launch passes the whole order as the Serializable "data" extra
                    // plus an int "type" of 2. An apply template of "6" selects
                    // Dindaninfoact6Activity, and any other or null template selects
                    // DindaninfoActivity.
                    ACTDinddanitem data = (ACTDinddanitem) v.getTag();
                    Bundle bd = new Bundle();
                    bd.putSerializable("data",data);
                    bd.putInt("type",2);
                    if (data.getApplytempleteid() != null && data.getApplytempleteid().equals("6")) {
                        _context.startActivity(new Intent(_context,Dindaninfoact6Activity.class).putExtras(bd));
                    }else{
                        _context.startActivity(new Intent(_context,DindaninfoActivity.class).putExtras(bd));
                    }
                }
            });
            holder.textView6.setText("去付款");
            holder.textView6.setVisibility(View.VISIBLE);
            holder.textView6.setTag(data);
            holder.textView6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Payment receives separate String extras instead of the order object:
                    // orderid, type as the String "2" (not the int used in the detail bundle),
                    // pices from the total price, name from the title and time from
                    // getActivitytiem.
                    ACTDinddanitem data = (ACTDinddanitem) v.getTag();
                    Bundle bd = new Bundle();
                    bd.putString("orderid",data.getOrderid());
                    bd.putString("type","2");
                    bd.putString("pices",data.getTotalprice());
                    bd.putString("name",data.getTitle());
                    bd.putString("time",data.getActivitytiem());
                    _context.startActivity(new Intent(_context, PayActivity.class).putExtras(bd));
                }
            });
            // The footer is visible in states "0", "1" and "2" and hidden otherwise. Each branch
            // sets it because a recycled row keeps the last value.
            res.findViewById(R.id.dindanjilvitem_foot).setVisibility(View.VISIBLE);
        }else if (data.getState().equals("1")){
            holder.textView7.setText("进行中");
            holder.textView5.setText("查看详情");
            holder.textView5.setTag(data);
            holder.textView5.setVisibility(View.VISIBLE);
            // Hiding the red button leaves its earlier listener attached, but a view set to GONE
            // cannot be tapped.
            holder.textView6.setVisibility(View.GONE);
            holder.textView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ACTDinddanitem data = (ACTDinddanitem) v.getTag();
                    Bundle bd = new Bundle();
                    bd.putSerializable("data",data);
                    bd.putInt("type",2);
                    if (data.getApplytempleteid() != null && data.getApplytempleteid().equals("6")) {
                        _context.startActivity(new Intent(_context,Dindaninfoact6Activity.class).putExtras(bd));
                    }else{
                        _context.startActivity(new Intent(_context,DindaninfoActivity.class).putExtras(bd));
                    }
                }
            });
            res.findViewById(R.id.dindanjilvitem_foot).setVisibility(View.VISIBLE);
        }else if(data.getState().equals("2")){
            holder.textView7.setText("待评价");
            holder.textView6.setText("去评价");
            holder.textView5.setText("查看详情");
            holder.textView5.setVisibility(View.VISIBLE);
            holder.textView6.setVisibility(View.VISIBLE);
            holder.textView6.setTag(data);
            holder.textView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons in this state set the static DinDanJILvActivity.isresume flag
                    // before launching; no other state touches it.
                    DinDanJILvActivity.isresume = true;
                    ACTDinddanitem data = (ACTDinddanitem) v.getTag();
                    Bundle bd = new Bundle();
                    bd.putSerializable("data",data);
                    bd.putInt("type",2);
                    if (data.getApplytempleteid() != null && data.getApplytempleteid().equals("6")) {
                        _context.startActivity(new Intent(_context,Dindaninfoact6Activity.class).putExtras(bd));
                    }else{
                        _context.startActivity(new Intent(_context,DindaninfoActivity.class).putExtras(bd));
                    }
                }
            });
            holder.textView6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DinDanJILvActivity.isresume = true;
                    ACTDinddanitem data = (ACTDinddanitem) v.getTag();
                    // The review screen gets the order as the Serializable "data" extra and type
                    // as the String "2".
                    Intent intent = new Intent(_context, QupinlunActivity.class);
                    Bundle bd = new Bundle();
                    bd.putString("type","2");
                    bd.putSerializable("data",data);
                    _context.startActivity(intent.putExtras(bd));
                }
            });
            res.findViewById(R.id.dindanjilvitem_foot).setVisibility(View.VISIBLE);
        }else if(data.getState().equals("3")){
            // Finished orders show only the details button, and their footer is hidden.
            holder.textView7.setText("已结束");
            holder.textView5.setText("查看详情");
            holder.textView5.setVisibility(View.VISIBLE);
            holder.textView6.setVisibility(View.GONE);
            holder.textView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ACTDinddanitem data = (ACTDinddanitem) v.getTag();
                    Bundle bd = new Bundle();
                    bd.putSerializable("data",data);
                    bd.putInt("type",2);
                    if (data.getApplytempleteid() != null && data.getApplytempleteid().equals("6")) {
                        _context.startActivity(new Intent(_context,Dindaninfoact6Activity.class).putExtras(bd));
                    }else{
                        _context.startActivity(new Intent(_context,DindaninfoActivity.class).putExtras(bd));
                    }
                }
            });
            res.findViewById(R.id.dindanjilvitem_foot).setVisibility(View.GONE);
        }else{
            // Any state string outside "0" to "3", such as "4" or an empty string, lands here and
            // is shown as a timed-out order.
            holder.textView5.setText("查看详情");
            holder.textView5.setVisibility(View.VISIBLE);
            holder.textView6.setVisibility(View.GONE);
            holder.textView7.setText("订单超时");
            res.findViewById(R.id.dindanjilvitem_foot).setVisibility(View.GONE);
            // This details listener matches the one in the other branches, so timed-out orders
            // still open the detail screen chosen by the template id.
            holder.textView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ACTDinddanitem data = (ACTDinddanitem) v.getTag();
                    Bundle bd = new Bundle();
                    bd.putSerializable("data",data);
                    bd.putInt("type",2);
                    if (data.getApplytempleteid() != null && data.getApplytempleteid().equals("6")) {
                        _context.startActivity(new Intent(_context,Dindaninfoact6Activity.class).putExtras(bd));
                    }else{
                        _context.startActivity(new Intent(_context,DindaninfoActivity.class).putExtras(bd));
                    }
                }
            });
        }
        return res;
    }
}
