/*
 * Provides a generic RecyclerView adapter base over a list of items. Subclasses choose a layout
 * per view type and bind each item in convert, and onBindViewHolder passes them the holder, the
 * item at that position and the position itself. VH inflates the row and caches child views by id,
 * so repeated lookups in convert skip findViewById.
 */
package com.obsalin.app.stadiumslease.base;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.VH> {

    protected List<T> mDatas = new ArrayList<>();
    /**
     * A separate string list that item count and binding do not read; remove(index) acts on this
     * list, not on mDatas.
     */
    protected List<String> mSelectdata = new ArrayList<>();
    public void setmDatas(List<T> mDatas) {
        // Keeps the caller's list object itself, so later changes the caller makes show up after
        // the next notify.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }
    protected List<T> getmDatas(){
        return mDatas;
    }
    protected void remove(int index){
        mSelectdata.remove(index);
        notifyDataSetChanged();
    }
    public void addmDatas(T data){
        mDatas.add(data);
        notifyDataSetChanged();
    }
    protected Map<Integer,Integer> mmap = new HashMap<>();
    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        // i is the view type RecyclerView passes in, so getLayoutId can return a different layout
        // per type.
        return VH.get(viewGroup,getLayoutId(i));
    }
    public abstract int getLayoutId(int i);

    public abstract void convert(VH holder, T data, final int position);
    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder,mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        private SparseArray<View> mViews;
        private View mConvertView;

        private VH( View itemView) {
            super(itemView);
            mConvertView = itemView;
            mViews = new SparseArray<>();
        }

        public static VH get(ViewGroup parent, int layoutId) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false);
            return new VH(itemView);
        }

        /**
         * The first lookup of an id calls findViewById and caches the result, and later calls read
         * the SparseArray. The unchecked cast throws ClassCastException at the caller if T does
         * not match the view.
         */
        public <T extends View> T getView(int viewId){
            View view = mViews.get(viewId);
            if (view == null){
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId,view);
            }
            return (T) view;
        }
        public View getmConvertView() {
            return mConvertView;
        }

        public void setText(int id,String str){
            // Null or empty text leaves the TextView untouched, so a recycled row can keep text
            // from an earlier item.
            if( TextUtils.isEmpty(str)){
                return;
            }
            ((TextView)getView(id)).setText(str);
        }
    }


}
