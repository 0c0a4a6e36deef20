/*
 * Shows the detail page of one event, identified by an "id" intent extra. onCreate sizes the
 * header and cover image, then starts the detail request and adds the two fragments. Those
 * fragments are keyed by the same id. The request callback fills the views and stores classid and
 * the share fields. The click handlers later read those values to share the event or to open the
 * sign-up form that matches classid. Until the request succeeds, those values are still null and
 * the handlers treat them that way.
 */
package com.obsalin.app.stadiumslease.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obsalin.app.net.Constant;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.act.ActivityInfo;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.Contant;
import com.obsalin.app.stadiumslease.LoginActivity;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.activity.actbaoming.ActYIBaomingListFragment;
import com.obsalin.app.stadiumslease.activity.actbaoming.Baoming3Activity;
import com.obsalin.app.stadiumslease.activity.actbaoming.Baoming4Activity;
import com.obsalin.app.stadiumslease.activity.actbaoming.Baoming5Activity;
import com.obsalin.app.stadiumslease.activity.actbaoming.Baoming6Activity;
import com.obsalin.app.stadiumslease.activity.actbaoming.YIBaomingActivity;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.fragment.PingjiaFragment;
import com.obsalin.app.stadiumslease.utils.Utils;
import com.obsalin.app.stadiumslease.view.AlertShareUtils;
import com.obsalin.app.thirdpartyservice.share.ShereFactory;

public class ActicityInfoActivity extends BaseActivity{
    /**
     * These view fields are filled by ButterKnife.bind in onCreate through
     * ActicityInfoActivity_ViewBinding. They stay null until then.
     */
    @BindView(R.id.activityinfo_bigimg)
    ImageView bigimg;
    @BindView(R.id.activityinfo_share)
    ImageView sharebtn;
    @BindView(R.id.activityinfo_activityname)
    TextView activityname;
    @BindView(R.id.activityinfo_type)
    TextView acttype;
    @BindView(R.id.activityinfo_adress)
    TextView address;
    @BindView(R.id.activityinfo_time)
    TextView time;
    @BindView(R.id.activityinfo_rengshu)
    TextView renshu;
    @BindView(R.id.activityinfo_jianjie)
    WebView jianjie;
    @BindView(R.id.dindanactivityitem_pices)
    TextView pices;
    @BindView(R.id.activityinfo_head)
    RelativeLayout head;
    @BindView(R.id.activityinfo_contentbottom)
    LinearLayout contentbottom;
    @BindView(R.id.activityinfo_baoming)
            Button baomingbtn;
    @BindView(R.id.dindanactivityitem_qianwei)
            TextView danwei;
    @BindView(R.id.activityinfo_chakangenduo)
            ImageView chakangenduoico;
    @BindView(R.id.activityinfo_chakangenduotext)
            TextView chakangenduotext;
    /**
     * The event id taken from the intent. It keys the detail request, both fragments and every
     * screen opened from here.
     */
    String id;
    /**
     * The sign-up template id from the server. It stays null until the detail request succeeds,
     * and the sign-up click relies on that to report a network problem.
     */
    String classid;
    int baomingrenshu;
    RssWhere editrenshu;
    /**
     * The share link, image, title and summary are set in the detail callback and passed to the
     * share dialog as they stand.
     */
    String shareurl;
    String shareimgurl;
    String titler;
    String sharedec ;
    @Override
    protected int SetLayoutContentView() {
        // Full-screen mode and the status-bar text colour are applied here, before the layout id
        // is returned.
        fullScreen();
        setStatusTextColor(false);
        return R.layout.activity_acticity_info;
    }

    @Override
    protected void onCreate() {
        // The binding has to happen first, because every later step in this method touches bound
        // views.
        ButterKnife.bind(this);
        //动态加上状态栏高度
        head.getLayoutParams().height += getStatusHeight();
        // With full-screen layout, the header grows by the status-bar height and is padded at the
        // top by the same amount. Its content then sits below the status bar instead of under it.
        head.setPadding(0,getStatusHeight(),0,0);
        id = getIntent().getExtras().getString("id");
        // The cover image is two thirds of the screen width tall; for example, a width of 1080
        // gives 720. The content block's top margin is that height minus 10dp, so the content
        // overlaps the bottom of the image by 10dp.
        bigimg.getLayoutParams().height= (int) (Contant.screenwidth/1.5f);
        ((RelativeLayout.LayoutParams)contentbottom.getLayoutParams()).topMargin=(int) ((Contant.screenwidth/1.5f)-Utils.dip2px(this,10));
        // id must be read before the request and the fragments, because both use it.
        netACtINfo(id);
        initFragment();
    }

