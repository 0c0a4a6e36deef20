/*
 * Lets the user pick or type an address near a location passed in by the caller, and returns the
 * chosen text. onCreate reads lng, lat and address from the intent extras, fills in the edit box,
 * shows the coordinates rounded by m2 and starts an asynchronous AMap reverse-geocode query.
 * onRegeocodeSearched then fills the list with nearby POIs, and a tap on a row copies that row's
 * full address into the edit box. OnClick sends the trimmed edit text back as the activity result.
 * When both coordinates are zero no query is made, so the list stays empty and the address can
 * only be typed.
 */
package com.obsalin.app.stadiumslease.activity.actbaoming;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.obsalin.app.net.MViewHolder;
import com.obsalin.app.net.utils.ToastUtil;
import com.obsalin.app.stadiumslease.Contant;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.base.listBaseAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Baoming6AddressActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener{
    @BindView(R.id.actbaoming6addr_head)
    View head;
    @BindView(R.id.baoming6addr_back)
    View back;
    @BindView(R.id.baoming6addr_jingweidu)
    TextView jingweidu;
    @BindView(R.id.baoming6addr_edit)
    EditText editText;
    @BindView(R.id.baoming6addr_list)
    ListView listView;

    /**
     * Created only when the coordinates are not both zero; it stays null otherwise.
     */
    GeocodeSearch geocoderSearch;
    /**
     * These start at 0.0 and serve as the getDouble defaults, so a missing lng or lat extra reads
     * as 0.
     */
    double longitude;
    double latitude;

    @Override
    protected int SetLayoutContentView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(true);
        return R.layout.activity_baoming6_address;
    }
    /**
     * Holds city, district and township from the latest reverse-geocode result; it is put in front
     * of every POI address.
     */
    String qianzui="";
    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Grows the head by the status-bar height and pads its top by the same amount, so the part
        // below the padding keeps its original height in the full-screen layout.
        head.getLayoutParams().height+=getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle=this.getIntent().getExtras();
        longitude=bundle.getDouble("lng",longitude);
        latitude=bundle.getDouble("lat",latitude);
        String address=bundle.getString("address","");
        if(!address.equals("")){
            editText.setText(address);
        }
        // Both zero is treated as no location, so the coordinate label and the reverse-geocode
        // query are skipped.
        if(longitude==0&&latitude==0){
            return;
        }
        jingweidu.setText(m2(longitude)+"°E,"+m2(latitude)+"°N");

        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

        //设置异步逆地理编码请求
        LatLonPoint point = new LatLonPoint(latitude,longitude);
        // LatLonPoint takes latitude first; 200 is the search radius around the point, and
        // GeocodeSearch.AMAP names the coordinate system of the point.
        RegeocodeQuery ltlonQuery = new RegeocodeQuery(point, 200,GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(ltlonQuery);
    }

    @OnClick(R.id.baoming6addr＿wancheng)
    public void OnClick(){
        // Input that is only whitespace counts as empty and keeps the screen open.
        if(editText.getText().toString().trim().equals("")){
            ToastUtil.toastText("请选择或填写位置信息");
            return;
        }
        String address=editText.getText().toString().trim();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("address", address);
        intent.putExtras(bundle);
        // The result code is Contant.ADDBAOMING6ADDRESS rather than RESULT_OK, so the caller must
        // check for that code to read the address.
        setResult(Contant.ADDBAOMING6ADDRESS, intent);
        finish();
    }
    /**
     * 经纬度保留小数点后两位
     */
    public String m2(double coordinate){
        // "#.00" always prints two decimals but drops a leading zero: 113.3264 becomes "113.33"
        // and 0.456 becomes ".46".
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        return decimalFormat.format(coordinate);
    }

    /**
     * One list row: addrname is the POI title shown on top, and addrinfo is the full address that
     * a tap copies into the edit box.
     */
    class AddressInfo{
        private String addrname;
        private String addrinfo;

        public AddressInfo(String addrname,String addrinfo){
            this.addrname=addrname;
            this.addrinfo=addrinfo;
        }
    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (result != null) {
            // Null parts become empty strings, so a missing city only shortens the prefix instead
            // of inserting "null".
            qianzui=(result.getRegeocodeAddress().getCity()==null?"":result.getRegeocodeAddress().getCity())
                                    +(result.getRegeocodeAddress().getDistrict()==null?"":result.getRegeocodeAddress().getDistrict())
                                    +(result.getRegeocodeAddress().getTownship()==null?"":result.getRegeocodeAddress().getTownship());

            List<PoiItem> poiItems = result.getRegeocodeAddress().getPois();
            List<AddressInfo>list=new ArrayList<>();
            for(int i=0;i<poiItems.size();i++){
                PoiItem poiItem=poiItems.get(i);
               // Each row's address is prefix + snippet + title; for example, city A, district B,
               // township C, snippet D and title E give "ABCDE".
               list.add(new AddressInfo(poiItem.getTitle(),qianzui+poiItem.getSnippet()+poiItem.getTitle()));
            }
            // A new adapter replaces any earlier one on each callback, so the list shows only the
            // latest result.
            BuidAdapter buidAdapter=new BuidAdapter(this);
            buidAdapter.setList(list);
            listView.setAdapter(buidAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the address the adapter stored on this row's view, so the edit box
                    // gets addrinfo, not the title.
                    String info=view.getTag(R.id.glide_tag_data).toString();
                    editText.setText(info);
                }
            });
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }
    class BuidAdapter extends listBaseAdapter<AddressInfo> {

        public BuidAdapter(Activity activity){
            super(activity);
        }

        @Override
        protected View getView(AddressInfo item, View view, int position) {
            MViewHolder holder;
            if (view == null) {
                holder = new MViewHolder();
                view = LayoutInflater.from(_context).inflate(R.layout.baoming6addrssitem, null);
                holder.textView1 = view.findViewById(R.id.baoming6addrssitem_title);
                holder.textView2=view.findViewById(R.id.baoming6addrssitem_info);
                view.setTag(holder);
            } else {
                holder = (MViewHolder) view.getTag();
            }
            holder.textView1.setText(item.addrname);
            holder.textView2.setText(item.addrinfo);
            // Rewritten on every call, so a recycled row carries the current item's address for
            // the item-click listener.
            view.setTag(R.id.glide_tag_data,item.addrinfo);
            return view;
        }
    }
}
