/*
 * Shows a map of recommended venues, each marked by its own icon, together with a detail card for
 * the venue last chosen. onCreate wires the map view to the activity lifecycle, asks for location
 * permission, starts a single location fix and requests the venue list. The fix stores the user's
 * position in dinwei, and the server reply fills list, builds the markers and fills the card from
 * the first venue. Tapping a marker reads its index back from the marker and refills the card
 * through changeItemData. The distance on the card appears only if a fix arrived before the card
 * was filled.
 */
package com.obsalin.app.stadiumslease.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.cg.CGData;
import com.obsalin.app.net.cg.ChuangGuaninfo;
import com.obsalin.app.net.utils.LoadBitmapTask;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.MYApplication;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.utils.ImageUtils;
import com.obsalin.app.stadiumslease.utils.PermissionUtil;
import com.obsalin.app.stadiumslease.utils.Utils;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

public class ChangguanMapActivity extends BaseActivity implements PermissionUtil.OnRequestPermissionsResultCallbacks{



    @BindView(R.id.changuanmap_back)
    ImageView backview;


    @BindView(R.id.chuangguanmap_map)
    MapView mMapView;
    //高德地图对象
    AMap aMap;
    @BindView(R.id.changuanlistitem_pices)
    TextView pices;
    @BindView(R.id.changuanlistitem_address)
    TextView address;
    @BindView(R.id.changuanlistitem_name)
    TextView name;
    @BindView(R.id.changuanlistitem_type)
    TextView type;
    @BindView(R.id.changuanlistitem_yuding)
    TextView yuding;
    @BindView(R.id.changuanlistitem_distance)
    TextView distance;
    @BindView(R.id.changuanlistitem_img)
    ImageView chaungguanicon;
    @BindView(R.id.changuanlistitem_yuanqi)
    TextView yuanqi;

    /**
     * Counts the markers whose icon bitmaps are still loading; the loading alert is dismissed when
     * it returns to zero.
     */
    int markercount;
    /**
     * Last position fixed by the location client; it stays null until a fix succeeds.
     */
    LatLng dinwei;
    /**
     * Venues from the last successful request; marker objects hold indexes into this list.
     */
    List<ChuangGuaninfo> list;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    @Override
    protected int SetLayoutContentView() {
        // The status bar is configured before the layout id is returned, so the base class applies
        // both when it sets the content view.
        fullScreen();
        setStatuColor("#ffffffff");
        setStatusTextColor(true);
        return R.layout.activity_changguan_map;
    }

    @Override
    protected void onCreate() {
        // Binding must come first, because mMapView and backview are used just below.
        ButterKnife.bind(this);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(getSavedinstanceState());
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing permission only shows a toast; setup continues, and the answer arrives later
        // through onRequestPermissionsResult.
        if (!PermissionUtil.getLocationPermissions(this,333)){
            ToastUtil.toastText("请您开启定位权限以便于更好的为您服务");
        }
        //初始化地图控制器对象
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        // Location and the venue request start only when a map object exists, so without a map
        // neither runs.
        if (aMap != null) {
            //自定义定位蓝点
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.interval(5000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
            myLocationStyle.myLocationType(6);
            aMap.setMyLocationStyle(myLocationStyle);
            // The map starts zoomed far out at level 6 until the location fix recenters it.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(6));
            //地图可视化ui
            aMap.getUiSettings().setMyLocationButtonEnabled(true);
            aMap.setMyLocationEnabled(true);
            // Location is started before the venue request, but both answer asynchronously, so
            // either can arrive first.
            getLocationOption();
            netTUICHUANGGUAN();
        }
    }

    /**
     * Only the camera centre changes; the zoom level stays as it was.
     */
    void setMapCenter(double wd, double jd) {
        LatLng latLng = new LatLng(wd, jd);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }




    /**声明定位回调监听器*/
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Only error code 0 counts as a fix; any other code is just logged, and dinwei keeps
            // its old value.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    //定位信息
                    double locationType = aMapLocation.getLocationType();
                    double latitude = aMapLocation.getLatitude();
                    double longitude = aMapLocation.getLongitude();
                    Log.e("Amap==经度：纬度", "locationType:" + locationType + ",latitude:" + latitude + ",longitude:" + longitude);
                   // Storing the fix lets jisuanDistance measure from it for every venue shown
                   // afterwards.
                   dinwei=new LatLng(latitude,longitude);
                    setMapCenter(latitude, longitude);//执行地图定位移动
                    // Stopping after the first good fix means the card distance is based on one
                    // position for the rest of the screen's life.
                    mLocationClient.stopLocation();//停止定位
                } else {
                    //定位错误
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };
    /**
     * 设置一些amap的属性
     */
    void getLocationOption() {
        // The listener field is set by its initializer, so it already exists when it is registered
        // here.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        //设置定位参数
        mLocationOption.setOnceLocation(true);
    }