    /**
     * 进入详情 联网
     */
    private void netACtINfo(String actid){
        // A loading dialog opens here, and both callback branches close it.
        startAlert();
        // The server is sent a rsswhere JSON filter on the id; for example, id 12 becomes
        // {"id":"12"}.
        HttpConnect.get(new MapParam()
                        .putParam("rsswhere","{\"id\":\""+actid+"\"}")
                        .getMap()
                ,"http://sys.venue-service.example/api/table/detail/activity", ActivityInfo.class,new HttpCallback<ActivityInfo>(){
            @Override
            public void onSuccess(ActivityInfo actinfo) {
                dissmAlert();
                //报名模板id
                classid=actinfo.getApplytempleteid();
                //标题
                titler=actinfo.getTitle()==null?"":actinfo.getTitle();
                activityname.setText(titler);
                    // The sign-up button starts hidden and becomes visible only when the state is
                    // "1". Unknown or null states leave the label blank.
                    baomingbtn.setVisibility(View.GONE);
                if (actinfo.getState()!=null){
                    if (actinfo.getState().equals("3")){
                        acttype.setText("已结束");
                    }else if (actinfo.getState().equals("2")){
                        acttype.setText("进行中");
                    }else if (actinfo.getState().equals("1")){
                        acttype.setText("未开始");
                        baomingbtn.setVisibility(View.VISIBLE);
                    }else {
                        acttype.setText("");
                    }
                }else {
                    acttype.setText("");
                }
                editrenshu = new RssWhere();
                editrenshu.putParam("myid",actinfo.getMyid());
                editrenshu.putParam("id",actinfo.getId());
                // viewamount is parsed as an int. A null or empty value counts as 0.
                baomingrenshu = actinfo.getViewamount()!=null&&!actinfo.getViewamount().equals("")?Integer.parseInt(actinfo.getViewamount()):0;
                actinfo.getId();
                address.setText(actinfo.getAddr()==null?"":actinfo.getAddr());
                // Only the first name of a comma-separated picture list is loaded. For example,
                // "a.jpg,b.jpg" loads a.jpg. The imgload placeholder shows if loading fails.
                if (actinfo.getPicture()!=null&&!actinfo.getPicture().equals("")){
                    Glide.with(ActicityInfoActivity.this)
                            .load("http://sys.venue-service.example/upfile/"+actinfo.getPicture().split("\\,")[0])
                            .error(R.mipmap.imgload)
                            .into(bigimg);
                }
                // shareimgurl stays null when the event has no icon.
                if (actinfo.getIco()!=null&&!actinfo.getIco().equals("")){

                    shareimgurl = "http://sys.venue-service.example/upfile/"+actinfo.getIco();
                }
                // The summary becomes the share text, and matter is shown as HTML in the WebView
                // with no base URL.
                sharedec = actinfo.getSummary()==null?"":actinfo.getSummary();
                //加载网页
                jianjie.loadDataWithBaseURL(null,actinfo.getMatter()==null?"":actinfo.getMatter(),"text/html","UTF-8",null);
                shareurl=actinfo.getUrl();
                //时间
                if (actinfo.getStartdt()!=null&&!actinfo.getStartdt().equals("")){
                    // The start and end values are seconds. Appending "000" turns them into
                    // milliseconds; for example, "1500000000" becomes 1500000000000. The end date
                    // is appended after 至 ("to") only when a start date exists.
                    time.setText(Utils.getDateToString(Long.valueOf(actinfo.getStartdt()+"000"),"yyyy-MM-dd"));
                    if (actinfo.getEnddt()!=null&&!actinfo.getEnddt().equals("")){
                        time.setText(time.getText().toString()+"至"+Utils.getDateToString(Long.valueOf(actinfo.getEnddt()+"000"),"yyyy-MM-dd"));
                    }
                }
                //人数
                renshu.setText(actinfo.getViewamount()==null?"0":actinfo.getViewamount().trim());
                // A null count shows as "0", and a count of "0" hides both "view more" controls,
                // so an empty list cannot be opened.
                if (renshu.getText().toString().equals("0")){
                    chakangenduoico.setVisibility(View.GONE);
                    chakangenduotext.setVisibility(View.GONE);
                }else {    //查看详情和报名人数

                    chakangenduoico.setVisibility(View.VISIBLE);
                    chakangenduotext.setVisibility(View.VISIBLE);
                }
                // A price that is null, empty, "0" or "0.00" hides the price and its unit. Any
                // other price is shown with 元 appended; for example, "25" shows as 25元.
                if (actinfo.getPrice() == null||actinfo.getPrice().equals("")||actinfo.getPrice().equals("0")||actinfo.getPrice().equals("0.00")){
                    pices.setVisibility(View.GONE);
                    danwei.setVisibility(View.GONE);
                }else {
                    pices.setText(actinfo.getPrice()+"元");
                    pices.setVisibility(View.VISIBLE);
                    danwei.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onError(String err) {
                dissmAlert();
                ToastUtil.toastText(err);
            }
        });
    }
    /**
     * The icon and the text are two tap targets for the same list of signed-up users. Nothing
     * opens while id is null or empty.
     */
    @OnClick({R.id.activityinfo_chakangenduotext,R.id.activityinfo_chakangenduo})
    public void chakangenduobaoming(){
        if (id!=null&&!id.equals("")){
            startActivity(new Intent(ActicityInfoActivity.this,YIBaomingActivity.class).putExtra("id",id));
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Both fragments receive this.id at creation, so this must run after id has been read. They
     * replace the ones the system restored after a rotation instead of stacking on them.
     */
    public void initFragment(){
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activityinfo_baominLayout,ActYIBaomingListFragment.newInstance("3" ,this.id))
                .replace(R.id.activityinfo_pingjia,PingjiaFragment.newInstance(2,this.id))
                .commit();
    }

    /**
     * Handles the back, share and sign-up buttons, telling them apart by view id.
     */
    @OnClick({R.id.activityinfo_back,R.id.activityinfo_share,R.id.activityinfo_baoming})
    public void Onclick(View v){
        switch (v.getId()){
            case R.id.activityinfo_back:
                finish();
                break;
            case R.id.activityinfo_share:
                // The share data comes from the detail callback, so before that callback runs,
                // these values are still null.
                AlertShareUtils.showShareAlert(new ShereFactory("",titler,sharedec,shareimgurl,shareurl,this));
                break;
            case R.id.activityinfo_baoming:
                // A null or empty MyID means no user is logged in, so the login screen opens
                // instead of a form.
                if (Constant.MyID==null||Constant.MyID.equals("")){
                    startActivity(new Intent(ActicityInfoActivity.this,LoginActivity.class));
                }else {
                    // A null classid means the detail request has not succeeded yet. Template ids
                    // "1" to "6" each open their own form with the event id; for example, "2"
                    // opens ActBaoMingDindanActivity. Any other value shows a "not ready yet"
                    // message.
                    if (classid==null){
                        ToastUtil.toastText("网络连接异常，请重试！！");
                    }else  if (classid.equals("1")){
                        startActivity(new Intent(ActicityInfoActivity.this,ActivityDinDanActivity.class).putExtra("id",id));
                    }else  if (classid.equals("2")){
                        startActivity(new Intent(ActicityInfoActivity.this,ActBaoMingDindanActivity.class).putExtra("id",id));
                    }else  if (classid.equals("3")){
                        startActivity(new Intent(ActicityInfoActivity.this,Baoming3Activity.class).putExtra("id",id));
                    }else  if (classid.equals("4")){
                        startActivity(new Intent(ActicityInfoActivity.this,Baoming4Activity.class).putExtra("id",id));
                    }else  if (classid.equals("5")){
                        startActivity(new Intent(ActicityInfoActivity.this,Baoming5Activity.class).putExtra("id",id));
                    }else  if (classid.equals("6")){
                        startActivity(new Intent(ActicityInfoActivity.this,Baoming6Activity.class).putExtra("id",id));
                    }else {
                        ToastUtil.toastText("活动报名尚未完善，请稍候再试");
                    }
                }
                break;
        }
    }
}
