/*
 * Shows venue slots (ChuangDIINFo) as tiles in a QuickAdapter, marking each slot whose id appears
 * in the sold list as sold and disabled. A tap on an unsold tile records its position in the
 * inherited mSelectdata and mmap, repaints the tile as selected and reports the slot to the
 * SelectListense listener. Only one slot can be chosen: once mSelectdata holds anything, further
 * taps show a notice and return. convert reads the sold list on every bind, so it should be set
 * before the list is shown.
 */
package com.obsalin.app.stadiumslease.adapter;

import android.view.View;

import com.obsalin.app.net.cg.ChuShouChangdi;
import com.obsalin.app.net.cg.ChuangDIINFo;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectListAdapter extends QuickAdapter<ChuangDIINFo> {


    @Override
    public void remove(int i) {
        super.remove(i);

    }

    /**
     * The sold list starts empty, so isHas works even before setChuShouChangdis is called.
     */
    private List<ChuShouChangdi>chuShouChangdis=new ArrayList<>();

    public void setSelectListense(SelectListense selectListense) {
        this.selectListense = selectListense;
    }

    /**
     * Must be set before any tile is tapped, because the click handler calls it directly.
     */
    private SelectListense selectListense;

    public void setChuShouChangdis(List<ChuShouChangdi> chuShouChangdis) {
        this.chuShouChangdis = chuShouChangdis;
    }

    public List<ChuShouChangdi> getChuShouChangdis() {
        return chuShouChangdis;
    }

    @Override
    public void convert(final VH holder, final ChuangDIINFo data, int position) {


       // Sold tiles get a null tag, which makes the click handler ignore them.
       if(isHas(chuShouChangdis,data.getId())){

           holder.getView(R.id.changdi_layout).setBackgroundResource(R.mipmap.changdichushou);
           holder.setText(R.id.changdi_haoshu,"已出售");
           holder.getView(R.id.changdi_jiaget).setVisibility(View.GONE);
           holder.getmConvertView().setEnabled(false);
           holder.getmConvertView().setTag(null);

       }else {
           // Unsold tiles carry their position as the tag, and the click handler parses it back
           // into an index.
           holder.getmConvertView().setTag(position);
           holder.getView(R.id.changdi_layout).setBackgroundResource(R.mipmap.changdiback1);
           holder.setText(R.id.changdi_haoshu,data.getCdname()!=null?data.getCdname():"");
           holder.getView(R.id.changdi_jiaget).setVisibility(View.VISIBLE);
           // A missing, empty or "0.00" price is shown as free; otherwise the currency suffix is
           // appended, so "30.00" becomes "30.00元".
           if(data.getPices()==null||data.getPices().equals("")||data.getPices().equals("0.00")){
               holder.setText(R.id.changdi_jiaget,"免费");
           }else {
               holder.setText(R.id.changdi_jiaget,data.getPices()+"元");

           }
           holder.getmConvertView().setEnabled(true);
       }
        // Positions are stored as strings, so the lookup uses ""+position; a match overrides the
        // sold or plain background.
        if(mSelectdata.contains(""+position)){
            holder.getView(R.id.changdi_layout).setBackgroundResource(R.mipmap.changdiselect2);
        }

        holder.getmConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(v.getTag()==null)
                    return;
                // Any earlier selection blocks a new one, so this handler only ever adds a
                // position to an empty list.
                if(mSelectdata.size()!=0) {
                    ToastUtil.toastText("您已经选择场地，请完成订单后再进行二次预订");
                    return;
                }

                int i=Integer.parseInt(v.getTag().toString());
                if(mSelectdata.contains(""+i)){

                    return;
                }
                    // mmap maps the position to its index in mSelectdata, which is 0 here because
                    // the list was empty.
                    mmap.put(i,mSelectdata.size());
                    mSelectdata.add(""+i);
                    selectListense.change(data);
                    v.findViewById(R.id.changdi_layout).setBackgroundResource(R.mipmap.changdiselect2);

            }
        });

    }

    private boolean isHas(List<ChuShouChangdi> chuShouChangdis,String id) {
        // A linear scan over the sold list; every entry's id must be non-null for the equals call.
        for (ChuShouChangdi cd:chuShouChangdis) {
            if(cd.getId().equals(id)){
                return true;
            }
        }
        return false;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every view type uses the same tile layout.
        return R.layout.selectchangdi;
    }

    public interface SelectListense{
        void change(ChuangDIINFo changdi);
    }
}
