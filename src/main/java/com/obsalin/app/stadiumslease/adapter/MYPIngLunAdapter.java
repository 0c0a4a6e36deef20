/*
 * Fills a list of a fixed 100 rows that switch between two inflated layouts: positions 1, 6, 11
 * and so on use one layout, and all other positions use the other. getView returns a recycled view
 * unchanged when its holder type matches the row's layout. Otherwise it parks the view in one of
 * two queues and pulls a matching view from the other queue, or inflates a new one. Both queues
 * live as long as the adapter and are shared by every getView call. Rows carry no data: getItem
 * returns null, and the data-bound getView overload returns null.
 */
package com.obsalin.app.stadiumslease.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.listBaseAdapter;

import java.util.LinkedList;
import java.util.Queue;

public class MYPIngLunAdapter extends listBaseAdapter {

    /**
     * Parks type-2 views (mypinglunitemact layout) that came back for a row needing the other
     * layout, so a later type-2 row can reuse one instead of inflating.
     */
    Queue<View> queueviewact=new LinkedList<>();
    /**
     * Parks type-1 views (mypinglunitem layout) set aside in the same way for later type-1 rows.
     */
    Queue<View> queueviewcg=new LinkedList<>();

    public MYPIngLunAdapter(Activity con) {
        super(con);
    }

    private  boolean isLayout(int position){

        // A remainder of 1 after dividing by 5 selects the act layout: position 6 gives 6%5==1, so
        // true, while position 5 gives 0, so false.
        return position%5==1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean layout=isLayout(position);

        // With no recycled view, the layout matching the row type is inflated directly and the
        // queues are not touched.
        if(convertView==null){
            if(layout){

                convertView= getActView();

            }else {
                convertView= getChuangguanview();

            }
        }else {

            ViewHolder holder=(ViewHolder)convertView.getTag();
            // A recycled view whose type already matches the row falls through unchanged; only a
            // mismatch goes through the queues.
            if(holder.type==2){

                if(layout==false){
                    if(queueviewcg.poll()==null||queueviewcg.size()==0){
                        queueviewact.offer(convertView);
                        convertView= getChuangguanview();

                    }else {
                        convertView=queueviewcg.poll();

                    }
                }

            }else if(holder.type==1){

                if(layout==true){
                    if(queueviewact.poll()==null||queueviewact.size()==0){
                        queueviewcg.offer(convertView);
                        convertView= getActView();

                    }else {
                        convertView=queueviewact.poll();

                    }
                }
            }

        }




        ViewHolder holder=(ViewHolder)convertView.getTag();


        return convertView;
    }

    private View getActView() {
        View    convertView;
        ViewHolder holder=new ViewHolder();
        // Type 2 marks the act layout, the one used when isLayout() returns true.
        holder.type=2;
        convertView= LayoutInflater.from(_context).inflate(R.layout.mypinglunitemact,null);

        convertView.setTag(holder);
        return convertView;
    }

    private View getChuangguanview() {
        View    convertView;
        ViewHolder holder=new ViewHolder();
        // Type 1 marks the default layout, used by every row where isLayout() is false.
        holder.type=1;
        convertView= LayoutInflater.from(_context).inflate(R.layout.mypinglunitem,null);

        convertView.setTag(holder);
        return convertView;
    }



    @Override
    public int getCount() {
        // The row count is fixed and does not depend on any list data.
        return 100;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    protected View getView(Object itemdata, View convertView, int position) {
        return null;
    }


    class ViewHolder{
        public int type;
    };
}
