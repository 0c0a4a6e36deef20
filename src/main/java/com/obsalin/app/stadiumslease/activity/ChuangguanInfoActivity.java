/*
 * Shows the detail page for one stadium, identified by the "id" extra of the launching Intent.
 * onCreate binds the views, sizes the header and the image area from the screen width and adds the
 * reviews fragment. Every onResume then shows a progress alert and fetches the stadium record. Its
 * success path, initDat, fills the image pager, the text fields and the facility sections, and
 * starts a second request for the camera list. The loaded record, the phone number and the share
 * values stay null until initDat runs, and Onclick reads them for booking, dialing and sharing.
 */
package com.obsalin.app.stadiumslease.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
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
import com.obsalin.app.net.cg.ChuangGuaninfo;
import com.obsalin.app.net.cg.LIVEData;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.StringUtils;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.Contant;
import com.obsalin.app.stadiumslease.LoginActivity;
import com.obsalin.app.stadiumslease.MYApplication;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.adapter.SheXiangTouAdapter;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.fragment.PingjiaFragment;
import com.obsalin.app.stadiumslease.utils.Utils;
import com.obsalin.app.stadiumslease.view.AlertShareUtils;
import com.obsalin.app.thirdpartyservice.share.ShereFactory;

import java.util.ArrayList;
import java.util.List;

public class ChuangguanInfoActivity extends BaseActivity {
    @BindView(R.id.chuangguaninfo_head)
    RelativeLayout head;
    @BindView(R.id.changguaninfo_share)
    ImageView sharebtn;
    @BindView(R.id.chuangguaninfo_viewpager)
    ViewPager viewPager;
    @BindView(R.id.chuangguaninfo_pagepostion)
    TextView pagepostiontext;
    @BindView(R.id.chuangguaninfo_jiage)
    TextView jiage;
    @BindView(R.id.chuangguaninfo_yuanqi)
    TextView yuanqi;
    @BindView(R.id.chuangguaninfo_guanname)
    TextView guanming;
    @BindView(R.id.chuangguaninfo_guantype)
    TextView guantype;
    @BindView(R.id.chuangguaninfo_address)
    TextView address;
    @BindView(R.id.chuangguaninfo_sheshitext)
    TextView cgsheshis;
    @BindView(R.id.chuangguaninfo_fuwutext)
    TextView cgfuwu;
    @BindView(R.id.chuangguaninfo_shexianggrid)
    GridView shexianggrid;


    @BindView(R.id.chuangguaninfo_viewpagelayout)
    RelativeLayout viewpagelayout;
    @BindView(R.id.chuangguaninfo_contentbottom)
    LinearLayout contentbottom;
    @BindView(R.id.chuangguaninfo_fuwu)
    View fuwuview;
    @BindView(R.id.chuangguaninfo_sheshi)
    View sheshiview;
    @BindView(R.id.chuangguaninfo_shexiangtou)
    View shexiangtou;
    /**
     * Stadium id taken from the Intent extra; it filters both requests and is passed to the
     * reviews fragment.
     */
    String id;
    /**
     * Null until the first successful detail request; the booking button checks it to tell whether
     * the page has loaded.
     */
    ChuangGuaninfo chuangGuaninfo = null;
    /**
     * Set by initDat: shareurl, title and dec copy the record as is, while shareimgeurl and
     * phonenom are assigned only when ico or telphone is non-empty, so they may stay null.
     */
    String shareurl;
    String shareimgeurl;
    String title;
    String dec;
    String phonenom;
    @Override
    protected int SetLayoutContentView() {
        fullScreen();
        setStatusTextColor(false);
        return R.layout.activity_chuangguan_info;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Because the window is full screen, the header is made taller by the status bar height
        // and padded by the same amount, so its content sits below the status bar.
        head.getLayoutParams().height +=getStatusHeight();
        head.setPadding(0,getStatusHeight(),0,0);
        // Precondition: the launching Intent must carry extras with a string "id"; if getExtras()
        // returned null this line would throw.
        id = getIntent().getExtras().getString("id");
        // The image area is two thirds of the screen width, e.g. 1080 px wide gives 720 px tall.
        // The content below gets a top margin 10 dp less than that, so it overlaps the bottom of
        // the image by 10 dp.
        viewpagelayout.getLayoutParams().height = (int)((Contant.screenwidth/1.5f));
        ((RelativeLayout.LayoutParams)contentbottom.getLayoutParams()).topMargin = (int)(Contant.screenwidth/1.5f-Utils.dip2px(this,10));
        initView();
        initFragment();

    }
    /**
     * Created anew on each initDat call and filled by the success callback of the camera request.
     */
    SheXiangTouAdapter sheXiangTouAdapter;
    @Override
    protected void onResume() {
        // Runs on every resume, so the page reloads each time it returns to the foreground; both
        // callbacks of netInfo dismiss the alert started here.
        startAlert();
        netInfo();
        super.onResume();

    }

