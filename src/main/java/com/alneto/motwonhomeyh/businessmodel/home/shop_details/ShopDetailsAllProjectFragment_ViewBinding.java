/*
 * Uses ButterKnife to bind the project fragment's RecyclerView and SmartRefreshLayout from the
 * inflated layout into its fields, and clears them again on unbind.
 */
package com.alneto.motwonhomeyh.businessmodel.home.shop_details;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopDetailsAllProjectFragment_ViewBinding implements Unbinder {
  private ShopDetailsAllProjectFragment target;

  public ShopDetailsAllProjectFragment_ViewBinding(ShopDetailsAllProjectFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.projectRlv = Utils.findRequiredViewAsType(source, R.id.project_rlv, "field 'projectRlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopDetailsAllProjectFragment target = this.target;
    // A second unbind fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectRlv = null;
    target.refreshLayout = null;
  }
}
