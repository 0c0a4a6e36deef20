/*
 * Renders venue booking order rows: image, order number, address, venue title, total price, submit
 * date and booked fields. A status label and action buttons are then chosen from the order's state
 * string. State 0 offers payment through PayActivity, state 2 offers a review through
 * QupinlunActivity, and every row gets a details button that opens DindaninfoActivity. The review
 * and details clicks set DinDanJILvActivity.isresume to true before starting their screen. Each
 * listener reads its order from the button's tag, so a recycled row acts on the order last bound
 * to it.
 */
package com.obsalin.app.stadiumslease.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.obsalin.app.net.MViewHolder;
import com.obsalin.app.net.cg.CGDinddanitem;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.DinDanJILvActivity;
import com.obsalin.app.stadiumslease.activity.DindaninfoActivity;
import com.obsalin.app.stadiumslease.activity.PayActivity;
import com.obsalin.app.stadiumslease.activity.QupinlunActivity;
import com.obsalin.app.stadiumslease.base.listBaseAdapter;
import com.obsalin.app.thirdpartyservice.pay.TimeUtils;

public class DinDanJIlVCGListAdapter extends listBaseAdapter<CGDinddanitem> {
    public DinDanJIlVCGListAdapter(Activity context) {
        super(context);
    }

    @Override
    protected View getView(CGDinddanitem bean, View convertView, int position) {
        MViewHolder holder = null;
        if (convertView == null) {
            holder = new MViewHolder();
            convertView = LayoutInflater.from(_context).inflate(R.layout.dindanjilvchangguanitem, null);
            holder.textView1 = convertView.findViewById(R.id.dindanjilvitem_dindanbiaohao);
            holder.textView2 = convertView.findViewById(R.id.dindanjilvitem_address);
            holder.textView3 = convertView.findViewById(R.id.dindanjilvitem_name);
            holder.textView4 = convertView.findViewById(R.id.dindanjilvitem_pices);
            holder.textView5 = convertView.findViewById(R.id.dindanjilvitem_time);
            holder.textView6 = convertView.findViewById(R.id.dindanjilvitem_type);
            holder.textView7 = convertView.findViewById(R.id.dindanjilvitem_dindanstate);
            holder.textView8 = convertView.findViewById(R.id.dindanjilvitem_redbtn);
            holder.textView9 = convertView.findViewById(R.id.dindanjilvitem_whitebtn);
            holder.imageView1 = convertView.findViewById(R.id.dindanjilvitem_img);
            convertView.setTag(holder);
        } else {
            holder = (MViewHolder) convertView.getTag();
        }
        Glide.with(_context).load("http://files.example/upfile/" + bean.getIco()).into(holder.imageView1);
        holder.textView1.setText("订单编号：" + bean.getOrderid());
        holder.textView2.setText("地址：" + bean.getAddr());
        holder.textView3.setText( ""+bean.getStadiumtitle() );
        holder.textView4.setText(""+bean.getTotalprice());
        holder.textView5.setText("提交订单时间："+ TimeUtils.formatYearMonthDay(bean.getYudingshijian()));
        holder.textView6.setText(bean.getChangdis()+"");
        // The red button is made visible first because states 1, 3 and the fallback hide it.
        // Without this, a recycled row would keep it hidden for a later pending or review order.
        holder.textView8.setVisibility(View.VISIBLE);
        // The placeholder "17" is written into the bean itself and matches none of the branches
        // below, so the order is shown as timed out.
        if (bean.getState() == null) bean.setState("17");//一个标记卡的状态
        if (bean.getState().equals("0")) {//待付款	：0
            holder.textView7.setText("待付款");
            holder.textView8.setText("去付款");
            holder.textView8.setTag(bean);
            holder.textView8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CGDinddanitem actDinDanInfoBean = (CGDinddanitem) v.getTag();
                    Bundle b = new Bundle();
                    // The pay screen gets one time string: the start value from formatYMDHM, a
                    // dash, then the end value from formatHHMM. It also gets the order id, type
                    // "1", the total price and the title.
                    String startdt = TimeUtils.formatYMDHM(actDinDanInfoBean.getStartdt());
                    String enddt = TimeUtils.formatHHMM(actDinDanInfoBean.getEnddt());
                    b.putString("orderid", actDinDanInfoBean.getOrderid());
                    b.putString("type", "1");
                    b.putString("pices", actDinDanInfoBean.getTotalprice());
                    b.putString("name", actDinDanInfoBean.getTitle());
                    b.putString("time", startdt + "-" + enddt);
                    _context.startActivity(new Intent(_context, PayActivity.class).putExtras(b));
                }
            });
            convertView.findViewById(R.id.dindanjilvitem_foot).setVisibility(View.VISIBLE);

        } else if (bean.getState().equals("1")) {//进行中	：1
            holder.textView7.setText("进行中");
            holder.textView8.setVisibility(View.GONE);
            convertView.findViewById(R.id.dindanjilvitem_foot).setVisibility(View.VISIBLE);

        } else if (bean.getState().equals("2")) {//已执行	：2	  等待评论
            holder.textView7.setText("待评价");
            holder.textView8.setText("去评价");
            holder.textView9.setVisibility(View.GONE);
            holder.textView8.setTag(bean);
            holder.textView8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the static flag before leaving for the review screen. The order travels
                    // as a Serializable under "data", with type given as the string "1".
                    DinDanJILvActivity.isresume = true;
                    CGDinddanitem dinDanInfoBean = (CGDinddanitem) v.getTag();
                    Intent in = new Intent(_context, QupinlunActivity.class);
                    Bundle b = new Bundle();
                    b.putString("type", "1");
                    b.putSerializable("data", dinDanInfoBean);
                    _context.startActivity(in.putExtras(b));
                }
            });
            convertView.findViewById(R.id.dindanjilvitem_foot).setVisibility(View.VISIBLE);

        } else if (bean.getState().equals("3")) {//已结束	：3
            holder.textView7.setText("已结束");
            holder.textView8.setVisibility(View.GONE);
        } else {
            holder.textView7.setText("订单超时");
            holder.textView8.setVisibility(View.GONE);
        }

        // This block runs after the state branches for every row. The details button therefore
        // ends up visible and bound to the current order whatever the state.
        holder.textView9.setText("查看详情");
        holder.textView9.setTag(bean);
        holder.textView9.setVisibility(View.VISIBLE);
        holder.textView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DinDanJILvActivity.isresume = true;
                CGDinddanitem actDinDanInfoBean = (CGDinddanitem) v.getTag();
                Bundle b = new Bundle();
                b.putSerializable("data", actDinDanInfoBean);
                // Type is sent here as the int 1, while the pay and review screens receive the
                // string "1".
                b.putInt("type", 1);
                _context.startActivity(new Intent(_context, DindaninfoActivity.class).putExtras(b));
            }
        });

        return convertView;
    }
}
