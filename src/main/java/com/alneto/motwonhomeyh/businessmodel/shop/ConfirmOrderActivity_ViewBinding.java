/*
 * Connects ConfirmOrderActivity's view fields to the layout and sends clicks on the address row
 * and the submit button to its onViewClicked. The constructor looks up each view by id under the
 * given root and assigns it to the activity. It also keeps the two clickable views so that unbind
 * can detach their listeners. unbind clears the activity's view fields and those listeners, and it
 * throws if it is called a second time.
 */
package com.alneto.motwonhomeyh.businessmodel.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  private View view7f090048;

  private View view7f0903cf;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.receiptAddressTv = Utils.findRequiredViewAsType(source, R.id.receipt_address_tv, "field 'receiptAddressTv'", TextView.class);
    target.receiptNameTv = Utils.findRequiredViewAsType(source, R.id.receipt_name_tv, "field 'receiptNameTv'", TextView.class);
    target.receiptMobileTv = Utils.findRequiredViewAsType(source, R.id.receipt_mobile_tv, "field 'receiptMobileTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_info_lv, "field 'addressInfoLv' and method 'onViewClicked'");
    target.addressInfoLv = Utils.castView(view, R.id.address_info_lv, "field 'addressInfoLv'", LinearLayout.class);
    // Kept so unbind can remove the listener from the address row.
    view7f090048 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.addressLv = Utils.findRequiredViewAsType(source, R.id.address_lv, "field 'addressLv'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.goodsNumsTv2 = Utils.findRequiredViewAsType(source, R.id.goods_nums_tv2, "field 'goodsNumsTv2'", TextView.class);
    target.goodsMoneyTv2 = Utils.findRequiredViewAsType(source, R.id.goods_money_tv2, "field 'goodsMoneyTv2'", TextView.class);
    target.freightTv2 = Utils.findRequiredViewAsType(source, R.id.freight_tv2, "field 'freightTv2'", TextView.class);
    target.youhuiMoneyTv = Utils.findRequiredViewAsType(source, R.id.youhui_money_tv, "field 'youhuiMoneyTv'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.balanceRl = Utils.findRequiredViewAsType(source, R.id.balance_rl, "field 'balanceRl'", RelativeLayout.class);
    target.totalPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_pay_money_tv, "field 'totalPayMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_money_tv, "field 'submitMoneyTv' and method 'onViewClicked'");
    target.submitMoneyTv = Utils.castView(view, R.id.submit_money_tv, "field 'submitMoneyTv'", TextView.class);
    // Kept so unbind can remove the listener from the submit button.
    view7f0903cf = view;
    // Same debouncing for submit, which keeps a rapid double tap from sending two create-order
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiptAddressTv = null;
    target.receiptNameTv = null;
    target.receiptMobileTv = null;
    target.addressInfoLv = null;
    target.addressLv = null;
    target.recyclerview = null;
    target.goodsNumsTv2 = null;
    target.goodsMoneyTv2 = null;
    target.freightTv2 = null;
    target.youhuiMoneyTv = null;
    target.ivSelect = null;
    target.moneyTv = null;
    target.balanceTv = null;
    target.balanceRl = null;
    target.totalPayMoneyTv = null;
    target.submitMoneyTv = null;

    // Listeners are removed so the views no longer call into the activity once it is unbound.
    view7f090048.setOnClickListener(null);
    view7f090048 = null;
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
  }
}
