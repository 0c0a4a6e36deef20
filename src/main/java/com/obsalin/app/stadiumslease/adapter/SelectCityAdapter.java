/*
 * Lists city entries as picker rows. Tapping a row finishes the hosting Activity and returns the
 * chosen Cityitem under the key "citydata", using the result code stored through setResultcode.
 * The isback flag from the constructor shows or hides each row's back icon.
 */
package com.obsalin.app.stadiumslease.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.obsalin.app.net.Cityitem;
import com.obsalin.app.net.MViewHolder;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.listBaseAdapter;

public class SelectCityAdapter  extends listBaseAdapter<Cityitem> {
    boolean isback;

    public int getResultcode() {
        return resultcode;
    }

    public void setResultcode(int resultcode) {
        this.resultcode = resultcode;
    }

    /**
     * The result code handed to setResult; it stays 0 unless set before a row is tapped.
     */
    private int resultcode;

    public SelectCityAdapter(Activity con,boolean isback) {
        super(con);
        this.isback=isback;
    }

    @Override
    protected View getView(Cityitem itemdata, View convertView, int position) {

        MViewHolder holder;

        if(convertView==null){
            holder=new MViewHolder();
            convertView= LayoutInflater.from(_context).inflate(R.layout.cityitem,null);
            holder.textView1=convertView.findViewById(R.id.cityitem_name);
            holder.imageView1=convertView.findViewById(R.id.cityitem_back);
            convertView.setTag(holder);
        }else {
            holder=(MViewHolder)convertView.getTag();
        }
        holder.textView1.setText(itemdata.getName());
        if(isback){
            holder.imageView1.setVisibility(View.VISIBLE);
        }else {
            holder.imageView1.setVisibility(View.GONE);
        }
       // The item goes under a keyed tag so the holder tag set at inflation stays intact, and the
       // click handler reads the item the row currently shows.
       convertView.setTag(R.id.view_tag_data,itemdata);
       convertView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Cityitem cityitem=(Cityitem) v.getTag(R.id.view_tag_data);

               Intent i=new Intent();
               Bundle bundle=new Bundle();
               bundle.putSerializable("citydata",cityitem);
               i.putExtras(bundle);
               // The code is read at click time, so a setResultcode call made after binding still
               // applies.
               _context.setResult(getResultcode(),i);
               _context.finish();
           }
       });

        return convertView;
    }



}
