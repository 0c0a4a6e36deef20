/*
 * List adapter that shows each sign-up with the name and phone number partly hidden by stars, plus
 * the age and a gender icon. Rows reuse a holder stored in the view's tag, so the lookups by id
 * run only when a row is first inflated.
 */
package com.obsalin.app.stadiumslease.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.obsalin.app.net.MViewHolder;
import com.obsalin.app.net.act.ActYIBaoming;
import com.obsalin.app.stadiumslease.MYApplication;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.listBaseAdapter;

public class YiBaomingAdapter extends listBaseAdapter<ActYIBaoming> {
    public YiBaomingAdapter(Activity mContext) {
        super(mContext);
    }

    @Override
    protected View getView(ActYIBaoming yiBaoming, View view, int position) {
        MViewHolder myHolder;

        if (view == null) {
            myHolder = new MViewHolder();
            view = LayoutInflater.from(MYApplication.getMcontext()).inflate(R.layout.yibaomingitem, null);
            myHolder.textView1 = view.findViewById(R.id.yibaomingitem_realname);
            myHolder.imageView1 = view.findViewById(R.id.yibaomingitem_sex);
            myHolder.textView3 = view.findViewById(R.id.yibaomingitem_age);
            myHolder.textView4 = view.findViewById(R.id.yibaomingitem_phonenum);
            view.setTag(myHolder);
        } else {
            myHolder = (MViewHolder) view.getTag();
        }


        if (yiBaoming.getRealname() != null) {
            // Only the first character is kept and the rest become stars, so a three-character
            // name gives its first character followed by "**". A one-character name is shown
            // whole, and a null name shows "***".
            if (yiBaoming.getRealname().length() > 1) {
                String st = yiBaoming.getRealname().substring(0, 1) + xiaoxing(yiBaoming.getRealname().length() - 1);
                myHolder.textView1.setText(st);
            } else {
                myHolder.textView1.setText(yiBaoming.getRealname());
            }

        } else {
            myHolder.textView1.setText("***");
        }

        if (yiBaoming.getPhonenum() != null) {
            // Only an 11-character number is masked, keeping the first three and the last four
            // digits, so "13812345678" becomes "138****5678". Any other length, or null, shows
            // eleven stars.
            if (yiBaoming.getPhonenum().length()==11){
                String st = yiBaoming.getPhonenum().substring(0, 3) + xiaoxing(4) + yiBaoming.getPhonenum().substring(7,11);
                myHolder.textView4.setText(st);
            }else{
                myHolder.textView4.setText("***********");
            }

        } else {
            myHolder.textView4.setText("***********");
        }

        if (yiBaoming.getAge() != null) {
            myHolder.textView3.setText(yiBaoming.getAge()+"岁");
        } else {
            myHolder.textView3.setText("**岁");
        }

        if (yiBaoming.getSex() != null) {
            // Only "1" picks the male icon. Any other value picks the female one, and a null sex
            // sets no icon.
            if (yiBaoming.getSex().equals("1")) {
                myHolder.imageView1.setImageResource(R.mipmap.nanicon);
            } else {
                myHolder.imageView1.setImageResource(R.mipmap.nvicon);
            }
        }

        return view;
    }

    /**
     * Builds a string of i stars. A count of zero or less gives an empty string.
     */
    public String xiaoxing(int i) {
        String st = "";

        for (int j = 0; j < i; j++) {
            st += "*";
        }
        return st;
    }
}