    /**
     * 清除所有Marker
     */
    private void clearMarkers() {

        //获取地图上所有Marker
        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
        // Returns early on a null or empty marker list, so the map is not reloaded when there is
        // nothing to remove.
        if (mapScreenMarkers == null || mapScreenMarkers.size() <= 0) {
            return;
        }
        for (int i = 0; i < mapScreenMarkers.size(); i++) {
            Marker mapScreenMarker = mapScreenMarkers.get(i);
            mapScreenMarker.remove();
        }
        // The map is redrawn after all markers are removed.
        aMap.reloadMap();
    }

    private void initmarker() {
        // Resetting the count starts a fresh tally for this list.
        markercount = 0;
        for (int i = 0; i < list.size(); i++) {
            // Venues missing latitude, longitude or icon get no marker, because the marker image
            // is built from the icon.
            if (list.get(i).getLng() == null || list.get(i).getLat() == null || TextUtils.isEmpty(list.get(i).getIco()))
                continue;
            markercount++;
            // The alert is started once for each venue that gets a marker.
            startAlert();
            // The list index is passed so the marker can carry it and a tap can find the venue
            // again.
            addMarker(new LatLng(Double.valueOf(list.get(i).getLat()), Double.valueOf(list.get(i).getLng())), i);
        }
        AMap.OnMarkerClickListener onMarkerClickListener=new AMap.OnMarkerClickListener()
        {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The index stored by addMarker comes back as the marker object and is parsed to
                // pick the venue. Returning false leaves the map's default marker handling in
                // place.
                changeItemData(list.get(Integer.parseInt(marker.getObject().toString())));
                return false;
            }
        };
        aMap.setOnMarkerClickListener(onMarkerClickListener);
    }

    /**
     * The marker is added only after its icon has loaded, so markers appear one by one, in the
     * order the images finish.
     */
    private void addMarker(final LatLng latLng, final int postion) {
        if (!TextUtils.isEmpty(list.get(postion).getIco())) {
            View makerv = View.inflate(this, R.layout.mapmakter, null);
            // The full icon URL is stored as the view's tag; LoadBitmapTask receives this view
            // together with the callback.
            makerv.setTag("http://files.venue-host.example/upfile/" + list.get(postion).getIco());
            new LoadBitmapTask(new LoadBitmapTask.LoadBitmapCallBack() {
                @Override
                public void callBitmap(View v, Bitmap bm) {
                    ImageView mapmakter_image = v.findViewById(R.id.mapmakter_image);
                    mapmakter_image.setImageBitmap(bm);
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(latLng);//设置位置
                    markerOption.draggable(false);//设置不可拖动
                    // 设置图标样式
                    markerOption.icon(BitmapDescriptorFactory.fromBitmap(ImageUtils.convertViewToBitmap(v)));
                    Marker marker = aMap.addMarker(markerOption);
                    // Stores the list index on the marker so the click listener can find the
                    // venue.
                    marker.setObject(postion);
                    // For example, with three venues having markers the count reaches 3 during the
                    // loop and the alert closes after the third image has loaded.
                    markercount--;
                    if (markercount == 0) {
                        dissmAlert();
                    }
                }
            }, makerv).execute();
        }
    }

    public void netTUICHUANGGUAN(){

        // The query asks only for rows whose state is "1", sent under the rsswhere parameter.
        MapParam param=new MapParam()
                .putParam("rsswhere", new RssWhere().putParam("state","1").getRsswhere());
        HttpConnect.get(param.getMap(),"http://files.venue-host.example/api/table/asc/stadium_recommend_view", CGData.class, new HttpCallback<CGData>() {
            @Override
            public void onSuccess(CGData data) {
                // The list is saved before building markers, because initmarker and the click
                // listener both read it.
                list=data.getList();
                initmarker();
                // An empty list builds no markers and leaves the card as it was.
                if (data.getList().size()>0){
                    changeItemData(data.getList().get(0));
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastText(error);
            }
        });
    }

    void  jisuanDistance(ChuangGuaninfo cg){
       // Without a fix or venue coordinates, the distance view is hidden instead of showing a
       // stale value.
       if (dinwei!=null&&cg.getLat()!=null&&cg.getLng()!=null){
           LatLng guangchang=new LatLng(Double.valueOf(cg.getLat()), Double.valueOf(cg.getLng()));
           // The straight-line distance comes in metres and is divided by 1000 to get kilometres.
           float juli = AMapUtils.calculateLineDistance(dinwei, guangchang)/1000;
           StringBuilder builder=new StringBuilder();
           // For example, 5 m gives 0.005 km and is shown as "<0.01km".
           if (juli<0.01f){
               distance.setText("<0.01km");
           }else{
               DecimalFormat df = new DecimalFormat("0.00");                String julitext = df.format(juli);
               // The integer part is taken to judge the size of the number: 1234.5 m formats to
               // "1.23" and shows "<1.23km", while 123456 m gives "123.46", whose integer part
               // "123" has three digits, so it shows "<123km".
               String[] parts=julitext.split("\\.");
               julitext=parts[0].length()>=3?parts[0]:julitext;
               builder.append("<").append(julitext);
               builder.append("km");
               distance.setText(builder.toString());
           }
           // The visibility is set again on each call, because an earlier venue may have hidden
           // the view.
           distance.setVisibility(View.VISIBLE);
       }else{
           distance.setVisibility(View.GONE);
       }
    }

    void changeItemData(ChuangGuaninfo cg){
        // A venue without coordinates leaves the map where it is.
        if (cg.getLat()!=null&&cg.getLng()!=null)
            setMapCenter(Double.valueOf(cg.getLat()),Double.valueOf(cg.getLng()));
        jisuanDistance(cg);
        // A null, empty or "0.00" price shows the free label and hides the unit text beside the
        // price.
        if (cg.getPrice()==null||cg.getPrice().equals("")||cg.getPrice().equals("0.00")){
            pices.setText("免费");
            yuanqi.setVisibility(View.GONE);
        }else{
            pices.setText(cg.getPrice());
            yuanqi.setVisibility(View.VISIBLE);
        }
        address.setText(cg.getAddr()==null?"":cg.getAddr());
        name.setText(cg.getTitle()==null? "" :cg.getTitle());
        // When typeid is null the type text is not touched, so the previous venue's type stays on
        // the card.
        if (cg.getTypeid()!=null){
            type.setText(Utils.array2String(cg.getTypeid(),getResources().getStringArray(R.array.changguan_type)));
        }
        // Likewise an empty icon leaves the previous venue's image in place.
        if (cg.getIco()!=null&&!cg.getIco().equals("")){
            Glide.with(MYApplication.getMcontext()).
                    load("http://files.venue-host.example/upfile/"+cg.getIco()).
                    error(R.mipmap.imgload).
                    into(chaungguanicon);
        }
        // The relation id is kept on the button itself, and the listener reads it back from the
        // tag when tapped.
        yuding.setTag(cg.getRelationid());
        yuding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is converted to a string, so a null relation id makes the tap fail here.
                startActivity(new Intent(ChangguanMapActivity.this, ChuangguanInfoActivity.class).putExtra("id",v.getTag().toString()));
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed after the base class. The location client is released only if
        // onCreate created it, which needs a map.
        mMapView.onDestroy();
        if(null != mLocationClient){
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull  int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is passed on so PermissionUtil can sort the permissions and call the granted
        // and denied methods below.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms, boolean muti) {
        for (String s:perms){
            Log.e("","同意:"+s);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms, boolean muti) {
        // The toast is shown only when at least one permission was denied.
        if (perms.size()!=0){
            ToastUtil.toastText("您拒绝了相关权限，部分功能将不能使用");
        }
    }
}
