/*
 * Attaches MineFragment to its layout. It fills photoImg, nameTv and mobileTv, and sends clicks on
 * eleven views to onViewClicked, keeping each clicked view so unbind can remove its listener.
 * photo_img and name_tv are both fields and click targets, while mobile_tv is only a field and is
 * looked up last. The constructor must run on the UI thread once the layout exists, and unbind may
 * run only once.
 */
package com.alneto.motwonhomeyh.businessmodel.main_fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.view.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on that.
   */
  private MineFragment target;

  /**
   * These click views are kept only so unbind can clear their listeners.
   */
  private View photoImgClickView;

  private View nameTvClickView;

  private View addressTvClickView;

  private View followTvClickView;

  private View youhuijuanTvClickView;

  private View balanceTvClickView;

  private View fanliTvClickView;

  private View feedbackTvClickView;

  private View aboutTvClickView;

  private View huodongTvClickView;

  private View kefuTvClickView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The message names both roles, so a missing photo_img is reported against both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.photo_img, "field 'photoImg' and method 'onViewClicked'");
    // castView checks that the found view is a CircleImageView before assigning it.
    target.photoImg = Utils.castView(view, R.id.photo_img, "field 'photoImg'", CircleImageView.class);
    photoImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener drops taps that arrive before its queued re-enable step has run,
        // then hands the tapped view to onViewClicked, which switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_tv, "field 'nameTv' and method 'onViewClicked'");
    target.nameTv = Utils.castView(view, R.id.name_tv, "field 'nameTv'", TextView.class);
    nameTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The entries from here to kefu_tv are click targets only; the fragment keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.address_tv, "method 'onViewClicked'");
    addressTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_tv, "method 'onViewClicked'");
    followTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youhuijuan_tv, "method 'onViewClicked'");
    youhuijuanTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_tv, "method 'onViewClicked'");
    balanceTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanli_tv, "method 'onViewClicked'");
    fanliTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_tv, "method 'onViewClicked'");
    feedbackTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_tv, "method 'onViewClicked'");
    aboutTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huodong_tv, "method 'onViewClicked'");
    huodongTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu_tv, "method 'onViewClicked'");
    kefuTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mobile_tv gets no listener, so tapping it does nothing.
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the null checks on nameTv in onHiddenChanged and onSuccess take their early
    // exit.
    target.photoImg = null;
    target.nameTv = null;
    target.mobileTv = null;

    // Removing each listener drops the view's reference, through the listener, to the fragment.
    photoImgClickView.setOnClickListener(null);
    photoImgClickView = null;
    nameTvClickView.setOnClickListener(null);
    nameTvClickView = null;
    addressTvClickView.setOnClickListener(null);
    addressTvClickView = null;
    followTvClickView.setOnClickListener(null);
    followTvClickView = null;
    youhuijuanTvClickView.setOnClickListener(null);
    youhuijuanTvClickView = null;
    balanceTvClickView.setOnClickListener(null);
    balanceTvClickView = null;
    fanliTvClickView.setOnClickListener(null);
    fanliTvClickView = null;
    feedbackTvClickView.setOnClickListener(null);
    feedbackTvClickView = null;
    aboutTvClickView.setOnClickListener(null);
    aboutTvClickView = null;
    huodongTvClickView.setOnClickListener(null);
    huodongTvClickView = null;
    kefuTvClickView.setOnClickListener(null);
    kefuTvClickView = null;
  }
}
