/*
 * Binds ShopOrderActivity's tab strip and pager fields to their views by resource id, and clears
 * them again on unbind.
 */
package com.alneto.motwonhomeyh.businessmodel.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alneto.motwonhomeyh.R;

public class ShopOrderActivity_ViewBinding implements Unbinder {
  private ShopOrderActivity target;

  @UiThread
  public ShopOrderActivity_ViewBinding(ShopOrderActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderActivity_ViewBinding(ShopOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, so both
    // fields are non-null after construction.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.tranVp = null;
  }
}
