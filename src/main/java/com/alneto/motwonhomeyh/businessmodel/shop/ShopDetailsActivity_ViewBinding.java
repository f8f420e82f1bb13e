/*
 * Wires ShopDetailsActivity's view fields to the views in its layout and sends taps on seven of
 * those views to the activity's onViewClicked method. The constructor looks up each id under the
 * source view, checks its type, and stores it in the matching activity field. For each clickable
 * view, it also keeps the view in a private field of this class and attaches a listener. unbind
 * reverses all of this by nulling every activity field it filled and removing each listener.
 * Construct it on the UI thread once the layout is in place, and call unbind at most once.
 */
package com.alneto.motwonhomeyh.businessmodel.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allure.lbanners.LMBanners;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.view.IdeaScrollView;

/**
 * Holds the activity and the clickable views only between construction and unbind, so a later
 * unbind can find and detach each listener.
 */
public class ShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind, which is how a second unbind call is detected.
   */
  private ShopDetailsActivity target;

  /**
   * Each of these seven fields keeps one view that received a click listener, so unbind can remove
   * the listener even for views that have no field on the activity.
   */
  private View view2131296485;

  private View view2131296325;

  private View view2131296602;

  private View view2131296601;

  private View view2131296331;

  private View view2131296554;

  private View view2131297393;

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", LMBanners.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.favoritesImg = Utils.findRequiredViewAsType(source, R.id.favorites_img, "field 'favoritesImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.skuTv = Utils.findRequiredViewAsType(source, R.id.sku_tv, "field 'skuTv'", TextView.class);
    target.skuLv = Utils.findRequiredViewAsType(source, R.id.sku_lv, "field 'skuLv'", RelativeLayout.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", LinearLayout.class);
    target.pingjiaTotalNumsTv = Utils.findRequiredViewAsType(source, R.id.pingjia_total_nums_tv, "field 'pingjiaTotalNumsTv'", TextView.class);
    target.pinglunRlv = Utils.findRequiredViewAsType(source, R.id.pinglun_rlv, "field 'pinglunRlv'", RecyclerView.class);
    target.selectAllCommentTv = Utils.findRequiredViewAsType(source, R.id.select_all_comment_tv, "field 'selectAllCommentTv'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", LinearLayout.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", LinearLayout.class);
    target.ideaScrollView = Utils.findRequiredViewAsType(source, R.id.ideaScrollView, "field 'ideaScrollView'", IdeaScrollView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.fanhuiImg = Utils.findRequiredViewAsType(source, R.id.fanhui_img, "field 'fanhuiImg'", ImageView.class);
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'shareImg'", ImageView.class);
    target.topTitleFl = Utils.findRequiredViewAsType(source, R.id.top_title_fl, "field 'topTitleFl'", FrameLayout.class);
    target.headerParent = Utils.findRequiredViewAsType(source, R.id.headerParent, "field 'headerParent'", RelativeLayout.class);
    target.gotoCarTv = Utils.findRequiredViewAsType(source, R.id.goto_car_tv, "field 'gotoCarTv'", TextView.class);
    // Clickable views are fetched untyped first so the same view can be both cast into the field
    // and given a listener, and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.details_purchase, "field 'detailsPurchase' and method 'onViewClicked'");
    target.detailsPurchase = Utils.castView(view, R.id.details_purchase, "field 'detailsPurchase'", TextView.class);
    view2131296485 = view;
    // Every clickable view forwards to the same onViewClicked, which must tell the views apart by
    // the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_to_cart, "field 'addToCart' and method 'onViewClicked'");
    target.addToCart = Utils.castView(view, R.id.add_to_cart, "field 'addToCart'", TextView.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_subtract, "field 'ivEditSubtract' and method 'onViewClicked'");
    target.ivEditSubtract = Utils.castView(view, R.id.iv_edit_subtract, "field 'ivEditSubtract'", ImageView.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quantity text between the subtract and add buttons is bound as a field only and gets no
    // listener.
    target.tvEditBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_edit_buy_number, "field 'tvEditBuyNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_add, "field 'ivEditAdd' and method 'onViewClicked'");
    target.ivEditAdd = Utils.castView(view, R.id.iv_edit_add, "field 'ivEditAdd'", ImageView.class);
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'addressTv' and method 'onViewClicked'");
    target.addressTv = Utils.castView(view, R.id.address_tv, "field 'addressTv'", TextView.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'oldPriceTv'", TextView.class);
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", RelativeLayout.class);
    target.kefuLv = Utils.findRequiredViewAsType(source, R.id.kefu_lv, "field 'kefuLv'", LinearLayout.class);
    // This view is bound only for its click and has no activity field, so the private field below
    // is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.goto_car_lv, "method 'onViewClicked'");
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the one above, this view is bound for its click only and is reachable afterwards only
    // through the private field.
    view = Utils.findRequiredView(source, R.id.yhj_rl, "method 'onViewClicked'");
    view2131297393 = view;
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
    // Reads the target into a local variable and clears the field before the field nulling, so a
    // repeated call throws IllegalStateException instead of touching an activity whose bindings
    // are already gone.
    ShopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code that runs after unbind and reads
    // them must check for null.
    target.homeBanner = null;
    target.indicator = null;
    target.topRl = null;
    target.priceTv = null;
    target.favoritesImg = null;
    target.nameTv = null;
    target.skuTv = null;
    target.skuLv = null;
    target.one = null;
    target.pingjiaTotalNumsTv = null;
    target.pinglunRlv = null;
    target.selectAllCommentTv = null;
    target.two = null;
    target.shopNameTv = null;
    target.descriptionTv = null;
    target.webView = null;
    target.three = null;
    target.ideaScrollView = null;
    target.radioGroup = null;
    target.fanhuiImg = null;
    target.shareImg = null;
    target.topTitleFl = null;
    target.headerParent = null;
    target.gotoCarTv = null;
    target.detailsPurchase = null;
    target.addToCart = null;
    target.ivEditSubtract = null;
    target.tvEditBuyNumber = null;
    target.ivEditAdd = null;
    target.addressTv = null;
    target.oldPriceTv = null;
    target.rootLv = null;
    target.kefuLv = null;

    // Removing the listeners drops each listener's reference to the activity; the view fields are
    // nulled after their listener is removed.
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131297393.setOnClickListener(null);
    view2131297393 = null;
  }
}
