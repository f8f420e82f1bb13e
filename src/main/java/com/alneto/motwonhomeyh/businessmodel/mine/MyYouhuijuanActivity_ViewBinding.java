/*
 * Binds MyYouhuijuanActivity's tab layout and pager fields by id from the window's decor view, and
 * throws if either view is missing. Unbind nulls both fields, and calling it twice throws.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.view.ModifyTabLayout;

public class MyYouhuijuanActivity_ViewBinding implements Unbinder {
  private MyYouhuijuanActivity target;

  @UiThread
  public MyYouhuijuanActivity_ViewBinding(MyYouhuijuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyYouhuijuanActivity_ViewBinding(MyYouhuijuanActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.modiftTabLayout, "field 'tabLayout'", ModifyTabLayout.class);
    target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyYouhuijuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail the check above.
    this.target = null;

    target.tabLayout = null;
    target.tranVp = null;
  }
}
