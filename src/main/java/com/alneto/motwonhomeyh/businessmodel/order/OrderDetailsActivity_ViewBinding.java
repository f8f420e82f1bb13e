/*
 * Connects OrderDetailsActivity's fields and click handling to its layout. The constructor looks
 * up each required view by id, casts it to the field's type and stores it on the activity. It also
 * attaches debouncing click listeners to the two order buttons and cuidanTv, and these forward to
 * onViewClicked. unbind reverses all of this and can succeed only once per binding.
 */
package com.alneto.motwonhomeyh.businessmodel.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.view.CircleImageView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private OrderDetailsActivity target;

  /**
   * Clickable views are kept so that unbind can detach their listeners.
   */
  private View orderBtn1ClickView;

  private View orderBtn2ClickView;

  private View cuidanClickView;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * window.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the field, if the id is missing or the view has a
    // different type. The layout must therefore contain every id bound here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    target.technicianPhotoImg = Utils.findRequiredViewAsType(source, R.id.technician_photo_img, "field 'technicianPhotoImg'", CircleImageView.class);
    target.technicianNameTv = Utils.findRequiredViewAsType(source, R.id.technician_name_tv, "field 'technicianNameTv'", TextView.class);
    target.projectImg = Utils.findRequiredViewAsType(source, R.id.project_img, "field 'projectImg'", ImageView.class);
    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
    target.projectLengthTv = Utils.findRequiredViewAsType(source, R.id.project_length_tv, "field 'projectLengthTv'", TextView.class);
    target.projectMoneyTv = Utils.findRequiredViewAsType(source, R.id.project_money_tv, "field 'projectMoneyTv'", TextView.class);
    target.projectNumTv = Utils.findRequiredViewAsType(source, R.id.project_num_tv, "field 'projectNumTv'", TextView.class);
    target.serviceMoneyTv = Utils.findRequiredViewAsType(source, R.id.service_money_tv, "field 'serviceMoneyTv'", TextView.class);
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.reverTimeTv = Utils.findRequiredViewAsType(source, R.id.rever_time_tv, "field 'reverTimeTv'", TextView.class);
    target.otherConTv = Utils.findRequiredViewAsType(source, R.id.other_con_tv, "field 'otherConTv'", TextView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.shopMobileTv = Utils.findRequiredViewAsType(source, R.id.shop_mobile_tv, "field 'shopMobileTv'", TextView.class);
    // Views with a click handler are found first as a plain View, stored for unbind, and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.order_btn_1, "field 'orderbtn01' and method 'onViewClicked'");
    target.orderbtn01 = Utils.castView(view, R.id.order_btn_1, "field 'orderbtn01'", TextView.class);
    orderBtn1ClickView = view;
    // DebouncingOnClickListener ignores further taps until it re-enables on a later main-thread
    // pass, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_btn_2, "field 'orderbtn02' and method 'onViewClicked'");
    target.orderbtn02 = Utils.castView(view, R.id.order_btn_2, "field 'orderbtn02'", TextView.class);
    orderBtn2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    target.dachefeiTv = Utils.findRequiredViewAsType(source, R.id.dachefei_tv, "field 'dachefeiTv'", TextView.class);
    target.countDownTv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'countDownTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cuidan_tv, "field 'cuidanTv' and method 'onViewClicked'");
    target.cuidanTv = Utils.castView(view, R.id.cuidan_tv, "field 'cuidanTv'", TextView.class);
    cuidanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.youhuijuanTv = Utils.findRequiredViewAsType(source, R.id.youhuijuan_tv, "field 'youhuijuanTv'", TextView.class);
  }

  /**
   * Clears the target first so that a repeated call throws IllegalStateException. It then nulls
   * every bound field so the activity no longer holds its views.
   */
  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.statusTv = null;
    target.orderNumberTv = null;
    target.technicianPhotoImg = null;
    target.technicianNameTv = null;
    target.projectImg = null;
    target.projectNameTv = null;
    target.projectLengthTv = null;
    target.projectMoneyTv = null;
    target.projectNumTv = null;
    target.serviceMoneyTv = null;
    target.totalMoneyTv = null;
    target.userNameTv = null;
    target.reverTimeTv = null;
    target.otherConTv = null;
    target.shopNameTv = null;
    target.shopMobileTv = null;
    target.orderbtn01 = null;
    target.orderbtn02 = null;
    target.rootLv = null;
    target.dachefeiTv = null;
    target.countDownTv = null;
    target.cuidanTv = null;
    target.youhuijuanTv = null;

    // Each anonymous listener references the activity through target, so removing the listeners
    // drops the views' link back to it.
    orderBtn1ClickView.setOnClickListener(null);
    orderBtn1ClickView = null;
    orderBtn2ClickView.setOnClickListener(null);
    orderBtn2ClickView = null;
    cuidanClickView.setOnClickListener(null);
    cuidanClickView = null;
  }
}
