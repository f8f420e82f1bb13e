/*
 * Binds the activity's views in the ButterKnife style. The constructor looks up each view by id
 * into the activity's fields, failing if a required view is missing, and gives the clickable rows
 * debounced listeners that forward to onViewClicked. unbind clears those fields and listeners. It
 * must be called once after construction; a second call throws.
 */
package com.alneto.motwonhomeyh.businessmodel.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.view.CircleImageView;
import com.alneto.motwonhomeyh.view.FlowLayout;

public class SubscribeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses that null as its already-cleared marker.
   */
  private SubscribeDetailsActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity's own
   * fields are cleared.
   */
  private View selectTimeView;

  private View serviceAddressView;

  private View startAddressView;

  private View orderView;

  private View chuxingFsView;

  private View subtractView;

  private View addView;

  private View youhuijuanView;

  public SubscribeDetailsActivity_ViewBinding(SubscribeDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeDetailsActivity_ViewBinding(final SubscribeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, and names
    // the field in the error message.
    target.flKeyword = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flKeyword'", FlowLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", CircleImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // Each clickable row follows the same steps: find it, cast it into the activity field, keep
    // the view, then attach a listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.select_time_rl, "field 'selectTimeRl' and method 'onViewClicked'");
    target.selectTimeRl = Utils.castView(view, R.id.select_time_rl, "field 'selectTimeRl'", RelativeLayout.class);
    selectTimeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts only one child
    // screen or submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.serviceAddressTv = Utils.findRequiredViewAsType(source, R.id.service_address_tv, "field 'serviceAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_address_rl, "field 'serviceAddressRl' and method 'onViewClicked'");
    target.serviceAddressRl = Utils.castView(view, R.id.service_address_rl, "field 'serviceAddressRl'", RelativeLayout.class);
    serviceAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startAddressTv = Utils.findRequiredViewAsType(source, R.id.start_address_tv, "field 'startAddressTv'", TextView.class);
    // Taps on the start-address row also go to onViewClicked, which decides by view id what to do.
    view = Utils.findRequiredView(source, R.id.start_address_rl, "field 'startAddressRl' and method 'onViewClicked'");
    target.startAddressRl = Utils.castView(view, R.id.start_address_rl, "field 'startAddressRl'", RelativeLayout.class);
    startAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.serviceMoneyTv = Utils.findRequiredViewAsType(source, R.id.service_money_tv, "field 'serviceMoneyTv'", TextView.class);
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.otherConEt = Utils.findRequiredViewAsType(source, R.id.other_con_et, "field 'otherConEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.order_tv, "field 'orderTv' and method 'onViewClicked'");
    target.orderTv = Utils.castView(view, R.id.order_tv, "field 'orderTv'", TextView.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timesTv = Utils.findRequiredViewAsType(source, R.id.times_tv, "field 'timesTv'", TextView.class);
    target.youhuijuanTv = Utils.findRequiredViewAsType(source, R.id.youhuijian_tv, "field 'youhuijuanTv'", TextView.class);
    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
    target.projectTimeTv = Utils.findRequiredViewAsType(source, R.id.project_time_tv, "field 'projectTimeTv'", TextView.class);
    target.youhuijuanImg = Utils.findRequiredViewAsType(source, R.id.youhuijuan_img, "field 'youhuijuanImg'", ImageView.class);
    target.dachefeiRl = Utils.findRequiredViewAsType(source, R.id.dachefei_rl, "field 'dachefeiRl'", RelativeLayout.class);
    target.dachefeiTv = Utils.findRequiredViewAsType(source, R.id.dachefei_tv, "field 'dachefeiTv'", TextView.class);
    // Divider lines need no cast and are bound as plain View.
    target.dachefeiLine = Utils.findRequiredView(source, R.id.dachefei_line, "field 'dachefeiLine'");
    view = Utils.findRequiredView(source, R.id.chuxing_fs_rl, "field 'chuxingfsRl' and method 'onViewClicked'");
    target.chuxingfsRl = Utils.castView(view, R.id.chuxing_fs_rl, "field 'chuxingfsRl'", RelativeLayout.class);
    chuxingFsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fangshiTv = Utils.findRequiredViewAsType(source, R.id.fangshi_tv, "field 'fangshiTv'", TextView.class);
    target.chuxingFsLine = Utils.findRequiredView(source, R.id.chuxing_fs_line, "field 'chuxingFsLine'");
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.distanceLv = Utils.findRequiredViewAsType(source, R.id.distance_lv, "field 'distanceLv'", RelativeLayout.class);
    target.distanceLine = Utils.findRequiredView(source, R.id.distance_line, "field 'distanceLine'");
    // The subtract, add and coupon rows only get listeners; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.iv_edit_subtract, "method 'onViewClicked'");
    subtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_add, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youhuijuan_rl, "method 'onViewClicked'");
    youhuijuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binder as unbound before the activity's fields are reset.
    this.target = null;

    target.flKeyword = null;
    target.image = null;
    target.numberTv = null;
    target.photoImg = null;
    target.timeTv = null;
    target.selectTimeRl = null;
    target.serviceAddressTv = null;
    target.serviceAddressRl = null;
    target.startAddressTv = null;
    target.startAddressRl = null;
    target.serviceMoneyTv = null;
    target.totalMoneyTv = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.otherConEt = null;
    target.orderTv = null;
    target.timesTv = null;
    target.youhuijuanTv = null;
    target.projectNameTv = null;
    target.projectTimeTv = null;
    target.youhuijuanImg = null;
    target.dachefeiRl = null;
    target.dachefeiTv = null;
    target.dachefeiLine = null;
    target.chuxingfsRl = null;
    target.fangshiTv = null;
    target.chuxingFsLine = null;
    target.distanceTv = null;
    target.distanceLv = null;
    target.distanceLine = null;

    // Removing each listener drops its reference to the activity, and then the kept view is
    // released.
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    serviceAddressView.setOnClickListener(null);
    serviceAddressView = null;
    startAddressView.setOnClickListener(null);
    startAddressView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    chuxingFsView.setOnClickListener(null);
    chuxingFsView = null;
    subtractView.setOnClickListener(null);
    subtractView = null;
    addView.setOnClickListener(null);
    addView = null;
    youhuijuanView.setOnClickListener(null);
    youhuijuanView = null;
  }
}
