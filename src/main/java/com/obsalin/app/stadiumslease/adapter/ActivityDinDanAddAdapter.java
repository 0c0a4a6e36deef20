/*
 * Lists the sign-up entries being added, each row showing a name, an age-and-sex line, and delete
 * and edit icons. Delete removes the tagged entry from the adapter's list and redraws. Edit picks
 * an entry screen based on which fields the entry holds. It starts that screen for a result with
 * request code 222, passing the entry, the activity id from setActid and the row position.
 * setActid should be called before any edit click, because the id is read when the click happens.
 */
package com.obsalin.app.stadiumslease.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.ActivityAddBaoMing;
import com.obsalin.app.stadiumslease.activity.actbaoming.AddBaoming4infoActivity;
import com.obsalin.app.stadiumslease.activity.actbaoming.Addbaoming3infoActivity;
import com.obsalin.app.stadiumslease.base.listBaseAdapter;
import com.obsalin.app.stadiumslease.bean.Addbaominginfo;

public class ActivityDinDanAddAdapter extends listBaseAdapter<Addbaominginfo> {
    private Activity context;

    public void setActid(String actid) {
        this.actid = actid;
    }

    private String actid;

    /**
     * Inflation and the edit intents in this class use the context field kept here.
     */
    public ActivityDinDanAddAdapter(Activity context) {
        this.context = context;

    }

    @Override
    protected View getView(Addbaominginfo data, View convertView, int position) {
        ViewHodler viewHodler;
        if (convertView == null) {
            viewHodler = new ViewHodler();
            convertView = LayoutInflater.from(context).inflate(R.layout.addbaomingitem, null);
            viewHodler.delete = convertView.findViewById(R.id.addbaomingitem_delete);
            viewHodler.name = convertView.findViewById(R.id.addbaomingitem_name);
            viewHodler.edit = convertView.findViewById(R.id.addbaomingitem_edit);
            viewHodler.agesex = convertView.findViewById(R.id.addbaomingitem_agesex);
            convertView.setTag(viewHodler);
        }else{
            viewHodler = (ViewHodler)convertView.getTag();
        }
        // The position is stored in the entry so the edit click can send it back under the key
        // "postion".
        data.index=position;
        viewHodler.name.setText( data.getName() );
        // Sex code 1 shows 男 and any other value shows 女; for example, age 20 and sex 1 give
        // "20岁,男".
        viewHodler.agesex.setText( ""+data.getAge() +"岁,"+(data.getSex()==1? "男" :"女") );
        // Both listeners read the entry from the view tag at click time instead of capturing it. A
        // recycled row therefore acts on the entry it was last bound to.
        viewHodler.delete.setTag(data);
        viewHodler.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Addbaominginfo data = (Addbaominginfo) v.getTag();
                getList().remove(data);
                notifyDataSetChanged();
            }
        });
        viewHodler.edit.setTag(data);
        viewHodler.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Addbaominginfo data = (Addbaominginfo) v.getTag();
                Intent in  = new Intent(context,ActivityAddBaoMing.class);
                // A non-null picture selects Addbaoming3infoActivity. Otherwise a null work unit
                // selects AddBaoming4infoActivity. If neither applies, the intent for
                // ActivityAddBaoMing stays.
                if(data.getPicture()!=null)in  = new Intent(context,Addbaoming3infoActivity.class);
                else{
                    if(data.getWorkunit()==null)in  = new Intent(context, AddBaoming4infoActivity.class);
                }
                Bundle b = new Bundle();
                b.putSerializable("data", data);
                b.putString("actid", actid);
                b.putInt("postion", data.index);
                in.putExtras(b);
                context.startActivityForResult(in, 222);
            }
        });
        return convertView;
    }

    class ViewHodler {
        ImageView delete;
        TextView name;
        ImageView edit;
        TextView agesex;
    }
}
