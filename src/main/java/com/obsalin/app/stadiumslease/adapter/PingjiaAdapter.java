/*
 * Binds comment records (PinglunInfo) into rows showing the avatar, author name, text, up to three
 * pictures, like count, date and any replies. When reply mode is switched on through setVisiHuifu,
 * each row's reply button opens an edit dialog. The entered text goes to sendpinglun with the
 * row's comment id as relationid, and a successful request notifies the registered
 * PingLunHuiFuCallBack. A row with more than one reply shows only the first until its expand
 * button is tapped. The tap sets the item's show flag and refreshes the list, so the full reply
 * text survives view recycling.
 */
package com.obsalin.app.stadiumslease.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obsalin.app.net.AddEditData;
import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MViewHolder;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.pinglun.PinglunInfo;
import com.obsalin.app.net.pinglun.PinglunReply;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.listBaseAdapter;
import com.obsalin.app.stadiumslease.utils.CornerTransform;
import com.obsalin.app.stadiumslease.utils.Utils;
import com.obsalin.app.stadiumslease.view.EditAlert;
import com.obsalin.app.thirdpartyservice.pay.TimeUtils;

import java.util.List;

public class PingjiaAdapter extends listBaseAdapter<PinglunInfo> {
    /**
     * When true, rows show the reply button; it is set together with id through setVisiHuifu.
     */
    private boolean isVisiHuifu;

    public void setPingLunHuiFuCallBack(PingLunHuiFuCallBack pingLunHuiFuCallBack) {
        this.pingLunHuiFuCallBack = pingLunHuiFuCallBack;
    }

    /**
     * Optional listener told after a reply request succeeds; when it is null, no notice is sent.
     */
    private PingLunHuiFuCallBack pingLunHuiFuCallBack;

    /**
     * Takes effect only for rows bound after the call, because getView reads the flag each time a
     * row is drawn.
     */
    public void setVisiHuifu(boolean visiHuifu,String id) {
        isVisiHuifu = visiHuifu;
        this.id = id;
    }

    private String id;

    public PingjiaAdapter(Activity con) {
        super(con);
    }

