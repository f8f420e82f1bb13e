/*
 * Connects CitySelectListActivity to its layout. The constructor looks up the five view fields by
 * id and routes clicks on location_btn and current_city_rl to onViewClicked through debouncing
 * listeners. unbind reverses this and may run only once.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.view.azlist.AZWaveSideBarView;

public class CitySelectListActivity_ViewBinding implements Unbinder {
  private CitySelectListActivity target;

  private View view2131296660;

  private View view2131296453;

  @UiThread
  public CitySelectListActivity_ViewBinding(CitySelectListActivity target) {
    // Without an explicit root, ids are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectListActivity_ViewBinding(final CitySelectListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if its id is missing or the view has a
    // different type.
    target.currentCityTv = Utils.findRequiredViewAsType(source, R.id.current_city_tv, "field 'currentCityTv'", TextView.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.barList = Utils.findRequiredViewAsType(source, R.id.bar_list, "field 'barList'", AZWaveSideBarView.class);
    target.reRlv = Utils.findRequiredViewAsType(source, R.id.re_rlv, "field 'reRlv'", RecyclerView.class);
    target.hotTv = Utils.findRequiredViewAsType(source, R.id.hot_tv, "field 'hotTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_btn, "method 'onViewClicked'");
    view2131296660 = view;
    // Both listeners call the same onViewClicked, which tells the two clicks apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.current_city_rl, "method 'onViewClicked'");
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CitySelectListActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentCityTv = null;
    target.recyclerList = null;
    target.barList = null;
    target.reRlv = null;
    target.hotTv = null;

    // Clearing the listeners stops the views from calling back into the released activity.
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
  }
}
