/*
 * Uses ButterKnife to wire the home fragment's views: it finds the select-all TextView and two
 * RecyclerViews, and routes clicks on the text to onViewClicked. The clicked view is kept in a
 * field so unbind can detach its listener.
 */
package com.alneto.motwonhomeyh.businessmodel.home.shop_details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class ShopDetailsHomeFragment_ViewBinding implements Unbinder {
  private ShopDetailsHomeFragment target;

  private View selectAllTvView;

  public ShopDetailsHomeFragment_ViewBinding(final ShopDetailsHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.select_all_tv, "field 'selectAllTv' and method 'onViewClicked'");
    target.selectAllTv = Utils.castView(view, R.id.select_all_tv, "field 'selectAllTv'", TextView.class);
    selectAllTvView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.projectRlv = Utils.findRequiredViewAsType(source, R.id.project_rlv, "field 'projectRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopDetailsHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectAllTv = null;
    target.recyclerview = null;
    target.projectRlv = null;

    // Removing the listener stops the released layout from calling back into the fragment after
    // unbind.
    selectAllTvView.setOnClickListener(null);
    selectAllTvView = null;
  }
}
