/*
 * Binds the technician details screen's views to the activity using ButterKnife. The constructor
 * looks up each view by its resource id, stores it in a field on the target activity, and gives
 * eight clickable views a debounced listener that forwards to the activity's single onViewClicked
 * handler. References to those eight clickable views are kept here, so unbind can later detach
 * their listeners, null the activity's view fields, and drop the target. Binding happens once in
 * the constructor, and unbind may be called only once afterwards.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.utils.expand.ExpandableTextView;
import com.alneto.motwonhomeyh.view.FlowLayout;
import com.alneto.motwonhomeyh.view.XCRoundRectImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TechnicianDetails3Activity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private TechnicianDetails3Activity target;

  /**
   * Each of these View fields holds a view that got a click listener, so unbind can remove it.
   * Five of them (shop, right icon, fwbz, zizhi, back) have no field on the activity, so this
   * class is the only holder of those references.
   */
  private View loveLvView;

  private View chatTvView;

  private View orderTvView;

  private View shopLvView;

  private View rightIconView;

  private View fwbzLvView;

  private View zizhiRenzhengTvView;

  private View backImgView;

  public TechnicianDetails3Activity_ViewBinding(TechnicianDetails3Activity target) {
    // Uses the window's decor view as the search root, so any id in the activity's window can be
    // found. The content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TechnicianDetails3Activity_ViewBinding(final TechnicianDetails3Activity target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it to the given class in one step; the quoted description only
    // appears in the exception thrown when the id is missing or the type does not match.
    target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", ViewPager.class);
    target.photoRlv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'photoRlv'", RecyclerView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", RatingBar.class);
    target.loveImg = Utils.findRequiredViewAsType(source, R.id.love_img, "field 'loveImg'", ImageView.class);
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", XCRoundRectImageView.class);
    target.photoBgImg = Utils.findRequiredViewAsType(source, R.id.photo_bg_image, "field 'photoBgImg'", ImageView.class);
    target.nikeTv = Utils.findRequiredViewAsType(source, R.id.nike_tv, "field 'nikeTv'", TextView.class);
    target.technicianTitleTv = Utils.findRequiredViewAsType(source, R.id.technician_title_tv, "field 'technicianTitleTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.loveTv = Utils.findRequiredViewAsType(source, R.id.love_tv, "field 'loveTv'", TextView.class);
    // Finding the raw view first and casting it separately lets the same instance be stored in the
    // activity field and in loveLvView, and also receive the listener.
    view = Utils.findRequiredView(source, R.id.love_lv, "field 'loveLv' and method 'onViewClicked'");
    target.loveLv = Utils.castView(view, R.id.love_lv, "field 'loveLv'", LinearLayout.class);
    loveLvView = view;
    // The debouncing listener drops a repeat click that arrives before the next main-thread pass,
    // so a quick double tap triggers only one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTv'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'orderStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_tv, "field 'chatTv' and method 'onViewClicked'");
    target.chatTv = Utils.castView(view, R.id.chat_tv, "field 'chatTv'", TextView.class);
    chatTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tv, "field 'orderTv' and method 'onViewClicked'");
    target.orderTv = Utils.castView(view, R.id.order_tv, "field 'orderTv'", TextView.class);
    orderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flowLayout'", FlowLayout.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", ExpandableTextView.class);
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImg'", ImageView.class);
    target.similerTv = Utils.findRequiredViewAsType(source, R.id.similer_tv, "field 'similerTv'", TextView.class);
    target.guanzhuNumTv = Utils.findRequiredViewAsType(source, R.id.guanzhu_num_tv, "field 'guanzhuNumTv'", TextView.class);
    target.pingjiaNumTv = Utils.findRequiredViewAsType(source, R.id.pingjia_num_tv, "field 'pingjiaNumTv'", TextView.class);
    // Only a click method is bound here, with no activity field, so shopLvView is the only
    // reference kept to this view.
    view = Utils.findRequiredView(source, R.id.shop_lv, "method 'onViewClicked'");
    shopLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_icon, "method 'onViewClicked'");
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fwbz_lv, "method 'onViewClicked'");
    fwbzLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zizhi_renzheng_tv, "method 'onViewClicked'");
    zizhiRenzhengTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the activity's view fields can
    // still be reached below.
    TechnicianDetails3Activity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases its view references. Any code that reads these
    // fields after unbind gets null.
    target.tranVp = null;
    target.photoRlv = null;
    target.ratingBar = null;
    target.loveImg = null;
    target.photoImg = null;
    target.photoBgImg = null;
    target.nikeTv = null;
    target.technicianTitleTv = null;
    target.numberTv = null;
    target.loveTv = null;
    target.loveLv = null;
    target.shareTv = null;
    target.orderStatusTv = null;
    target.chatTv = null;
    target.orderTv = null;
    target.flowLayout = null;
    target.distanceTv = null;
    target.infoTv = null;
    target.rootLv = null;
    target.tablayout = null;
    target.refreshLayout = null;
    target.appBarLayout = null;
    target.topImg = null;
    target.similerTv = null;
    target.guanzhuNumTv = null;
    target.pingjiaNumTv = null;

    // Each listener captures the activity, so it is removed before the reference is dropped.
    // Otherwise a view that outlives the binding would keep the activity reachable. These calls
    // assume the constructor finished, since every one of these fields is set there.
    loveLvView.setOnClickListener(null);
    loveLvView = null;
    chatTvView.setOnClickListener(null);
    chatTvView = null;
    orderTvView.setOnClickListener(null);
    orderTvView = null;
    shopLvView.setOnClickListener(null);
    shopLvView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    fwbzLvView.setOnClickListener(null);
    fwbzLvView = null;
    zizhiRenzhengTvView.setOnClickListener(null);
    zizhiRenzhengTvView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
