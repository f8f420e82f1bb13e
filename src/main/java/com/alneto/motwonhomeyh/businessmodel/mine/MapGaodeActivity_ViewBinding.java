/*
 * Binds MapGaodeActivity's map view, name field and confirm button to its fields and sends confirm
 * taps to onViewClicked; unbind undoes every step, so the activity must not touch those fields
 * afterwards.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.alneto.motwonhomeyh.R;

public class MapGaodeActivity_ViewBinding implements Unbinder {
  private MapGaodeActivity target;

  /**
   * Kept only so unbind can detach the click listener, which holds a reference to the activity.
   */
  private View confirmTvView;

  @UiThread
  public MapGaodeActivity_ViewBinding(MapGaodeActivity target) {
    // Looks views up in the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapGaodeActivity_ViewBinding(final MapGaodeActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
    // The debouncing listener drops repeat taps that land before the first is handled, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapGaodeActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.nameEt = null;
    target.confirmTv = null;

    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
