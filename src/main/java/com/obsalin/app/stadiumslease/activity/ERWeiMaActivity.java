/*
 * Shows the order id from the launching intent as a QR bitmap, closing at once if there is no id.
 * One button closes the screen and the other opens DindaninfoActivity with the same id.
 */
package com.obsalin.app.stadiumslease.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.utils.ZXingUtils;

public class ERWeiMaActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout extend under the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_erwei_ma);
        // Views are bound before the extras checks, so erweima_decodeico is set even on the paths
        // that finish early.
        ButterKnife.bind(this);
        // A missing extras bundle and a missing orderid key both end the screen before anything is
        // drawn.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }
        orderid = getIntent().getExtras().getString("orderid");
        if (orderid == null) {
            finish();
            return;
        }
        // getDimension returns pixels as a float, and the cast truncates, so 330.75 becomes 330.
        int height = (int) getResources().getDimension(R.dimen.dp_220);
        int width = (int) getResources().getDimension(R.dimen.dp_200);
        Bitmap bitmap = ZXingUtils.createQRImage(orderid, height, width);
        erweima_decodeico.setImageBitmap(bitmap);
    }

    @BindView(R.id.erweima_decodeico)
    ImageView erweima_decodeico;

    String orderid;

    @OnClick({R.id.erweima_cancal, R.id.erweima_dindaninfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.erweima_cancal:
                finish();
                break;
            case R.id.erweima_dindaninfo:
                // Passes on the orderid that this screen received, under the same key.
                startActivity(new Intent(this, DindaninfoActivity.class).putExtra("orderid", orderid));
                break;
        }
    }
}
