/*
 * Binds live-stream records to the liveitem row layout and handles two taps per row. Tapping the
 * row sets the record's type to "1" and opens one of two player screens, chosen by the merchant
 * field, passing the whole record as an extra. Tapping the like area needs a logged-in user id and
 * sends a praise request. On a result of "1" or "0", it flips the like flag, moves the count by
 * one, stores the record back at its position and redraws the list. The state field decides the
 * play icon and the status text.
 */
package com.obsalin.app.stadiumslease.cgactlivelistadapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obsalin.app.net.AddEditData;
import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MViewHolder;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.cg.LiveInfo;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.PlayerActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.Paly2Activity;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.utils.ImageLoderUtils;
import com.obsalin.app.thirdpartyservice.pay.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LiveDataAdapter extends BaseRecylerAdapter<LiveInfo> {

    public ZanListenner zanListenner;


    public LiveDataAdapter(Activity activity, List<LiveInfo> mDatas) {
        super(activity, mDatas);
    }

    public LiveDataAdapter(Activity activity) {
        super(activity, new ArrayList<LiveInfo>());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.liveitem;
    }

    @Override
    public void convert(VH holder, LiveInfo data, int position) {
        if (getClickListener() != null)
            holder.getmConvertView().
                    setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {

                        }

                    });
        // The position is passed on so the like handler knows which list entry to replace.
        initData(holder.getmConvertView(), data, position);
    }

    void initData(View view, final LiveInfo itemdata, final int i) {
        MViewHolder holder = new MViewHolder();
        holder.imageView1 = view.findViewById(R.id.liveitem_image);
        holder.imageView2 = view.findViewById(R.id.liveitem_playbtn);
        holder.textView1 = view.findViewById(R.id.liveitem_livename);
        holder.textView2 = view.findViewById(R.id.liveitem_text);
        holder.imageView3 = view.findViewById(R.id.liveitem_redu);
        holder.imageView4 = view.findViewById(R.id.liveitem_zanznaico);
        holder.textView3 = view.findViewById(R.id.liveitem_redunum);
        holder.lyoutview1 = view.findViewById(R.id.liveitem_zanzanlayout);
        holder.textView4 = view.findViewById(R.id.liveitem_pinglunnum);
        holder.textView5 = view.findViewById(R.id.liveitem_zanzannum);
        holder.view = view.findViewById(R.id.liveitem_layout);
        // The record rides in the tag, so the handler acts on whatever item this view was last
        // bound to.
        holder.view.setTag(itemdata);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveInfo itemdata = (LiveInfo) v.getTag();
                // This changes the record held in the list itself before it is sent on.
                itemdata.setType("1");
                Intent intent;
                // "0" opens PlayerActivity and any other value opens Paly2Activity; a null
                // merchant makes equals throw here.
                if (itemdata.getMerchant().equals("0"))
                    intent = new Intent(_context, PlayerActivity.class);
                else
                    intent = new Intent(_context, Paly2Activity.class);

                Bundle bundle = new Bundle();
                // The whole record goes under the key "data", which needs LiveInfo to be
                // Serializable.
                bundle.putSerializable("data", itemdata);
                intent.putExtras(bundle);
                _context.startActivity(intent);

            }
        });
        holder.textView3.setText(itemdata.getViewamount() == null ? "0" : itemdata.getViewamount());
        holder.textView4.setText(itemdata.getCommentamount() == null ? "0" : itemdata.getCommentamount());
        holder.textView5.setText(itemdata.getPraiseamount() == null ? "0" : itemdata.getPraiseamount());
        // Any value but null or "0" counts as liked, e.g. "1" shows zanzan2.
        if (itemdata.getIspraise() != null && !itemdata.getIspraise().equals("0"))
            holder.imageView4.setImageResource(R.mipmap.zanzan2);
        else
            holder.imageView4.setImageResource(R.mipmap.zanzan);
        holder.textView1.setText("直播：" + itemdata.getTitle());
        // The position kept here is read back as the index to replace after the request.
        holder.lyoutview1.setTag(i);
        holder.lyoutview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty Constant.MyID counts as not logged in, and no request is sent.
                if (TextUtils.isEmpty(Constant.MyID)) {
                    ToastUtil.toastText("请您先登录！！");
                    return;
                }
                final int index = Integer.valueOf(v.getTag().toString());
                // shijian is the current time in whole seconds, e.g. 123456 ms becomes "123".
                Map<String, String> param = new MapParam().putParam("myid", Constant.MyID).putParam("relationid", itemdata.getId()).putParam("shijian", String.valueOf(System.currentTimeMillis() / 1000)).getMap();
                ((BaseActivity) _context).startAlert();
                HttpConnect.get(param, "http://sys.venue.example/api/table/praise/contest", AddEditData.class, new HttpCallback<AddEditData>() {
                    @Override
                    public void onSuccess(AddEditData data) {
                        ((BaseActivity) _context).dissmAlert();
                        System.err.print(data.getResult());
                        // 返回"1"表示点赞成功，"0"表示已取消点赞
                        if (data.getResult() != null && (data.getResult().equals("0") || data.getResult().equals("1")))
                        {
                            if (data.getResult().equals("1")) {
                                ToastUtil.toastText("点赞成功");
                                itemdata.setIspraise("1");
                                // The count is changed locally by one instead of being reloaded,
                                // e.g. "12" becomes "13"; a null count is taken as the "0" shown.
                                int n = Integer.valueOf(itemdata.getPraiseamount() == null ? "0" : itemdata.getPraiseamount()) + 1;
                                itemdata.setPraiseamount(String.valueOf(n));

                            } else {
                                ToastUtil.toastText("已取消点赞");
                                itemdata.setIspraise("0");
                                // Unliking subtracts one, e.g. "5" becomes "4"; a null count is
                                // read as 0 and becomes -1.
                                int n = Integer.valueOf(itemdata.getPraiseamount() == null ? "0" : itemdata.getPraiseamount()) - 1;
                                itemdata.setPraiseamount(String.valueOf(n));
                            }
                            // The updated record is stored at the bound index and every row is
                            // redrawn, so the icon and count reflect the new state.
                            getmDatas().set(index, itemdata);
                            notifyDataSetChanged();

                        } else {
                            // The failure message depends on the like state from before the
                            // request; a null state is not liked, as shown.
                            if (itemdata.getIspraise() == null || itemdata.getIspraise().equals("0"))
                                ToastUtil.toastText("点赞失败！请重试");
                            else
                                ToastUtil.toastText("取消点赞失败！请重试");

                        }
                    }

                    @Override
                    public void onError(String error) {
                        ((BaseActivity) _context).dissmAlert();
                        // A network error shows the like failure text even when the tap was meant
                        // to remove a like.
                        ToastUtil.toastText("点赞失败！请重试");
                    }
                });
            }
        });
        // startdt is passed as a string of seconds; when it is null, the current time in seconds
        // is used.
        holder.textView2.setText(TimeUtils.formatYearMonthDay(itemdata.getStartdt() == null ? (System.currentTimeMillis() / 1000 + "") : itemdata.getStartdt()));
        // Null, empty or "1" shows 未开启 with no play icon, and "3" shows 已结束. "2" shows the icon
        // and keeps the start date. Other values leave the icon as the recycled view last had it.
        if (itemdata.getState() == null || itemdata.getState().equals("")) {
            holder.imageView2.setVisibility(View.GONE);
            holder.textView2.setText("未开启");
        } else {
            if (itemdata.getState().equals("1")) {
                holder.imageView2.setVisibility(View.GONE);
                holder.textView2.setText("未开启");

            } else if (itemdata.getState().equals("2")) {
                holder.imageView2.setVisibility(View.VISIBLE);

            } else if (itemdata.getState().equals("3")) {
                holder.imageView2.setVisibility(View.GONE);
                holder.textView2.setText("已结束");
            }

        }
        // The placeholder goes in first so a recycled view does not keep the previous row's image
        // while the new one loads.
        holder.imageView1.setImageResource(R.mipmap.imgload);
        if (itemdata.getLiveico() != null && !itemdata.getLiveico().equals("")) {
            holder.imageView1.setTag(R.id.glide_tag_id, "http://sys.venue.example/upfile/" + itemdata.getLiveico());

            ImageLoderUtils.loder(holder.imageView1, "http://sys.venue.example/upfile/" + itemdata.getLiveico(), _context);

        } else {
            holder.imageView1.setImageResource(R.mipmap.imgload);
        }
    }

    public interface ZanListenner {
        void zanzan();
    }
}
