/*
 * Attaches PlaceOrderActivity's view fields to views found in a root view and sends clicks to its
 * onViewClicked. The constructor looks up each id through Utils, assigns the view to the matching
 * activity field, and gives eight clickable views a DebouncingOnClickListener that forwards the
 * clicked view. It keeps those eight views in its own fields so that unbind can detach them.
 * unbind nulls every view field on the activity and removes the listeners; it works once, and a
 * second call throws IllegalStateException.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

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

public class PlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind and then used as the already-cleared
   * flag.
   */
  private PlaceOrderActivity target;

  /**
   * Clickable views held only so that unbind can remove their listeners; three of them (subtract,
   * add, coupon row) have no field on the activity.
   */
  private View selectTimeRlId;
  private View serviceAddressRlId;
  private View startAddressRlId;
  private View orderTvId;
  private View chuxingFsRlId;
  private View subtractId;
  private View addId;
  private View youhuijuanRlId;

  /**
   * Uses the window's decor view as the root, so any id in the activity's content can be found.
   */
  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted "field ..." strings only name the binding in the error Utils reports when an id is
   * missing or has the wrong type, so a bad layout fails here instead of leaving null fields.
   */
  public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view in turn.
    View view;
    target.flKeyword = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flKeyword'", FlowLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", CircleImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // Clickable views follow one pattern: find, cast into the activity field, remember, and attach
    // the forwarding listener.
    view = Utils.findRequiredView(source, R.id.select_time_rl, "field 'selectTimeRl' and method 'onViewClicked'");
    target.selectTimeRl = Utils.castView(view, R.id.select_time_rl, "field 'selectTimeRl'", RelativeLayout.class);
    selectTimeRlId = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // dispatched, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.serviceAddressTv = Utils.findRequiredViewAsType(source, R.id.service_address_tv, "field 'serviceAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_address_rl, "field 'serviceAddressRl' and method 'onViewClicked'");
    target.serviceAddressRl = Utils.castView(view, R.id.service_address_rl, "field 'serviceAddressRl'", RelativeLayout.class);
    serviceAddressRlId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startAddressTv = Utils.findRequiredViewAsType(source, R.id.start_address_tv, "field 'startAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_address_rl, "field 'startAddressRl' and method 'onViewClicked'");
    target.startAddressRl = Utils.castView(view, R.id.start_address_rl, "field 'startAddressRl'", RelativeLayout.class);
    startAddressRlId = view;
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
    orderTvId = view;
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
    // Divider views are kept as plain View, with no cast.
    target.dachefeiLine = Utils.findRequiredView(source, R.id.dachefei_line, "field 'dachefeiLine'");
    view = Utils.findRequiredView(source, R.id.chuxing_fs_rl, "field 'chuxingfsRl' and method 'onViewClicked'");
    target.chuxingfsRl = Utils.castView(view, R.id.chuxing_fs_rl, "field 'chuxingfsRl'", RelativeLayout.class);
    chuxingFsRlId = view;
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
    // Bound only for clicks; onViewClicked tells these three apart by their ids.
    view = Utils.findRequiredView(source, R.id.iv_edit_subtract, "method 'onViewClicked'");
    subtractId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_add, "method 'onViewClicked'");
    addId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youhuijuan_rl, "method 'onViewClicked'");
    youhuijuanRlId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlaceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind hits the check above and throws.
    this.target = null;

    // Dropping the view references keeps the activity from holding its views after unbinding.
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

    // Each removed listener captured target, so removing them also frees that reference from the
    // views.
    selectTimeRlId.setOnClickListener(null);
    selectTimeRlId = null;
    serviceAddressRlId.setOnClickListener(null);
    serviceAddressRlId = null;
    startAddressRlId.setOnClickListener(null);
    startAddressRlId = null;
    orderTvId.setOnClickListener(null);
    orderTvId = null;
    chuxingFsRlId.setOnClickListener(null);
    chuxingFsRlId = null;
    subtractId.setOnClickListener(null);
    subtractId = null;
    addId.setOnClickListener(null);
    addId = null;
    youhuijuanRlId.setOnClickListener(null);
    youhuijuanRlId = null;
  }
}
