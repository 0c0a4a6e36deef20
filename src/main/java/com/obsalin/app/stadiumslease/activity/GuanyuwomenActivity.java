/*
 * Shows a page with a header image, a title and an HTML body, all taken from one detail record
 * fetched over HTTP. SetLayoutContentView prepares a full-screen window before returning the
 * layout. onCreate binds the views, sizes the header and the image from the screen width, then
 * calls initData. The initData callback fills the three views only when the response code allows
 * it.
 */
package com.obsalin.app.stadiumslease.activity;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obsalin.app.net.Guanyuwomeng;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.StringUtils;
import com.obsalin.app.stadiumslease.Contant;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;
import com.obsalin.app.stadiumslease.utils.Utils;

public class GuanyuwomenActivity extends BaseActivity {
    @BindView(R.id.guanyuwomen_back)
    ImageView back;
    @BindView(R.id.guanyuwomen_head)
    View head;
    @BindView(R.id.guanyuwomen_ico)
    ImageView ico;
    @BindView(R.id.guanyuwomen_contentbottom)
    View contentbottom;
    @BindView(R.id.guanyuwomen_jianjie)
    TextView jianjie;
    @BindView(R.id.guanyuwomen_title)
    TextView titleview;
    /**
     * This is the image's width-to-height ratio: with a screen width of 1080 px, the image becomes
     * 1080 / 1.8 = 600 px tall.
     */
    float widthheight= 1.8f;

    @Override
    protected int SetLayoutContentView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fullScreen();
        setStatusTextColor(false);//切换状态栏字体颜色
        return R.layout.activity_guanyuwomen;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(GuanyuwomenActivity.this);
        // The header grows by the status bar height and pushes its content down by the same
        // amount, so the content sits below the bar in full-screen mode.
        ViewGroup.LayoutParams layoutParams = head.getLayoutParams();
        layoutParams.height += getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Typeface fangzheng = Typeface.createFromAsset(getAssets(),"font/PingFang-SC-Medium.ttf");
        titleview.setTypeface(fangzheng);
        ViewGroup.LayoutParams params = ico.getLayoutParams();
        // Contant.screenwidth is the value that HomeCourseActivity.onCreate stores.
        params.height= (int) (Contant.screenwidth/widthheight);
        RelativeLayout.LayoutParams layoutParams1= (RelativeLayout.LayoutParams) contentbottom.getLayoutParams();
        // The top of contentbottom sits 10 dp above the image's bottom edge, so the two overlap;
        // with a 600 px image at density 2, the margin is 600 - 20 = 580 px.
        layoutParams1.topMargin= (int) (Contant.screenwidth/widthheight- Utils.dip2px(this,10));

        initData();
    }

    void initData() {
        MapParam map = new MapParam().putParam("rsswhere",new RssWhere().putParam("id","2").getRsswhere());
        HttpConnect.get(map.getMap(), "http://sys.venue-host.example/api/table/detail/dict", Guanyuwomeng.class, new HttpCallback<Guanyuwomeng>() {
            @Override
            public void onSuccess(Guanyuwomeng guanyuwomeng) {
                // A null code counts as success, just like "100" and "0". Any other code, or any
                // error, leaves the views untouched.
                if(guanyuwomeng.getRsscode()==null||guanyuwomeng.getRsscode().equals("100")||guanyuwomeng.getRsscode().equals("0")) {
                    Glide.with(GuanyuwomenActivity.this).load("http://sys.venue-host.example/upfile/"+guanyuwomeng.getIco()).placeholder(R.mipmap.imgload).error(R.mipmap.imgload).into(ico);
                    StringUtils.htmltext2String(jianjie,guanyuwomeng.getMatter());
                    // A null summary shows as an empty title.
                    titleview.setText(guanyuwomeng.getSummary()==null?"":guanyuwomeng.getSummary());
                }
            }

            @Override
            public void onError(String exception) {

            }
        });
    }
}
