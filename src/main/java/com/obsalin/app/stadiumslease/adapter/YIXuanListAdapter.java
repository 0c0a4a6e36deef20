package com.obsalin.app.stadiumslease.adapter;

import android.view.View;

import com.obsalin.app.net.cg.ChuangDIINFo;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.QuickAdapter;

import java.util.List;

/**
 * Lists chosen venue slots with name and price, and lets each row's close button drop its entry.
 * The row's position is stored on the button, read back on click, removed from the data and then
 * passed to the optional listener.
 */
public class YIXuanListAdapter extends QuickAdapter<ChuangDIINFo>{

    @Override
    protected void remove(int position) {
        // Removing and then notifying makes every row rebind, so the position tags on the close
        // buttons match the shortened list.
        getmDatas().remove(position);
        notifyDataSetChanged();
    }

    public List<ChuangDIINFo> getList() {
        return super.getmDatas();
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.yixuanchangdi;
    }

    @Override
    public void convert(VH vh, ChuangDIINFo chuangDIINFo, int position) {
        vh.getView(R.id.yxchangdi_close).setTag(position);
        vh.setText(R.id.yxchangdi_name,chuangDIINFo.getCdname());

        // A null, empty or "0.00" price shows the free label. Any other value, such as "25.00",
        // shows as "25.00元".
        if (chuangDIINFo.getPices() !=null && !chuangDIINFo.getPices().equals("")&& !chuangDIINFo.getPices().equals("0.00")){
            vh.setText(R.id.yxchangdi_jiage,chuangDIINFo.getPices()+"元");
        }else{
            vh.setText(R.id.yxchangdi_jiage,"免费");
        }

        vh.getView(R.id.yxchangdi_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i=Integer.parseInt(v.getTag().toString());
                remove(i);
                // The listener is called after the removal, so the index it gets no longer points
                // at the removed entry.
                if (getYiXuanListen() != null){
                    getYiXuanListen().onclickCall(i);
                }
            }
        });
    }
        public interface  YiXuanListen{
            void onclickCall(int i);
        }

    private YiXuanListen yiXuanListen;

    public YiXuanListen getYiXuanListen() {
        return yiXuanListen;
    }

    public  void setYiXuanListen(YiXuanListen listen){
        this.yiXuanListen=listen;
    }


}