    void netInfo(){
        // The rsswhere filter is a JSON object built by string concatenation, e.g. id 42 gives
        // {"id":"42"}.
        HttpConnect.get(new MapParam().putParam("rsswhere","{\"id\":\""+id+"\"}").getMap(),
                "http://api.example/api/table/detail/stadium",
                ChuangGuaninfo.class, new HttpCallback<ChuangGuaninfo>() {
            @Override
            public void onSuccess(ChuangGuaninfo data) {
                // initDat runs before the alert is dismissed; the camera request it starts does
                // not touch the alert.
                initDat(data);
                dissmAlert();
            }

            @Override
            public void onError(String errorInfo) {
                dissmAlert();
                ToastUtil.toastText("网络异常，请重试");
            }
        });
    }

    /**
     * Fills the page from a loaded record and keeps that record in the chuangGuaninfo field; each
     * call installs a new pager adapter and a new grid adapter.
     */
    public void initDat(ChuangGuaninfo chuangGuaninfo){
        this.chuangGuaninfo = chuangGuaninfo;
        if (chuangGuaninfo.getIco()!=null&&!chuangGuaninfo.getIco().equals("")){
            shareimgeurl = "http://api.example/upfile/" + chuangGuaninfo.getIco();
        }
        shareurl = chuangGuaninfo.getUrl();
        title =  chuangGuaninfo.getTitle();
        dec = chuangGuaninfo.getSummary();
        if (chuangGuaninfo.getPicture()!=null){
            // picture holds comma-separated file names, each loaded from the upfile path; e.g.
            // "a.jpg,b.jpg" gives two pages.
            final String[] pics = chuangGuaninfo.getPicture().split("\\,");
            viewPager.setAdapter(new PagerAdapter() {
                // Pages cycle through a pool of four image views
                List<ImageView> imageLists;

                @Override
                public int getCount() {
                    // The pool is built lazily here, and instantiateItem indexes imageLists with
                    // no null check, so it relies on this call having run first.
                    if (imageLists == null) getImageList(MYApplication.getMcontext());
                    return pics.length;
                }

                public void getImageList(Context context){
                    imageLists = new ArrayList<>();
                    for (int i =0;i<4;i++){
                        ImageView imageView = new ImageView(context);
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.setLayoutParams(layoutParams);
                        imageLists.add(imageView);
                    }

                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view==object;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    // A position maps to a pooled view by position mod 4 and to a picture by
                    // position mod pics.length; e.g. position 5 with three pictures uses view 1
                    // and picture 2.
                    imageLists.get(position%imageLists.size()).setTag(null);
                    Glide.with(MYApplication.getMcontext()).load("http://api.example/upfile/" + pics[position%pics.length]).placeholder(R.mipmap.imgload).into(imageLists.get(position%imageLists.size()));
                    container.addView(imageLists.get(position%imageLists.size()));
                    return imageLists.get(position%imageLists.size());
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    // Detaches the pooled view for that position; a later instantiateItem for a
                    // position four pages away may add the same view again.
                    container.removeView(imageLists.get(position%imageLists.size()));
                }
            });
            // The counter is 1-based: with three pictures the first page reads "1/3", and
            // onPageSelected(2) later shows "3/3".
            pagepostiontext.setText(1+"/"+pics.length);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    pagepostiontext.setText((position+1)+"/"+pics.length);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        guanming.setText(chuangGuaninfo.getTitle()==null?"":chuangGuaninfo.getTitle());
        // A missing or empty price hides yuanqi and puts a fixed label in jiage instead.
        if (chuangGuaninfo.getPrice()!=null&&!chuangGuaninfo.getPrice().equals("")){
            jiage.setText(chuangGuaninfo.getPrice());
            yuanqi.setVisibility(View.VISIBLE);
        }else {
            yuanqi.setVisibility(View.GONE);
            jiage.setText("免费");
        }
        address.setText(chuangGuaninfo.getAddr()==null?"":chuangGuaninfo.getAddr());
        // When typeid is empty, guantype keeps its layout text; otherwise the typeid is passed
        // with the changguan_type string array to Utils.array2String.
        if (chuangGuaninfo.getTypeid()!=null&&!chuangGuaninfo.getTypeid().equals(""))
        guantype.setText(Utils.array2String(chuangGuaninfo.getTypeid(),getResources().getStringArray(R.array.changguan_type)));
        if (chuangGuaninfo.getTelphone()!=null&&!chuangGuaninfo.getTelphone().equals(""))
        phonenom =  chuangGuaninfo.getTelphone();
        // Facility and service text each go to StringUtils.htmltext2String with their text view,
        // or their whole section is hidden when the value is null or empty.
        if (chuangGuaninfo.getChangguansheshi()!=null&&!chuangGuaninfo.getChangguansheshi().equals("")) {
            StringUtils.htmltext2String(cgsheshis,chuangGuaninfo.getChangguansheshi());
        }else {
            sheshiview.setVisibility(View.GONE);
        }
        if (chuangGuaninfo.getChuangguanfuwu()!=null&&!chuangGuaninfo.getChuangguanfuwu().equals("")) {
            StringUtils.htmltext2String(cgfuwu,chuangGuaninfo.getChuangguanfuwu());
        }else {
            fuwuview.setVisibility(View.GONE);
        }
        // The camera grid has four columns and starts with an empty adapter, which the request
        // below fills.
        shexianggrid.setNumColumns(4);
        sheXiangTouAdapter = new SheXiangTouAdapter(this);
        shexianggrid.setAdapter(sheXiangTouAdapter);
        // Requests the camera list filtered by stadiumid through RssWhere; this runs on every
        // initDat call.
        HttpConnect.get(new MapParam().putParam("rsswhere", new RssWhere().putParam("stadiumid",id).getRsswhere()).getMap(),
                "http://api.example/api/table/asc/stadium_video_view",
                LIVEData.class, new HttpCallback<LIVEData>() {
            @Override
            public void onSuccess(LIVEData data) {
                // rowcount arrives as a string, so both null and "0" count as no cameras and hide
                // the section.
                if (data.getRowcount()==null||data.getRowcount().equals("0")){
                    shexiangtou.setVisibility(View.GONE);
                }else {
                    shexiangtou.setVisibility(View.VISIBLE);
                    sheXiangTouAdapter.setList(data.getList());
                }
            }

            @Override
            public void onError(String errorInfo) {
                // Only the error text is shown; the camera section keeps whatever visibility it
                // had.
                ToastUtil.toastText(errorInfo);
            }
        });
    }

    void initView(){

    }

    public void initFragment(){
        // Called once from onCreate; the reviews fragment is added with the same stadium id, unless
        // the system restored it after a rotation.
        if (getSavedinstanceState() == null)
            getSupportFragmentManager().beginTransaction().add(R.id.chuangguaninfo_pingjia, PingjiaFragment.newInstance(1,id)).commit();
    }

    /**
     * One handler serves four buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.chuangguaninfo_yuding,R.id.changguaninfo_share,R.id.chuangguaninfo_back,R.id.chuangguaninfo_bohao})
    public void Onclick(View view){
        switch (view.getId()){
            case R.id.chuangguaninfo_yuding:
                // Booking needs a loaded record, a non-empty Constant.MyID and a non-empty typeid.
                // Otherwise a toast explains the reason, and when MyID is missing the login screen
                // also opens.
                if (chuangGuaninfo==null){
                    ToastUtil.toastText("界面加载中,请稍候重试...");
                    return;
                }
                if (Constant.MyID!=null&&!Constant.MyID.equals("")){
                    Bundle bundle = new Bundle();
                    // Extras for the booking screen are id, typeid, image (from chuangdifengbu)
                    // and name, with null values sent as empty strings.
                    bundle.putString("id",chuangGuaninfo.getId());
                    if (chuangGuaninfo.getTypeid()!=null&&!chuangGuaninfo.getTypeid().equals("")){
                        bundle.putString("typeid",chuangGuaninfo.getTypeid()==null?"":chuangGuaninfo.getTypeid());
                        bundle.putString("image",chuangGuaninfo.getChuangdifengbu()==null?"":chuangGuaninfo.getChuangdifengbu());
                        bundle.putString("name",chuangGuaninfo.getTitle()==null?"":chuangGuaninfo.getTitle());
                        startActivity(new Intent(ChuangguanInfoActivity.this, YuDingChangGuanActivity.class).putExtras(bundle));
                    }else{
                        ToastUtil.toastText("场馆信息不全，不能预定");
                    }
                }else {
                    ToastUtil.toastText("未登录不能预订");
                    startActivity(new Intent(ChuangguanInfoActivity.this,LoginActivity.class));
                }
                break;
            case R.id.chuangguaninfo_bohao:
                // phonenom stays null when the record had no telephone, so a toast is shown
                // instead of opening the dialer.
                if (phonenom!=null){
                    callPhone(phonenom);
                }else {
                    ToastUtil.toastText("暂无联系电话");
                }
                break;
            case R.id.chuangguaninfo_back:
                finish();
                break;
            case R.id.changguaninfo_share:
                // Shares whatever title, summary, image and link initDat stored; before a load
                // these are null.
                AlertShareUtils.showShareAlert(new ShereFactory(
                        "",
                        title,
                        dec,
                        shareimgeurl,
                        shareurl,
                        this
                ));
                break;
        }
    }

    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }


}
