/*
 * Wires ShopHomeActivity's view fields to the views in its layout and sends taps on five views to
 * the activity's onClick method. The constructor finds each view by id under the source view,
 * stores the typed views in the activity's fields, and keeps each clickable view in a private
 * field so unbind can detach its listener. unbind nulls the activity's fields, removes the five
 * listeners, and throws if it is called a second time.
 */
package com.alneto.motwonhomeyh.businessmodel.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allure.lbanners.LMBanners;
import com.alneto.motwonhomeyh.R;

/**
 * Keeps the activity until unbind and keeps the five clickable views so their listeners can be
 * removed later.
 */
public class ShopHomeActivity_ViewBinding implements Unbinder {
  private ShopHomeActivity target;

  private View view2131297189;

  private View view2131297180;

  private View view2131297179;

  private View view2131297175;

  private View view2131296763;

  @UiThread
  public ShopHomeActivity_ViewBinding(ShopHomeActivity target) {
    // Looks up views from the decor view, so the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopHomeActivity_ViewBinding(final ShopHomeActivity target, View source) {
    this.target = target;

    View view;
    target.searchLv = Utils.findRequiredViewAsType(source, R.id.search_lv, "field 'searchLv'", LinearLayout.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", LMBanners.class);
    // The view is fetched untyped so it can be cast into shopYhjTv and also given the listener;
    // the lookup throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.shop_yhj_tv, "field 'shopYhjTv' and method 'onClick'");
    target.shopYhjTv = Utils.castView(view, R.id.shop_yhj_tv, "field 'shopYhjTv'", LinearLayout.class);
    view2131297189 = view;
    // Each listener forwards to onClick, which picks its action by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // shopCarTv and shopOrderTv are bound as fields with no listener; taps for the cart and order
    // screens come from shop_cart_img and order_img below.
    target.shopCarTv = Utils.findRequiredViewAsType(source, R.id.shop_car_tv, "field 'shopCarTv'", LinearLayout.class);
    target.shopOrderTv = Utils.findRequiredViewAsType(source, R.id.shop_order_tv, "field 'shopOrderTv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_kefu_tv, "field 'shopKefuTv' and method 'onClick'");
    target.shopKefuTv = Utils.castView(view, R.id.shop_kefu_tv, "field 'shopKefuTv'", LinearLayout.class);
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_fenlei_tv, "field 'shopFenleiTv' and method 'onClick'");
    target.shopFenleiTv = Utils.castView(view, R.id.shop_fenlei_tv, "field 'shopFenleiTv'", LinearLayout.class);
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yqyhImg = Utils.findRequiredViewAsType(source, R.id.yqyh_img, "field 'yqyhImg'", ImageView.class);
    target.huodongProduceRlv = Utils.findRequiredViewAsType(source, R.id.huodong_produce_rlv, "field 'huodongProduceRlv'", RecyclerView.class);
    target.tuijianProduceRlv = Utils.findRequiredViewAsType(source, R.id.tuijian_produce_rlv, "field 'tuijianProduceRlv'", RecyclerView.class);
    // Bound only for its click, with no activity field, so the private field is the only reference
    // this class keeps to it.
    view = Utils.findRequiredView(source, R.id.shop_cart_img, "method 'onClick'");
    view2131297175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_img, "method 'onClick'");
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeActivity target = this.target;
    // Clearing target first makes any second unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLv = null;
    target.homeBanner = null;
    target.shopYhjTv = null;
    target.shopCarTv = null;
    target.shopOrderTv = null;
    target.shopKefuTv = null;
    target.shopFenleiTv = null;
    target.yqyhImg = null;
    target.huodongProduceRlv = null;
    target.tuijianProduceRlv = null;

    // Detaching each listener drops the reference it holds to the activity, and each view field is
    // nulled right after.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
  }
}
