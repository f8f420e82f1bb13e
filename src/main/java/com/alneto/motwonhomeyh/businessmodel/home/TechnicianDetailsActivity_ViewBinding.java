/*
 * Binds the views of the technician details screen into TechnicianDetailsActivity's fields and
 * sends clicks on eight of those views to the activity's single onViewClicked method. The
 * constructor finds each id under the source view and fails at once if an id is missing or has the
 * wrong type. Clickable views are also kept in private fields, so unbind can later detach their
 * listeners. unbind works only once: it nulls every field it set on the activity, removes all
 * eight click listeners, and throws if it is called again.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.view.FlowLayout;
import com.alneto.motwonhomeyh.view.PersonalScrollView;
import com.alneto.motwonhomeyh.view.WrapContentHeightViewPager;

public class TechnicianDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared, which unbind
   * checks.
   */
  private TechnicianDetailsActivity target;

  /**
   * These views have click listeners and are kept only so unbind can remove those listeners;
   * menu_lv3 and right_text are tracked here even though the activity has no field for them.
   */
  private View loveLvView;
  private View menuLv1View;
  private View menuLv2View;
  private View shopTvView;
  private View chatTvView;
  private View orderTvView;
  private View menuLv3View;
  private View rightTextView;

  /**
   * Uses the window's decor view as the root for lookups, so the activity's layout must already be
   * set, or every required lookup below fails.
   */
  public TechnicianDetailsActivity_ViewBinding(TechnicianDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when the id is not in the hierarchy or the view is not of the
   * given class; the quoted text names the field or method in that error message.
   */
  public TechnicianDetailsActivity_ViewBinding(final TechnicianDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", WrapContentHeightViewPager.class);
    target.photoRlv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'photoRlv'", RecyclerView.class);
    target.menuTv1 = Utils.findRequiredViewAsType(source, R.id.menu_tv1, "field 'menuTv1'", TextView.class);
    target.menuTv2 = Utils.findRequiredViewAsType(source, R.id.menu_tv2, "field 'menuTv2'", TextView.class);
    target.menuTv3 = Utils.findRequiredViewAsType(source, R.id.menu_tv3, "field 'menuTv3'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", RatingBar.class);
    target.menuImg1 = Utils.findRequiredViewAsType(source, R.id.menu_img1, "field 'menuImg1'", ImageView.class);
    target.menuImg2 = Utils.findRequiredViewAsType(source, R.id.menu_img2, "field 'menuImg2'", ImageView.class);
    target.menuImg3 = Utils.findRequiredViewAsType(source, R.id.menu_img3, "field 'menuImg3'", ImageView.class);
    target.loveImg = Utils.findRequiredViewAsType(source, R.id.love_img, "field 'loveImg'", ImageView.class);
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", RoundedImageView.class);
    target.nikeTv = Utils.findRequiredViewAsType(source, R.id.nike_tv, "field 'nikeTv'", TextView.class);
    target.technicianTitleTv = Utils.findRequiredViewAsType(source, R.id.technician_title_tv, "field 'technicianTitleTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.loveTv = Utils.findRequiredViewAsType(source, R.id.love_tv, "field 'loveTv'", TextView.class);
    // The view is found once and then cast, so the same instance goes into the activity field and
    // into loveLvView for listener removal.
    view = Utils.findRequiredView(source, R.id.love_lv, "field 'loveLv' and method 'onViewClicked'");
    target.loveLv = Utils.castView(view, R.id.love_lv, "field 'loveLv'", LinearLayout.class);
    loveLvView = view;
    // Butterknife's debouncing listener drops a repeat click that arrives before the previous
    // click has been handled, then passes the clicked view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every bound click goes to the same onViewClicked, so the activity has to tell the
        // sources apart by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTv'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'orderStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_lv1, "field 'menuLv1' and method 'onViewClicked'");
    target.menuLv1 = Utils.castView(view, R.id.menu_lv1, "field 'menuLv1'", LinearLayout.class);
    menuLv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_lv2, "field 'menuLv2' and method 'onViewClicked'");
    target.menuLv2 = Utils.castView(view, R.id.menu_lv2, "field 'menuLv2'", LinearLayout.class);
    menuLv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nestScrollView = Utils.findRequiredViewAsType(source, R.id.nestScrollView, "field 'nestScrollView'", PersonalScrollView.class);
    view = Utils.findRequiredView(source, R.id.shop_tv, "field 'shopTv' and method 'onViewClicked'");
    target.shopTv = Utils.castView(view, R.id.shop_tv, "field 'shopTv'", TextView.class);
    shopTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_tv, "field 'chatTv' and method 'onViewClicked'");
    target.chatTv = Utils.castView(view, R.id.chat_tv, "field 'chatTv'", TextView.class);
    chatTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tv, "field 'orderTv' and method 'onViewClicked'");
    target.orderTv = Utils.castView(view, R.id.order_tv, "field 'orderTv'", TextView.class);
    orderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flowLayout'", FlowLayout.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    // Bound only for clicks, so nothing is written to the activity here.
    view = Utils.findRequiredView(source, R.id.menu_lv3, "method 'onViewClicked'");
    menuLv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TechnicianDetailsActivity target = this.target;
    // Makes unbind single-use: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tranVp = null;
    target.photoRlv = null;
    target.menuTv1 = null;
    target.menuTv2 = null;
    target.menuTv3 = null;
    target.ratingBar = null;
    target.menuImg1 = null;
    target.menuImg2 = null;
    target.menuImg3 = null;
    target.loveImg = null;
    target.photoImg = null;
    target.nikeTv = null;
    target.technicianTitleTv = null;
    target.numberTv = null;
    target.loveTv = null;
    target.loveLv = null;
    target.shareTv = null;
    target.orderStatusTv = null;
    target.menuLv1 = null;
    target.menuLv2 = null;
    target.nestScrollView = null;
    target.shopTv = null;
    target.chatTv = null;
    target.orderTv = null;
    target.flowLayout = null;
    target.distanceTv = null;
    target.infoTv = null;
    target.rootLv = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners after unbind.
    loveLvView.setOnClickListener(null);
    loveLvView = null;
    menuLv1View.setOnClickListener(null);
    menuLv1View = null;
    menuLv2View.setOnClickListener(null);
    menuLv2View = null;
    shopTvView.setOnClickListener(null);
    shopTvView = null;
    chatTvView.setOnClickListener(null);
    chatTvView = null;
    orderTvView.setOnClickListener(null);
    orderTvView = null;
    menuLv3View.setOnClickListener(null);
    menuLv3View = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
