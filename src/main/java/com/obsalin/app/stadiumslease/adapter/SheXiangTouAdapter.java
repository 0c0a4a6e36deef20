/*
 * Lists camera feeds (LiveInfo) by title and opens a player for the tapped feed. A feed with no
 * title is named by its 1-based position. Before the player starts, the feed's type is set to "0"
 * and the feed is passed as a Serializable under the key "data". The merchant value picks the
 * player: "0" opens PlayerActivity, and any other value opens Paly2Activity.
 */
package com.obsalin.app.stadiumslease.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obsalin.app.net.cg.LiveInfo;
import com.obsalin.app.stadiumslease.PlayerActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.Paly2Activity;
import com.obsalin.app.stadiumslease.base.listBaseAdapter;

public class SheXiangTouAdapter extends listBaseAdapter< LiveInfo> {
    public SheXiangTouAdapter(Activity act) {
        super(act);
    }

    @Override
    protected View getView(LiveInfo itemdata, View convertView, int position) {
        if(convertView==null){

            convertView= LayoutInflater.from(_context).inflate(R.layout.shexiangtouitem,null);

        }
        // The item itself becomes the tag, so the click handler acts on whatever item the recycled
        // row last showed.
        convertView.setTag(itemdata);
        TextView textView= convertView.findViewById(R.id.shexiangtouitem_text);
        // An untitled feed gets the fixed prefix plus position+1; at position 2 the label ends in
        // "3".
        textView.setText(itemdata.getTitle()==null?"摄像头"+(position+1):itemdata.getTitle());
        // The same display name is written back into the item as videoname, so the player receives
        // it.
        itemdata.setVideoname(itemdata.getTitle()==null?"摄像头"+(position+1):itemdata.getTitle());

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveInfo liveinfo=(LiveInfo)v.getTag();
                liveinfo.setType("0");

                // getMerchant() must be non-null here; only the exact value "0" selects
                // PlayerActivity.
                Intent i=liveinfo.getMerchant().equals("0")? new Intent(_context, PlayerActivity.class):new Intent(_context, Paly2Activity.class);

                Bundle bundle=new Bundle();
                bundle.putSerializable("data",liveinfo);
                _context.startActivity(i.putExtras(bundle));

            }
        });


        return convertView;
    }
}
