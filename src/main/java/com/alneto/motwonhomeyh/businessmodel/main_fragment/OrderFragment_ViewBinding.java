/*
 * Binds OrderFragment's two required views, the tab layout and the pager, and clears them on
 * unbind. No click listeners are set, and a second unbind throws.
 */
package com.alneto.motwonhomeyh.businessmodel.main_fragment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.view.ModifyTabLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // tabLayout comes from id modiftTabLayout, so the layout must keep that exact id, or this
    // lookup throws.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.modiftTabLayout, "field 'tabLayout'", ModifyTabLayout.class);
    target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tranVp = null;
  }
}
