/*
 * Uses ButterKnife to bind the technician fragment's RecyclerView and SmartRefreshLayout, and
 * nulls them on unbind.
 */
package com.alneto.motwonhomeyh.businessmodel.home.shop_details;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopDetailsTechnicianFragment_ViewBinding implements Unbinder {
  private ShopDetailsTechnicianFragment target;

  public ShopDetailsTechnicianFragment_ViewBinding(ShopDetailsTechnicianFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Both ids must exist in the inflated layout, or binding throws.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopDetailsTechnicianFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
  }
}
