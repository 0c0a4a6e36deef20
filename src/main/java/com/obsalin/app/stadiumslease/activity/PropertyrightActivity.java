/*
 * Shows a text page loaded from the dictionary detail endpoint for the record with id "1": an
 * image, a summary line and an HTML body. onCreate binds the views, adjusts the header, sets a
 * custom font and starts the request. The success callback fills the views and stores url, title,
 * ico and summary. onjumpweb hands those stored values to WebInfoActivity, so the jump does
 * nothing until the data has loaded with a non-empty url.
 */
package com.obsalin.app.stadiumslease.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obsalin.app.net.HttpCallback;
import com.obsalin.app.net.HttpConnect;
import com.obsalin.app.net.MapParam;
import com.obsalin.app.net.Propertyright;
import com.obsalin.app.net.utils.RssWhere;
import com.obsalin.app.net.utils.StringUtils;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.base.BaseActivity;

import java.util.HashMap;

//PropertyrightActivity官方text文本说明界面
public class PropertyrightActivity extends BaseActivity {

    @BindView(R.id.propertyright_head)
    View head;

    @BindView(R.id.propertyright_back)
    ImageView back;
    @BindView(R.id.propertyright_contentview)
    RelativeLayout contentView;
    @BindView(R.id.propertyright_title)
    TextView propertyrighttitle;
    @BindView(R.id.propertyright_type)
    TextView type;
    @BindView(R.id.propertyright_jianjietitle)
    TextView jianjietitle;
    @BindView(R.id.propertyright_jianjietext)
    TextView jianjieText;
    @BindView(R.id.propertyright_img)
    ImageView img;
    String ico,summary,title;
    /**
     * Stays null until a successful load.
     */
    String url;
    @Override
    protected int SetLayoutContentView() {
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//隐藏聚焦编辑框获取的键盘
        fullScreen();
        setStatusTextColor(false);
        return R.layout.activity_propertyright;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Adds the status bar height to the header and pads its top by the same amount, which
        // keeps the header content below the status bar in full-screen mode.
        head.getLayoutParams().height = head.getLayoutParams().height + getStatusHeight();
        head.setPadding(0, getStatusHeight(), 0, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        netData();
    }


    private void initView(){
        // Loads the font from the app's assets each time this runs and applies it to the two title
        // views only.
        Typeface typeface = Typeface.createFromAsset(getAssets(),"font/simhei.ttf");
        propertyrighttitle.setTypeface(typeface);
        jianjietitle.setTypeface(typeface);
    }
    //获取数据
    private void netData() {
        // The filter is built by RssWhere and sent as a single rsswhere parameter.
        HashMap<String, String> para = new MapParam()
                .putParam("rsswhere", new RssWhere()
                        .putParam("id", "1")
                        .getRsswhere())
                .getMap();
        HttpConnect.get(para, "http://sys.stadium-host.example/api/table/detail/dict", Propertyright.class, new HttpCallback<Propertyright>() {
            @Override
            public void onSuccess(Propertyright propertyright) {
                // A null code, "100" or "0" counts as success. Any other code leaves the views as
                // the layout set them and the jump stays inactive.
                if (propertyright.getRsscode() == null || propertyright.getRsscode().equals("100") || propertyright.getRsscode().equals("0")) {
                    //成功

                    Glide.with(PropertyrightActivity.this).load("http://sys.stadium-host.example/upfile/" + propertyright.getIco())
                            .placeholder(R.mipmap.imgload)
                            .error(R.mipmap.imgload)
                            .into(img);
                    // The matter field is rendered as HTML into the body text view.
                    StringUtils.htmltext2String(jianjieText, propertyright.getMatter());
                    type.setText(propertyright.getSummary());
                    // These values are stored for onjumpweb rather than shown.
                    url = propertyright.getUrl();
                    title = propertyright.getTitle();
                    ico = propertyright.getIco();
                    summary = propertyright.getSummary();

                }

            }

            // Errors are ignored, which leaves the page empty and the jump inactive.
            @Override
            public void onError(String err) {
            }
        });
    }

    @OnClick(R.id.propertyright_jumpweb)
    public void onjumpweb(){
        // A null or empty url, as before the data loads, makes the tap a no-op.
        if (url!=null && !url.equals("")){
            Intent intent = new Intent(this,WebInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title",title);
            bundle.putString("h5url",url);
            bundle.putString("imageurl",ico);
            bundle.putString("summary",summary);
            intent.putExtras(bundle);
            startActivity(intent);
        }else return;
    }
}
