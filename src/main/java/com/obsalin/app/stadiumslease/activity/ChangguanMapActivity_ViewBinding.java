/*
 * Connects the venue map screen's views to the fields of ChangguanMapActivity: the map view, the
 * back image and the text and image views of the venue card. The constructor finds each view by id
 * under a root view and stores it in the activity. unbind clears those fields again and can run
 * only once. It attaches no click listeners, because the activity sets its own.
 */
package com.obsalin.app.stadiumslease.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obsalin.app.stadiumslease.R;

public class ChangguanMapActivity_ViewBinding implements Unbinder {
  private ChangguanMapActivity target;

  @UiThread
  public ChangguanMapActivity_ViewBinding(ChangguanMapActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the content
    // view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangguanMapActivity_ViewBinding(ChangguanMapActivity target, View source) {
    this.target = target;

    // The map view is bound first. Each required lookup throws an exception naming the field if
    // the id is missing or has the wrong type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.chuangguanmap_map, "field 'mMapView'", MapView.class);
    target.backview = Utils.findRequiredViewAsType(source, R.id.changuanmap_back, "field 'backview'", ImageView.class);
    target.pices = Utils.findRequiredViewAsType(source, R.id.changuanlistitem_pices, "field 'pices'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.changuanlistitem_address, "field 'address'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.changuanlistitem_name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.changuanlistitem_type, "field 'type'", TextView.class);
    target.yuding = Utils.findRequiredViewAsType(source, R.id.changuanlistitem_yuding, "field 'yuding'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.changuanlistitem_distance, "field 'distance'", TextView.class);
    target.chaungguanicon = Utils.findRequiredViewAsType(source, R.id.changuanlistitem_img, "field 'chaungguanicon'", ImageView.class);
    target.yuanqi = Utils.findRequiredViewAsType(source, R.id.changuanlistitem_yuanqi, "field 'yuanqi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangguanMapActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any callback that still uses them would
    // fail.
    target.mMapView = null;
    target.backview = null;
    target.pices = null;
    target.address = null;
    target.name = null;
    target.type = null;
    target.yuding = null;
    target.distance = null;
    target.chaungguanicon = null;
    target.yuanqi = null;
  }
}
