/*
 * Binds CitySelectActivity to its layout: it fills currentCityTv and recyclerview and routes
 * clicks on location_btn and current_city_rl to onViewClicked through DebouncingOnClickListener;
 * unbind undoes all of it and can run only once.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  /**
   * Kept so unbind can detach the click listener from location_btn; view7f0900c5 does the same for
   * current_city_rl.
   */
  private View view7f090194;

  private View view7f0900c5;

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; a missing
    // required view makes Utils throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectActivity_ViewBinding(final CitySelectActivity target, View source) {
    this.target = target;

    View view;
    target.currentCityTv = Utils.findRequiredViewAsType(source, R.id.current_city_tv, "field 'currentCityTv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.location_btn, "method 'onViewClicked'");
    view7f090194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.current_city_rl, "method 'onViewClicked'");
    view7f0900c5 = view;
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
    CitySelectActivity target = this.target;
    // A second unbind fails fast; clearing target first and then every other reference lets the
    // activity be collected while the binding object lives on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentCityTv = null;
    target.recyclerview = null;

    view7f090194.setOnClickListener(null);
    view7f090194 = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
  }
}