    @Override
    protected View getView(PinglunInfo itemdata, View convertView, int position) {
        MViewHolder holder;

        // findViewById runs once per inflated row; recycled rows reuse the references cached in
        // the MViewHolder tag.
        if(convertView==null){
            holder=new MViewHolder();
            convertView= LayoutInflater.from(_context).inflate(R.layout.pingluncontent,null);
            holder.textView1=convertView.findViewById(R.id.pingjia_text);
            holder.imageView1=convertView.findViewById(R.id.pingjia_image1);
            holder.imageView2=convertView.findViewById(R.id.pingjia_image2);
            holder.imageView3=convertView.findViewById(R.id.pingjia_image3);


            holder.textView2=convertView.findViewById(R.id.pinglunhead_nickname);
            holder.textView3=convertView.findViewById(R.id.pinglunhead_time);
            holder.textView4=convertView.findViewById(R.id.pinglunhead_zanconnt);
            holder.textView5=convertView.findViewById(R.id.pinglunhead_huifubtn);

            holder.imageView4=convertView.findViewById(R.id.pinglunhead_headimg);
            holder.imageView5=convertView.findViewById(R.id.pinglunhead_zanicon);

            holder.view=convertView.findViewById(R.id.pingjia_huifulayout);
            holder.textView6=convertView.findViewById(R.id.pingjia_huifutext);
            holder.textView7=convertView.findViewById(R.id.pingjia_qubuhuifubtn);


            convertView.setTag(holder);
        }else {
            holder=(MViewHolder)convertView.getTag();
        }
        if(Constant.MyID!=null&&itemdata.getMyid().equals(Constant.MyID)){
            convertView.findViewById(R.id.pinglunhead_dianzailayout).setVisibility(View.GONE);
        }else {

            convertView.findViewById(R.id.pinglunhead_dianzailayout).setVisibility(View.GONE);

            holder.imageView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });
        }

      if(isVisiHuifu){
          // The comment id rides on the button itself, and the click handler reads it back from
          // this tag.
          holder.textView5.setTag(itemdata.getId());
          holder.textView5.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(final View v) {

                  EditAlert.showEditAlert(_context, "回复评论", "说点什么吧", new EditAlert.EditCallBack() {
                      @Override
                      public void onEditSucces(String text) {

                          // v is the reply button, so its tag is this row's comment id; that id is
                          // passed to sendpinglun as relationid together with the typed text.
                          sendpinglun(id,text,v.getTag().toString());


                      }
                  });

              }
          });
          holder.textView5.setVisibility(View.VISIBLE);
      }else {
          // The button is hidden explicitly because a recycled row may still show it from an
          // earlier bind.
          holder.textView5.setVisibility(View.GONE);
      }



        // The avatar file name is appended to the server's upload base address.
        Glide.with(_context).load("http://api.stadium.example/upfile/"+itemdata.getAvatar()).into(holder.imageView4);
        // Concatenating with an empty string turns a null matter into the text "null" instead of
        // throwing.
        holder.textView1.setText(""+itemdata.getMatter());
        if(itemdata.getNickname()!=null){
            holder.textView2.setText(itemdata.getNickname());
        }else {
            // Falls back to realname, and to an empty string when realname is also null.
            holder.textView2.setText(itemdata.getRealname()==null?"":itemdata.getRealname());
        }

        holder.textView4.setText(itemdata.getPraiseamount());

        if(itemdata.getPicture()!=null){
            convertView.findViewById(R.id.pingjia_imglayout).setVisibility(View.VISIBLE);
            // Picture holds comma-separated file names. For example, "a.jpg,b.jpg" splits into two
            // names: imageView1 and imageView2 are filled and imageView3 is made invisible.
            String[]imgaray=itemdata.getPicture().split("\\,");

            // One rounded-corner transform with a 2dp radius is shared by all three picture loads.
            CornerTransform transformation = new CornerTransform(_context, Utils.dip2px(_context,2.0F));
            transformation.setExceptCorner(false, false, false, false);
            // Memory and disk caching are both off, so every bind fetches the image again; the
            // placeholder image also stands in when a load fails.
            Glide.with(_context).load("http://api.stadium.example/upfile/"+imgaray[0]).asBitmap().skipMemoryCache(true)
                    .error(R.mipmap.imgload)
                    .placeholder(R.mipmap.imgload)
                  .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(transformation).into(holder.imageView1);
            if(imgaray.length>1){
            Glide.with(_context).load("http://api.stadium.example/upfile/"+imgaray[1]).asBitmap().skipMemoryCache(true)
                    .error(R.mipmap.imgload)
                      .placeholder(R.mipmap.imgload)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(transformation).into(holder.imageView2);
                holder.imageView2.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE keeps the empty slots taking up layout space, unlike GONE.
                holder.imageView2.setVisibility(View.INVISIBLE);
                holder.imageView3.setVisibility(View.INVISIBLE);
            }

            if(imgaray.length>2){
                Glide.with(_context).load("http://api.stadium.example/upfile/"+imgaray[2]).asBitmap().skipMemoryCache(true)
                        .error(R.mipmap.imgload)
                        .placeholder(R.mipmap.imgload)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(transformation).into(holder.imageView3);
                holder.imageView3.setVisibility(View.VISIBLE);
            }else {
                holder.imageView3.setVisibility(View.INVISIBLE);
            }

        }else {
            convertView.findViewById(R.id.pingjia_imglayout).setVisibility(View.GONE);
        }

        // The reply section shows only when the reply list is non-null and non-empty.
        if(itemdata.getPinglunReplies()!=null&&itemdata.getPinglunReplies().size()>0){
            holder.view.setVisibility(View.VISIBLE);
            if(itemdata.getPinglunReplies().size()==1){
                holder.textView7.setVisibility(View.GONE);
                // Each reply is rendered as realname:matter.
                holder.textView6.setText(itemdata.getPinglunReplies().get(0).getRealname()+":"+itemdata.getPinglunReplies().get(0).getMatter());
            }else {

                 // The item's show flag remembers an expansion, so a recycled row that rebinds
                 // this item shows all replies again.
                 if(itemdata.isShow()){
                     holder.textView7.setVisibility(View.GONE);
                     holder.textView6.setText(getMatter(itemdata.getPinglunReplies()));
                 }else {
                     holder.textView7.setVisibility(View.VISIBLE);
                     holder.textView6.setText(itemdata.getPinglunReplies().get(0).getRealname()+":"+itemdata.getPinglunReplies().get(0).getMatter());
                 }
                // The button carries the reply TextView as its plain tag and the row position
                // under a keyed tag. The click handler uses these to update the text and to flag
                // the right list entry.
                holder.textView7.setTag(holder.textView6);
                holder.textView7.setTag(R.id.glide_tag_id,position);
                holder.textView7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setVisibility(View.GONE);
                      ((TextView)v.getTag()).setText(getMatter( itemdata.getPinglunReplies()));
                        // The keyed tag holds the position as an Integer; it is turned into a
                        // string and parsed back to index getList().
                        getList().get(Integer.parseInt(v.getTag(R.id.glide_tag_id).toString())).setShow(true);

                        // The refresh makes later binds read the show flag set above.
                        notifyDataSetChanged();


                    }
                });
            }


        }else {
            holder.view.setVisibility(View.GONE);
        }


        // When the comment has no time, the date text is left as it was.
        if(itemdata.getShijian()!=null)
            holder.textView3.setText(TimeUtils.getMonthDay(itemdata.getShijian()));



        return convertView;
    }

    /**
     * Joins every reply as realname:matter with a newline after each one, including the last. For
     * example, two replies give "A:x\nB:y\n", and an empty list gives an empty string.
     */
    String getMatter(List<PinglunReply> matters){
        String result="";
        for (PinglunReply reply:matters) {
            result=result+reply.getRealname()+":"+reply.getMatter()+"\n";
        }
        return result;
    }



    /**
     * Sends the reply as a GET with myid from Constant.MyID, the parent comment id as relationid,
     * the current time as shijian and the text as matter. The success toast appears only when the
     * response carries an id, but the callback fires on any success response. An error shows a
     * retry toast and skips the callback.
     */
    void sendpinglun(String id, String matter, String relationid){
        HttpConnect.get(new MapParam().putParam("myid",Constant.MyID).putParam("relationid",relationid).putParam("shijian",Utils.getLongDate()).putParam("matter",matter).getMap(), "http://api.stadium.example/api/table/append/contest_comment_reply", AddEditData.class, new HttpCallback<AddEditData>() {
            @Override
            public void onSuccess(AddEditData result) {
                if(result.getId()!=null){
                    ToastUtil.toastText("回复成功");
                }
                if(pingLunHuiFuCallBack!=null){
                    pingLunHuiFuCallBack.pinglunPush();
                }

            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastText("回复失败！请重试");
            }
        });
    }



    /**
     * Implemented by the owner of the list so it can react after a reply is posted.
     */
    public interface PingLunHuiFuCallBack{
       void pinglunPush();
    }
}
