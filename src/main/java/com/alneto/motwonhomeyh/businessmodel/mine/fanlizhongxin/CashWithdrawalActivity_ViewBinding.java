/*
 * Connects CashWithdrawalActivity's input and text fields to their layout views by id. It also
 * routes clicks on withdrawal_tv, select_account and add_tv to the activity's onClick through
 * debouncing listeners. The three clickable views are kept in fields so unbind can clear the
 * activity's references and then remove each listener.
 */
package com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class CashWithdrawalActivity_ViewBinding implements Unbinder {
  private CashWithdrawalActivity target;

  /**
   * Holds the withdrawal_tv view so its listener can be removed on unbind.
   */
  private View view2131297373;

  /**
   * Holds the select_account view for listener removal.
   */
  private View view2131297144;

  /**
   * Holds the add_tv view for listener removal.
   */
  private View view2131296326;

  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashWithdrawalActivity_ViewBinding(final CashWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // money_tv must be an EditText here, since the activity reads typed text from it.
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.withdrawal_tv, "field 'withdrawalTv' and method 'onClick'");
    target.withdrawalTv = Utils.castView(view, R.id.withdrawal_tv, "field 'withdrawalTv'", TextView.class);
    view2131297373 = view;
    // Repeat clicks that come in rapid succession are dropped before the call reaches onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // balanceTv is display-only and gets no listener.
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_account, "field 'selectAccount' and method 'onClick'");
    target.selectAccount = Utils.castView(view, R.id.select_account, "field 'selectAccount'", TextView.class);
    view2131297144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onClick'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashWithdrawalActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTv = null;
    target.withdrawalTv = null;
    target.balanceTv = null;
    target.selectAccount = null;
    target.addTv = null;

    // The listeners are removed after the activity's fields are nulled, so the stored views stop
    // referring to the activity.
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131297144.setOnClickListener(null);
    view2131297144 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
  }
}
