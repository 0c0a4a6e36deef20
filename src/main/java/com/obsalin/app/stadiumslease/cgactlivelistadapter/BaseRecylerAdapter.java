/*
 * Generic RecyclerView adapter base holding the activity, a caller-supplied list and one shared
 * click listener for subclasses to attach. Subclasses give a layout per view type and bind items
 * in convert, and onBindViewHolder feeds them the item at each position. VH inflates rows and
 * caches child lookups by id, with typed getters for images and plain views.
 */
package com.obsalin.app.stadiumslease.cgactlivelistadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<BaseRecylerAdapter.VH> {
    protected Activity _context;
    private List<T> mDatas;
    /**
     * A single listener shared by every row; subclasses decide where to attach it.
     */
    private View.OnClickListener clickListener;
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public List<T> getmDatas() {
        return mDatas;
    }

    public BaseRecylerAdapter(Activity _context, List<T> mDatas) {

        this._context = _context;
        // The list is not copied, and a null list makes getItemCount throw NullPointerException.
        this.mDatas = mDatas;
    }

    public void setData(List<T> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // Appends to the same list object the caller passed in, so that list grows as well.
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public abstract int getLayoutId(int i);

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        return VH.get(viewGroup, getLayoutId(i));
    }

    public abstract void convert(VH holder, T data, final int position);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        private SparseArray<View> mViews;
        private View mConvertView;

        private VH(View itemView) {
            super(itemView);
            mConvertView = itemView;
            mViews = new SparseArray<>();
        }

        public static VH get(ViewGroup parent, int layoutId) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new VH(itemView);
        }

        /**
         * The first lookup of an id calls findViewById and caches it, and later calls read the
         * SparseArray. The unchecked cast fails at the caller on a type mismatch.
         */
        public <T extends View> T getView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (T) view;
        }

        /**
         * Unlike QuickAdapter.VH, null or empty text is written as is, which clears the field.
         */
        public void setText(int id, String str) {
            ((TextView) getView(id)).setText(str);
        }

        /**
         * The return type makes getView infer ImageView, so a non-ImageView id throws
         * ClassCastException here.
         */
        public ImageView getImgeView(int id) {
            return getView(id);
        }

        public View getview(int id) {
            return getView(id);
        }

        public View getmConvertView() {
            return mConvertView;
        }
    }
}
