/*
 * Shows the filter bar above a list and reports each filter choice to a listener. The integer tag
 * passed to newInstance picks the layout and which drop-down panels appear. A click on a condition
 * opens a popup built with PopWindowUtils. The popup is made on first use and kept for later
 * clicks. Each choice either changes the shared RssWhere of where-conditions and sends it, or
 * sends a fresh MapParam with a sort key or distance origin. Distance sorting reads coordinates
 * from Contant, which an AMap location request fills in when the sort panel is opened.
 */
package com.obsalin.app.stadiumslease.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.SelectStringItem;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.Contant;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.utils.PermissionUtil;
import com.obsalin.app.stadiumslease.utils.Utils;
import com.obsalin.app.stadiumslease.view.PopWindowUtils;
import com.obsalin.app.thirdpartyservice.pay.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 下拉筛选框视图
 * Use the {@link ShaiXuanViewFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ShaiXuanViewFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    String actshaixuan,cgshaixuan,liveshaixuan,quyueshaixuan[];
    String[] timefanwei;
    /**
     * Read from the arguments in onCreate. 2 inflates the three-condition layout; 1 and 3 use the
     * single-condition layout with region or time as its first slot. In onClick, 1, 2 and 3 choose
     * the venue, activity and live-room sort panels.
     */
    private int tag;
    private OnFragmentInteractionListener mListener;
    PopupWindow popupWindow1,popupWindow2,popupWindow3;
    @BindView(R.id.shaixuanview_tiaojianlaytout1)LinearLayout tiaojianlayout1;
    @BindView(R.id.shaixuanview_tiaojianlaytout2)LinearLayout tiaojianlayout2;
    LinearLayout tiaojianlayout3;
    TextView shaixuanquyu,shaixuantiem;
    @BindView(R.id.shaixuanview_tiaojian3)TextView shaixuantext;
    ImageView shaixuanxiala1,shaixuanxiala2;
    @BindView(R.id.shaixuanview_xiala3)ImageView shaixuanxiala3;
    /**
     * One object is shared by the region, time and type panels. Each choice changes it in place
     * and sends it again, so the filters add up, for example a cityid together with a roomtype. It
     * is recreated in onCreateView, which clears all filters.
     */
    RssWhere rssWhere;

    /*--------------初始化定位-----------*/
    boolean islocation=false;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;//声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener=new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // On error code 0 it writes latitude and longitude as strings to the static Contant
            // fields. The distance sorts below read those fields later.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    double locationType=aMapLocation.getLocationType();
                    Contant.lat=String.valueOf(aMapLocation.getLatitude());
                    Contant.lng=String.valueOf(aMapLocation.getLongitude());
                    Log.e("Amap==经度：纬度", "locationType:"+locationType+",latitude:" + Contant.lat + ",longitude:"+ Contant.lng);
                    // Stops the client after the first good fix. An error stops it too, and the
                    // next filter click starts a new request.
                    if(islocation){
                        islocation=false;
                        mLocationClient.stopLocation();
                    }
                }else {
                    Log.e("AmapError","location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    islocation=false;
                    mLocationClient.stopLocation();
                }
            }
        }
    };

  /**
   * Android needs a public no-argument constructor to re-create fragments; newInstance is the path
   * that sets the arguments.
   */
  public   ShaiXuanViewFragment(){

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * 用于创建此片段的新实例 -传递一个int
     * @param tag int类型标识
     * @return A new instance of fragment ShaiXuanViewFragment.
     */
    public static ShaiXuanViewFragment newInstance(int tag, OnFragmentInteractionListener listener) {
        ShaiXuanViewFragment fragment = new ShaiXuanViewFragment();
        // Only tag goes into the arguments Bundle; the listener is assigned straight to the field.
        fragment.mListener=listener;
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tag = getArguments().getInt(ARG_PARAM1);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rssWhere=new RssWhere();
       View view;
        // The three-condition layout binds region, time and filter from separate views. The single
        // layout reuses slot 1 for either region or time.
        if(tag==2){
             view = inflater.inflate(R.layout.fragment_shai_xuan_view2, container, false);
            ButterKnife.bind(this,view);
            tiaojianlayout3=view.findViewById(R.id.shaixuanview_tiaojianlaytout3);
            tiaojianlayout3.setOnClickListener(this);
            shaixuanquyu=view.findViewById(R.id.shaixuanview_tiaojian1);
            shaixuantiem=view.findViewById(R.id.shaixuanview_tiaojian2);
            shaixuanxiala1=view.findViewById(R.id.shaixuanview_xiala1);
            shaixuanxiala2=view.findViewById(R.id.shaixuanview_xiala2);
        }else {
         view = inflater.inflate(R.layout.fragment_shai_xuan_view, container, false);
            ButterKnife.bind(this,view);
            TextView textView=view.findViewById(R.id.shaixuanview_tiaojian1);
            ImageView imageView=view.findViewById(R.id.shaixuanview_xiala1);
            if(tag==1){
                // The view tag set here is what onClick parses to pick its case. Tag 1 opens the
                // region list and tag 2 the time list.
                tiaojianlayout1.setTag(1);
                textView.setText("所有区域");
                shaixuanquyu=textView;
                shaixuanxiala1=imageView;
            }else if(tag==3){
                textView.setText("所有时间");
                tiaojianlayout1.setTag(2);
                shaixuantiem=textView;
                shaixuanxiala2=imageView;
            }
        }

        quyueshaixuan=getActivity().getResources().getStringArray(R.array.city_id);
        tiaojianlayout1.setOnClickListener(this);
        tiaojianlayout2.setOnClickListener(this);

        return view;
    }

    /*----------判断GPS是否开启----------*/
    private boolean checkGPSIsOpen() {
        boolean isOpen;
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE) ;
        isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // This starts a location request whether or not GPS is enabled, since the network can
        // still give a battery-saving fix.
        getLocationOption();
        return isOpen;
    }

    //初始化定位
    void getLocationOption() {
        // Avoids restarting a request that is already running. The listener clears the flag on its
        // first fix or error.
        if(islocation){
            return;
        }
        //初始化定位
        // One client serves every request; onDestroy releases it.
        if(mLocationClient==null)
            mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为低功耗模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // Options go in before startLocation, so the request runs in battery-saving mode.
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        mLocationOption.setOnceLocation(true);
        islocation=true;
    }
    /*----------启动GPS设置-----------*/
    boolean iscolse=false;//是否忽略设置
    /**
     * Runs from the filter click only once location permission is granted. Pressing "忽略" sets
     * iscolse, and after that both the dialog and the location request are skipped. This method is
     * the only way getLocationOption gets called.
     */
    private void openGPSSettings() {
        if(iscolse){
            return;
        }
        // The dialog can't be cancelled by back or an outside touch. The user must pick ignore or
        // settings. Choosing settings leaves iscolse false, so the next click checks again.
        if (!checkGPSIsOpen()) {
            //没有打开则弹出对话框
            new AlertDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("打开定位服务，可以提高定位精确度")
                    .setNegativeButton("忽略", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                      iscolse=true;
                        }
                    })
                    .setPositiveButton("设置",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 跳转GPS设置界面
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity(intent);
                                }
                            })
                    .setCancelable(false)
                    .show();

        }
    }


    public void onButtonPressed(RssWhere where) {
        if (mListener != null) {
            mListener.ShuaiXuan(where);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach. The popup callbacks below call mListener directly.
        mListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the AMap client, which is created only once a location request has been started.
        if(mLocationClient!=null){
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onClick(View view) {
        // The clicked view's tag must be non-null and hold an integer string, or this throws. A
        // number other than 1, 2 or 3 does nothing.
        switch (Integer.parseInt(view.getTag().toString())){
            case 1:
                // The popup is built once and cached. Later clicks reshow the same window with its
                // earlier selection.
                if (popupWindow1==null){
                    List<SelectStringItem> seachList = new ArrayList<>();
                    seachList.add(new SelectStringItem("所有区域", true));
                    seachList.add(new SelectStringItem("太原市", false));
                    seachList.add(new SelectStringItem("大同市", false));
                    seachList.add(new SelectStringItem("阳泉市", false));
                    seachList.add(new SelectStringItem("长治市", false));
                    seachList.add(new SelectStringItem("晋城市", false));
                    seachList.add(new SelectStringItem("朔州市", false));
                    seachList.add(new SelectStringItem("忻州市", false));
                    seachList.add(new SelectStringItem("吕梁市", false));
                    seachList.add(new SelectStringItem("晋中市", false));

                    seachList.add(new SelectStringItem("临汾市", false));
                    seachList.add(new SelectStringItem("运城市", false));
                    PopWindowUtils popWindowUtils=new PopWindowUtils();
                    popupWindow1=popWindowUtils.ShowQuyuTime(getActivity(), seachList, view, new PopWindowUtils.PopSelectListen() {
                        @Override
                        public void SelectPop(String city, String id) {
                            shaixuanquyu.setText(city);
                            // The id is only stored here. The filter goes to the listener when the
                            // popup is dismissed.
                            mcityid=id;
                        }

                        @Override
                        public void SelectPop(String s) {
                        }
                    });
                    popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setXiaShaiXuanColor(shaixuanquyu,shaixuanxiala1,false);
                            // "-1" is the id compared for "所有区域". That id, or no choice yet,
                            // removes cityid; any other id is put into rssWhere. The
                            // where-conditions are resent on every dismiss, even with no change.
                            if(mcityid!=null&&!mcityid.equals("-1")){
                                mListener.ShuaiXuan(rssWhere.putParam("cityid",mcityid));
                            }else {
                                mListener.ShuaiXuan(rssWhere.removeParam("cityid"));
                            }

                        }
                    });
                }else {
                    popupWindow1.showAsDropDown(view);
                }
                setXiaShaiXuanColor(shaixuanquyu,shaixuanxiala1,true);
                break;
            case 2:
                // This is refreshed on every click, so a range end computed on an earlier click is
                // not reused. The list id indexes this array.
                timefanwei=Utils.getTimedata();
                if(popupWindow2==null){
                    List<SelectStringItem> seachList = new ArrayList<>();
                    seachList.add(new SelectStringItem("所有时间", true));
                    seachList.add(new SelectStringItem("三天内", false));
                    seachList.add(new SelectStringItem("一周内", false));
                    seachList.add(new SelectStringItem("一月内", false));
                    PopWindowUtils popWindowUtils=new PopWindowUtils();
                    popupWindow2=popWindowUtils.ShowQuyuTime(getActivity(), seachList, view, new PopWindowUtils.PopSelectListen() {
                        @Override
                        public void SelectPop(String city, String id) {
                           shaixuantiem.setText(city);
                            // "-1" removes startdt. Otherwise id "2" gives startdt =
                            // "{between~<current millis>~" + timefanwei[2] + "}", sent right away
                            // rather than on dismiss.
                            if(id.equals("-1")){
                                rssWhere.removeParam("startdt");
                                mListener.ShuaiXuan(rssWhere);
                            }else {
                                mListener.ShuaiXuan(rssWhere.putParam("startdt","{between~"+TimeUtils.getSystemMillies()+"~"+timefanwei[Integer.parseInt(id)]+"}"));
                            }

                        }

                        @Override
                        public void SelectPop(String s) {

                        }
                    });
                    popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setXiaShaiXuanColor(shaixuantiem,shaixuanxiala2,false);
                        }
                    });
                }else {
                    popupWindow2.showAsDropDown(view);
                }
                setXiaShaiXuanColor(shaixuantiem,shaixuanxiala2,true);
                break;
            case 3:
                // Request code 444 is passed to the permission helper. The GPS prompt, and with it
                // the location request, happen only when permission is already granted. The panel
                // opens either way.
                if(PermissionUtil.getLocationPermissions(getActivity(),444)){
                    openGPSSettings();
                }

                // The panel type is chosen once, by tag, on the first click.
                if(popupWindow3==null){
                    if(tag==1){//场馆
                        popupWindow3= cgPop(view);
                    }else if(tag==2){//活动
                        popupWindow3=activityPop(view);
                    }else if(tag==3){//直播间
                        popupWindow3=livesPop(view);
                    }
                    popupWindow3.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setShaixuanColor(false);
                        }
                    });
                }else {
                    popupWindow3.showAsDropDown(view);
                }
                setShaixuanColor(true);
                break;
        }
    }
    /**
     * The region id last picked in the region list. It is null until the first choice and is read
     * by the region popup's dismiss listener.
     */
    String mcityid;
    /*
* 弹出场馆筛选
* */
    PopupWindow cgPop(View view){
        List<SelectStringItem> seach1 = new ArrayList<>();
        seach1.add(new SelectStringItem("距离最近", false));
        seach1.add(new SelectStringItem("价格最底 ", false, ""));
        seach1.add(new SelectStringItem("价格最高", false, ""));
        seach1.add(new SelectStringItem("推荐排序", true));

        List<SelectStringItem> seach2 = new ArrayList<>();
        seach2.add(new SelectStringItem("全部", true));
        seach2.add(new SelectStringItem("室内场", false));
        seach2.add(new SelectStringItem("室外场 ", false));
        PopWindowUtils popWindowUtils = new PopWindowUtils();
        return popWindowUtils.showShaixuan(getActivity(), "排序方式", seach1
                , "场地类型", seach2,view, new PopWindowUtils.PopShaixuanSelectListen() {
                    @Override
                    public void SelectPop(String type1, String type2) {
                        // The values are positions in seach1. "0" sends getdistance as "lng,lat"
                        // from Contant, "1" and "2" sort by price, and "3" (推荐排序) sends an empty
                        // MapParam.
                        switch (type1){
                            case "0":
                                locationerror();
                                mListener.ShuaiXuan(new MapParam().putParam("getdistance", Contant.lng + "," + Contant.lat));
                                break;
                            case "1":
                                mListener.ShuaiXuan(new MapParam().putParam("sortkey", "price asc"));
                                break;
                            case "2":
                                mListener.ShuaiXuan(new MapParam().putParam("sortkey", "price desc"));
                                break;
                            case "3":
                                mListener.ShuaiXuan(new MapParam());
                                break;
                        }
                        // Positions in seach2: "0" (全部) removes roomtype, "1" (室内场) sets roomtype
                        // "0", and "2" (室外场) sets roomtype "1".
                        switch (type2){
                            case "0":
                                rssWhere.removeParam("roomtype");
                                break;
                            case "1":
                                rssWhere.putParam("roomtype", "0");
                                break;
                            case "2":
                                rssWhere.putParam("roomtype", "1");
                                break;
                        }
                        mListener.ShuaiXuan(rssWhere);
                    }

                });
    }

    /*
 * 弹出活动筛选
 * */
    PopupWindow activityPop(View view){
        // Activity panel. It works like cgPop: one MapParam for the sort, then rssWhere with a
        // price condition from the form list.
        List<SelectStringItem> seach1 = new ArrayList<>();
        seach1.add(new SelectStringItem("热度", false));
        seach1.add(new SelectStringItem("时间顺序 ", false));
        seach1.add(new SelectStringItem("距离最近", false));
        seach1.add(new SelectStringItem("推荐排序", true));

        List<SelectStringItem> seach2 = new ArrayList<>();
        seach2.add(new SelectStringItem("全部", true));
        seach2.add(new SelectStringItem("免费", false));
        seach2.add(new SelectStringItem("付费 ", false));
        PopWindowUtils popWindowUtils = new PopWindowUtils();
        return popWindowUtils.showShaixuan(getActivity(), "排序方式", seach1
                , "活动形式", seach2,view, new PopWindowUtils.PopShaixuanSelectListen() {
                    @Override
                    public void SelectPop(String type1, String type2) {
                        // "0" (热度) sorts by buyamount descending. "1" sorts by startdt ascending.
                        // "2" sends the "lng,lat" distance origin. "3" sends an empty MapParam.
                        switch (type1){
                            case "0":
                                mListener.ShuaiXuan(new MapParam().putParam("sortkey","buyamount desc"));
                                break;
                            case "1":
                                mListener.ShuaiXuan(new MapParam().putParam("sortkey","startdt asc"));
                                break;
                            case "2":
                                locationerror();
                                mListener.ShuaiXuan(new MapParam().putParam("getdistance", Contant.lng + "," + Contant.lat));
                                break;
                            case "3":
                                mListener.ShuaiXuan(new MapParam());
                                break;
                        }
                        // "1" (免费) sets price to "{eq~0}", "2" (付费) to "{gt~0}", and "0" removes
                        // the price condition.
                        switch (type2){
                            case "0":
                                rssWhere.removeParam("price");
                                break;
                            case "1":
                                rssWhere.putParam("price", "{eq~0}");
                                break;
                            case "2":
                                rssWhere.putParam("price","{gt~0}");
                                break;
                        }
                        mListener.ShuaiXuan(rssWhere);

                    }

                });
    }
    /*-----------获取位置失败-----------*/
    void locationerror(){
        // Shows a toast only when both coordinates are null or "0". The distance request is still
        // sent afterwards, with whatever Contant holds, for example "0,0".
        if((Contant.lat==null||Contant.lat.equals("0"))&&(Contant.lng==null||Contant.lng.equals("0"))){
            ToastUtil.toastText("定位失败，距离排序异常");
        }
    }
    /*
* 弹出直播间筛选
* */
    PopupWindow livesPop(View view){
        List<SelectStringItem> seach1 = new ArrayList<>();
        seach1.add(new SelectStringItem("热度", false));
        seach1.add(new SelectStringItem("时间顺序 ", false));
        seach1.add(new SelectStringItem("距离最近", false));
        seach1.add(new SelectStringItem("推荐排序", true));
        PopWindowUtils popWindowUtils = new PopWindowUtils();
        // Live-room panel with a single sort list. It has no second condition, so Showshaixuan
        // takes only one list.
        return popWindowUtils.Showshaixuan(getActivity(), "排序方式", seach1 ,view,  new PopWindowUtils.PopShaixuanSelectListen() {
            @Override
            public void SelectPop(String sortkey, String comment) {
              // Positions match activityPop's list, and 0 (热度) sorts by viewamount descending. The
              // second argument is not read.
              switch (sortkey){
                  case "0":
                      mListener.ShuaiXuan(new MapParam().putParam("sortkey", "viewamount desc"));
                      break;
                  case "1":
                      mListener.ShuaiXuan(new MapParam().putParam("sortkey", "startdt asc"));
                      break;
                  case "2":
                      locationerror();
                      mListener.ShuaiXuan(new MapParam().putParam("getdistance", Contant.lng + "," + Contant.lat));
                      break;
                  case "3":
                      mListener.ShuaiXuan(new MapParam());
                      break;
              }
                if(sortkey!=null){
                    mListener.ShuaiXuan(rssWhere);
                }

            }

        });
    }

    /*-----------场馆筛选颜色变化-----------*/
    void setShaixuanColor(boolean isshaixuan){
        // Red text and a red icon while the filter panel is open; its dismiss listener sets grey
        // again.
        if(!isshaixuan){
            shaixuantext.setTextColor(Color.parseColor("#ff323232"));
            shaixuanxiala3.setImageResource(R.mipmap.shaixuanicon);
        }else {
            shaixuantext.setTextColor(Color.parseColor("#ffb03035"));
            shaixuanxiala3.setImageResource(R.mipmap.shaixuanredicon);
        }
    }
    /*--------下拉筛选变色-----------*/
    void setXiaShaiXuanColor(TextView title, ImageView xiala, boolean isred){
        // Same red and grey switch for the region and time drop-downs. title and xiala must be the
        // slot's views set in onCreateView.
        if(!isred){
            title.setTextColor(Color.parseColor("#ff323232"));
            xiala.setImageResource(R.mipmap.xiala2);
        }else{
            title.setTextColor(Color.parseColor("#ffb03035"));
            xiala.setImageResource(R.mipmap.redxiala);
        }
    }
    /**
     * 用于根据条件刷新数据源
     */
    public interface OnFragmentInteractionListener {
        /**
         * Where-conditions such as cityid, startdt, roomtype and price go through this overload as
         * the shared object.
         */
        void ShuaiXuan(RssWhere rssWhere);
        /**
         * Sort keys and the getdistance origin go through this overload as a new MapParam each
         * time.
         */
        void ShuaiXuan(MapParam param);
    }

    //数据初始化
    public void initData(){

    }
}
