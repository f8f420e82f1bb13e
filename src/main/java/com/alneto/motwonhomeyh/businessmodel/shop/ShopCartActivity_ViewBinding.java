/*
 * Binds the views of ShopCartActivity's layout into that activity's fields and wires three of them
 * to its click handlers, with the ButterKnife view-binding helpers. The constructor looks up each
 * view by id in a root view and assigns it to the matching field. For three views it also installs
 * a debounced click listener that forwards the click to the activity. It keeps those three views
 * so that unbind() can detach their listeners later. unbind() nulls every field it set and can be
 * called only once per binding.
 */
package com.alneto.motwonhomeyh.businessmodel.shop;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.view.SuperExpandableListView;

public class ShopCartActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which then uses the null value to reject a second call.
   */
  private ShopCartActivity target;

  /**
   * These three view references are kept only so unbind() can remove the click listeners attached
   * in the constructor.
   */
  private View btnOrderView;
  private View deleteBtnView;
  private View shopCartEditView;

  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent under source or the view has
    // another type; the quoted text names the field in that error.
    target.shopCartRecy = Utils.findRequiredViewAsType(source, R.id.shop_cart_recy, "field 'shopCartRecy'", SuperExpandableListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    target.nodataLv = Utils.findRequiredViewAsType(source, R.id.nodata_lv, "field 'nodataLv'", LinearLayout.class);
    target.shopSeeTv = Utils.findRequiredViewAsType(source, R.id.shop_see_tv, "field 'shopSeeTv'", TextView.class);
    target.shopcarEmptyLv = Utils.findRequiredViewAsType(source, R.id.shop_car_empty_lv, "field 'shopcarEmptyLv'", LinearLayout.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    target.shopCartText = Utils.findRequiredViewAsType(source, R.id.shop_cart_text, "field 'shopCartText'", TextView.class);
    target.shopCartPrice = Utils.findRequiredViewAsType(source, R.id.shop_cart_price, "field 'shopCartPrice'", TextView.class);
    target.totalPriceLv = Utils.findRequiredViewAsType(source, R.id.total_price_lv, "field 'totalPriceLv'", LinearLayout.class);
    target.editNumTv = Utils.findRequiredViewAsType(source, R.id.edit_num_tv, "field 'editNumTv'", TextView.class);
    // Views bound to both a field and a handler are looked up untyped first, so one view instance
    // can be cast for the field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", TextView.class);
    btnOrderView = view;
    // The debouncing listener filters repeated rapid clicks before it forwards the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order button and the delete button both call target.onClick, so that method has to tell
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomRv = Utils.findRequiredViewAsType(source, R.id.bottom_rv, "field 'bottomRv'", RelativeLayout.class);
    // The right_text view is bound to the field shopCartEdit but forwards to onViewClicked, not
    // onClick.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'shopCartEdit' and method 'onViewClicked'");
    target.shopCartEdit = Utils.castView(view, R.id.right_text, "field 'shopCartEdit'", TextView.class);
    shopCartEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a second unbind() fails at the check
    // above instead of running the cleanup twice.
    this.target = null;

    target.shopCartRecy = null;
    target.scrollView = null;
    target.nodataLv = null;
    target.shopSeeTv = null;
    target.shopcarEmptyLv = null;
    target.ivSelectAll = null;
    target.llSelectAll = null;
    target.shopCartText = null;
    target.shopCartPrice = null;
    target.totalPriceLv = null;
    target.editNumTv = null;
    target.btnOrder = null;
    target.deleteBtn = null;
    target.bottomRv = null;
    target.shopCartEdit = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    shopCartEditView.setOnClickListener(null);
    shopCartEditView = null;
  }
}
