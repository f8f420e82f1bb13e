/*
 * Binds ShopDetailsActivity's two tab strips, view pager, logo and follow icon from the window's
 * view tree. Taps on the follow area go to onViewClicked through a debouncing listener. The follow
 * area gets no field; its view is kept here only so unbind can remove the listener. unbind nulls
 * every field and throws if called a second time.
 */
package com.alneto.motwonhomeyh.businessmodel.home.shop_details;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.view.ModifyTabLayout;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  private ShopDetailsActivity target;

  private View loveLvClickView;

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    // Searching from the decor view covers the whole window's view tree, not only the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.modiftTabLayout, "field 'tabLayout'", ModifyTabLayout.class);
    target.faceImg = Utils.findRequiredViewAsType(source, R.id.face_img, "field 'faceImg'", ImageView.class);
    target.loveImg = Utils.findRequiredViewAsType(source, R.id.love_img, "field 'loveImg'", ImageView.class);
    // The lookup message names only the method, so a missing id points to the click binding.
    loveLvClickView = Utils.findRequiredView(source, R.id.love_lv, "method 'onViewClicked'");
    // Repeated taps are dropped until the main thread re-enables clicks, which limits duplicate
    // follow requests.
    loveLvClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.tranVp = null;
    target.tabLayout = null;
    target.faceImg = null;
    target.loveImg = null;

    // Removing the listener drops the callback's reference to the activity.
    loveLvClickView.setOnClickListener(null);
    loveLvClickView = null;
  }
}
