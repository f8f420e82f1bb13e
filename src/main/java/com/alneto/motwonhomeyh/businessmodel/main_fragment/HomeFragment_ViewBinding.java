/*
 * Connects HomeFragment to its layout. The constructor looks up views inside the source view,
 * stores six of them in the fragment's fields, and routes clicks on fifteen views to the
 * fragment's single onClick method. Each clicked view is also kept here so unbind can later detach
 * its listener. The constructor must run on the UI thread after the layout is inflated and before
 * the fragment reads its view fields. unbind may run only once, and it undoes everything the
 * constructor set.
 */
package com.alneto.motwonhomeyh.businessmodel.main_fragment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.allure.lbanners.LMBanners;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment being bound. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private HomeFragment target;
  /**
   * This field and the fourteen like it below each keep a view whose click listener was set in the
   * constructor, so unbind can remove it. The fragment never sees these fields.
   */
  private View doorServiceImgClickView;

  private View zmhhrImgClickView;

  private View weathTvClickView;

  private View shrzImgClickView;

  private View kefuImgClickView;

  private View crzyLvClickView;

  private View kfzxLvClickView;

  private View amtnLvClickView;

  private View mrwxLvClickView;

  private View ljzxLvClickView;

  private View rechargeImgClickView;

  private View fwxmLvClickView;

  private View mjmjLvClickView;

  private View locationTvClickView;

  private View shopLvClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // view is reused for every click target below. Each value is copied into its own field before
    // the next lookup overwrites it.
    View view;
    // findRequiredViewAsType also casts to the given class, and fails if the layout puts a
    // different view type under that id.
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", RelativeLayout.class);
    target.banners = Utils.findRequiredViewAsType(source, R.id.banners, "field 'banners'", LMBanners.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.door_service_img, "method 'onClick'");
    doorServiceImgClickView = view;
    // DebouncingOnClickListener forwards the click, then drops further clicks on any debounced
    // view until its queued re-enable step has run on the main thread. A fast double tap therefore
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so one handler serves all fifteen views
        // and can tell them apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zmhhr_img, "method 'onClick'");
    zmhhrImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weath_tv, "method 'onClick'");
    weathTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shrz_img, "method 'onClick'");
    shrzImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu_img, "method 'onClick'");
    kefuImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crzy_lv, "method 'onClick'");
    crzyLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kfzx_lv, "method 'onClick'");
    kfzxLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amtn_lv, "method 'onClick'");
    amtnLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mrwx_lv, "method 'onClick'");
    mrwxLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ljzx_lv, "method 'onClick'");
    ljzxLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_img, "method 'onClick'");
    rechargeImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fwxm_lv, "method 'onClick'");
    fwxmLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mjmj_lv, "method 'onClick'");
    mjmjLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // location_tv is both a field and a click target. It is fetched once, cast to TextView for
    // locationTv, and then the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.location_tv, "field 'locationTv' and method 'onClick'");
    target.locationTv = Utils.castView(view, R.id.location_tv, "field 'locationTv'", TextView.class);
    locationTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_lv, "method 'onClick'");
    shopLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code in the fragment that reads these fields after unbind sees null and must check for it.
    target.locationTv = null;
    target.rootLv = null;
    target.banners = null;
    target.tablayout = null;
    target.viewPager = null;
    target.refresh = null;

    // Removing each listener drops the view's reference to the fragment, and clearing the field
    // lets this binding release the view too.
    doorServiceImgClickView.setOnClickListener(null);
    doorServiceImgClickView = null;
    zmhhrImgClickView.setOnClickListener(null);
    zmhhrImgClickView = null;
    weathTvClickView.setOnClickListener(null);
    weathTvClickView = null;
    shrzImgClickView.setOnClickListener(null);
    shrzImgClickView = null;
    kefuImgClickView.setOnClickListener(null);
    kefuImgClickView = null;
    crzyLvClickView.setOnClickListener(null);
    crzyLvClickView = null;
    kfzxLvClickView.setOnClickListener(null);
    kfzxLvClickView = null;
    amtnLvClickView.setOnClickListener(null);
    amtnLvClickView = null;
    mrwxLvClickView.setOnClickListener(null);
    mrwxLvClickView = null;
    ljzxLvClickView.setOnClickListener(null);
    ljzxLvClickView = null;
    rechargeImgClickView.setOnClickListener(null);
    rechargeImgClickView = null;
    fwxmLvClickView.setOnClickListener(null);
    fwxmLvClickView = null;
    mjmjLvClickView.setOnClickListener(null);
    mjmjLvClickView = null;
    locationTvClickView.setOnClickListener(null);
    locationTvClickView = null;
    shopLvClickView.setOnClickListener(null);
    shopLvClickView = null;
  }
}
