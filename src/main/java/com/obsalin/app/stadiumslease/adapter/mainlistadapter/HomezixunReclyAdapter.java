/*
 * Binds ZiXUN items to a RecyclerView using two view types chosen per position by isLayout.
 * TYPE_ONE (single image) is used when the comma-separated picture field has fewer than three
 * names, and TYPE_TWO (three images) otherwise. onCreateViewHolder inflates the matching layout
 * into OneViewHolder or TwoViewHolder, and onBindViewHolder calls that holder's setData method for
 * the item. Both holders forward row clicks to an optional OnItemClickListener with the adapter
 * position. The isloadimage flag lets callers bind text without starting image loads.
 */
package com.obsalin.app.stadiumslease.adapter.mainlistadapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsalin.app.net.MViewHolder;
import com.obsalin.app.net.home.ZiXUN;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.utils.ImageLoderUtils;
import com.obsalin.app.thirdpartyservice.pay.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class HomezixunReclyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values serve both as RecyclerView view types and as the MViewHolder type stored on
     * each row's tag.
     */
    final int TYPE_ONE = 1;
    final int TYPE_TWO = 2;
    private List<ZiXUN> list = new ArrayList<>();

    public List<ZiXUN> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object itself, so getList and addList afterwards act on that same
     * list; every row is then redrawn.
     */
    public void setList(List<ZiXUN> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to whichever list is current and redraws all rows rather than notifying only the
     * inserted range.
     */
    public void addList(List<ZiXUN> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * This may be null; each holder checks it at click time, so a listener set after rows are
     * bound still receives clicks.
     */
    public OnItemClickListener mOnItemClickListener;


    private Activity context;
    /**
     * Defaults to true. When false, both setData methods skip image loading, though OneViewHolder
     * still resets its placeholder.
     */
    private boolean isloadimage=true;

    public HomezixunReclyAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Uses the given list directly as the backing list.
     */
    public HomezixunReclyAdapter(List<ZiXUN> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    public void setIsloadimage(boolean isloadimage) {
        this.isloadimage = isloadimage;
    }

    /**
     * Returns true when the non-empty picture string splits on commas into three or more parts,
     * such as "a,b,c"; null, empty or two-part strings give false.
     */
    private boolean isLayout(int position) {
        if (getList().get(position).getPicture() != null && !getList().get(position).getPicture().equals("")) {
            return getList().get(position).getPicture().split("\\,").length >= 3;
        }
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // getItemViewType only returns TYPE_ONE or TYPE_TWO, so one case always matches. Inflating
        // with the parent and false gives the row the RecyclerView's layout params without
        // attaching it.
        switch (i) {
            case TYPE_ONE:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jianshengitem, viewGroup, false);
                return new OneViewHolder(view);
            case TYPE_TWO:
                View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zixunitem, viewGroup, false);
                return new TwoViewHolder(view2);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {


        // getItemViewType(i) is the same type RecyclerView used to pick this holder, so each cast
        // matches the holder class created for that type.
        switch (getItemViewType(i)) {
            case TYPE_ONE:
                ((OneViewHolder) viewHolder).setDataOne(getList().get(i));
                break;
            case TYPE_TWO:
                ((TwoViewHolder) viewHolder).setDataThree(getList().get(i));
                break;
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {


        if(!isLayout(position))
            return TYPE_ONE;
        else
            return TYPE_TWO;


    }

    /**
     * Holds the single-image row. Its views are also gathered in an MViewHolder set as the row
     * tag, and the bound item is stored under glide_tag_data on each bind.
     */
    class OneViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        MViewHolder mViewHolder = new MViewHolder();
        View view;
        private ImageView ivIcon;
        private TextView tvUsername;
        private TextView tvMessage;
        private Button btnAgree;
        private Button btnRefuse;


        public OneViewHolder(View view) {
            super(view);
            this.view = view;
            mViewHolder.type = TYPE_ONE;
            mViewHolder.imageView1 = view.findViewById(R.id.jianshenitem_img);
            mViewHolder.textView1 = view.findViewById(R.id.jianshenitem_text);
            mViewHolder.textView2 = view.findViewById(R.id.jianshenitem_time);
            view.setTag(mViewHolder);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the position at click time, which can be
                // RecyclerView.NO_POSITION while the adapter has pending updates.
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }


        /**
         * Resets the placeholder first, then loads the icon through loder1 only when images are
         * enabled and the icon is non-empty. A missing time clears textView2, so a reused row
         * doesn't keep the previous date.
         */
        void setDataOne(ZiXUN item) {
            mViewHolder.imageView1.setImageResource(R.mipmap.imgload);
            if (isloadimage&&item.getIco() != null && !item.getIco().equals("")) {
                mViewHolder.imageView1.setTag(R.id.glide_tag_id, "http://sys.stadium-images.example/upfile/" + item.getIco());
                ImageLoderUtils.loder1(mViewHolder.imageView1, "http://sys.stadium-images.example/upfile/" + item.getIco(), context);
            }

            mViewHolder.textView1.setText(item.getTitle() != null ? item.getTitle() : "");
            if (item.getShijian() != null && !item.getShijian().equals("")) {
                mViewHolder.textView2.setText(TimeUtils.formatYearMonthDay(item.getShijian()));

            } else {
                mViewHolder.textView2.setText("");
            }
            view.setTag(R.id.glide_tag_data, item);

        }
    }


    /**
     * Holds the three-image row; its placeholders are set once in the constructor, not on each
     * bind.
     */
    class TwoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        MViewHolder mViewHolder = new MViewHolder();
        View view;


        public TwoViewHolder(View view) {
            super(view);

            this.view = view;
            mViewHolder.type = TYPE_TWO;
            mViewHolder.imageView1 = view.findViewById(R.id.zixunitem_zixunimg1);
            mViewHolder.imageView2 = view.findViewById(R.id.zixunitem_zixunimg2);
            mViewHolder.imageView3 = view.findViewById(R.id.zixunitem_zixunimg3);
            mViewHolder.textView1 = view.findViewById(R.id.zixunitem_zixuntitle);
            mViewHolder.textView2 = view.findViewById(R.id.zixunitem_zixunshijian);
            mViewHolder.textView3 = view.findViewById(R.id.zixunitem_zixunlaiyuan);
            view.setTag(mViewHolder);
            mViewHolder.imageView1.setImageResource(R.mipmap.imgload);
            mViewHolder.imageView2.setImageResource(R.mipmap.imgload);
            mViewHolder.imageView3.setImageResource(R.mipmap.imgload);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        /**
         * Image URLs are the upload path plus names from the picture string, and 1 % length and 2
         * % length keep the indexes in range, so "a,b" would show a, b, a. Binding only reaches
         * here with three or more names, giving indexes 0, 1 and 2. With images disabled, the
         * three image views are left untouched.
         */
        void setDataThree(ZiXUN item) {
            if (isloadimage&&item.getPicture() != null && !item.getPicture().equals("")) {
                String[] imagelist = item.getPicture().split("\\,");
                int length = imagelist.length;
                mViewHolder.imageView1.setTag(R.id.glide_tag_id, "http://sys.stadium-images.example/upfile/" + imagelist[0]);
                mViewHolder.imageView2.setTag(R.id.glide_tag_id, "http://sys.stadium-images.example/upfile/" + imagelist[1 % length]);
                mViewHolder.imageView3.setTag(R.id.glide_tag_id, "http://sys.stadium-images.example/upfile/" + imagelist[2 % length]);
                ImageLoderUtils.loder1(mViewHolder.imageView1, "http://sys.stadium-images.example/upfile/" + imagelist[0], context);
                ImageLoderUtils.loder1(mViewHolder.imageView2, "http://sys.stadium-images.example/upfile/" + imagelist[1 % length], context);
                ImageLoderUtils.loder1(mViewHolder.imageView3, "http://sys.stadium-images.example/upfile/" + imagelist[2 % length], context);
            }
            mViewHolder.textView1.setText(item.getTitle() != null ? item.getTitle() : "");
            if (item.getShijian() != null && !item.getShijian().equals("")) {
                mViewHolder.textView2.setText(TimeUtils.formatYearMonthDay(item.getShijian()));
            } else {
                mViewHolder.textView2.setText("");
            }
            mViewHolder.textView3.setText(item.getSource() != null ? item.getSource() : "");
            view.setTag(R.id.glide_tag_data, item);
        }
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
