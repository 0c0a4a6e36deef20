package com.obsalin.app.stadiumslease.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obsalin.app.net.cg.ChuangGuaninfo;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.ChuangguanInfoActivity;
import com.obsalin.app.stadiumslease.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Endless banner of recommended venues. One view is inflated per item, and at least four, at
 * construction, and every position maps onto a view and an item by modulo.
 */
public class TUiJianCGViewpageAdapter extends PagerAdapter {

    private List<View> views;
    private Context mContext;
    private List<ChuangGuaninfo> list;

    /**
     * Builds one view per entry of list using mContext (the context argument is not read), so list
     * and mContext must already be set. A null list fails here. At least four views are built: the
     * pager holds up to four positions at once (the current one, one on each side, and the one it
     * adds before it drops the one left behind), and these must not share a view.
     */
    public void getViewList(Context context ) {

        this.views = new ArrayList<View>();

        for (int i = 0; i<Math.max(list.size(), 4); i++) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.changguantuijianitem,null);
            views.add(v);
        }
    }

    public TUiJianCGViewpageAdapter(Context mContext , List<ChuangGuaninfo> list){
        this.mContext = mContext;
        this.list = list;
        getViewList(mContext);
    }

    /**
     * Replaces only the data. The view count stays as built by the constructor, since views and
     * items are each indexed by their own modulo.
     */
    public void setBananaList(List<ChuangGuaninfo> list){
        this.list = list;
    }

    @Override
    public int getCount() {

        if (list == null || list.size() == 0){
            return 0;
        }

        // A huge count lets the user swipe without reaching an end. A null or empty list gives an
        // empty pager.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Wraps the pager position onto a cached view. With 4 views, position 10 uses view 2.
        final View view = views.get(position %views.size());
        if (view.getParent() != null){
            ((ViewGroup) view.getParent()).removeView(view);//viewpage会多次缓存view在集合中，多次添加时需要来源移除view
        }
        // The relation id is kept in the view tag so the click listener reads the item shown now,
        // not the one bound when the view was first used.
        view.setTag(list.get(position % list.size()).getRelationid());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(mContext, ChuangguanInfoActivity.class);
                intent.putExtra("id",v.getTag().toString());
                mContext.startActivity(intent);
            }
        });
        //设置banner标题
        setText((TextView) view.findViewById(R.id.cgtjitem_stitle), list.get(position % list.size()).getTitle());
        //场馆类型
        TextView sport=view.findViewById(R.id.cgtjitem_szaiyao);
        // A null type clears the text so a reused view does not keep the previous item's type.
        if (list.get(position % list.size()).getTypeid() !=null){
            sport.setText(Utils.array2String(list.get(position % list.size()).getTypeid(),mContext.getResources().getStringArray(R.array.changguan_type)));
        }else{
            sport.setText("");
        }

        container.addView(views.get(position % views.size()));
        ImageView imageView1 = view.findViewById(R.id.cgtjitem_simage);

        if (list.get(position % list.size()).getIco() != null){
            Glide.with(mContext)
                    .load("http://images.example/upfile/" + list.get(position % list.size()).getIco())
                    .placeholder(R.mipmap.imgload)
                    .error(R.mipmap.imgload)
                    .into(imageView1);
        }
        imageView1 = view.findViewById(R.id.cgtjitem_image);
        if (list.get(position % list.size()).getMaxico() != null){
            Glide.with(mContext)
                    .load("http://images.example/upfile/" + list.get(position % list.size()).getMaxico())
                    .placeholder(R.mipmap.imgload)
                    .error(R.mipmap.imgload)
                    .into(imageView1);
        }

        return views.get(position%views.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The same view serves many positions, so it is removed only if it still sits in this
        // container. instantiateItem may already have moved it for another position.
        if (container == views.get(position%views.size()).getParent()){
            container.removeView(views.get(position%views.size()));
        }

    }

    /**
     * 设置标题
     *
     */
    private void setText(TextView textView, String text) {
        // An empty or null title leaves the current text unchanged.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }
}
