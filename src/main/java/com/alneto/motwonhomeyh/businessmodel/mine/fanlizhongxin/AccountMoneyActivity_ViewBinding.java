/*
 * Connects AccountMoneyActivity's five view fields to their layout views by id. It also routes
 * clicks on guize_tv, set_account_tv and liji_crash_tv to the activity's onClick. Each clickable
 * view is also kept in its own field here, so unbind can remove the listener from it after
 * clearing the activity's fields.
 */
package com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class AccountMoneyActivity_ViewBinding implements Unbinder {
  private AccountMoneyActivity target;

  /**
   * Holds the guize_tv view so its click listener can be removed in unbind.
   */
  private View view2131296560;

  /**
   * Holds the set_account_tv view for listener removal.
   */
  private View view2131297164;

  /**
   * Holds the liji_crash_tv view for listener removal.
   */
  private View view2131296636;

  public AccountMoneyActivity_ViewBinding(AccountMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountMoneyActivity_ViewBinding(final AccountMoneyActivity target, View source) {
    this.target = target;

    View view;
    // The view is found first and then cast in a separate step, so the same reference can be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.guize_tv, "field 'guizeTv' and method 'onClick'");
    target.guizeTv = Utils.castView(view, R.id.guize_tv, "field 'guizeTv'", TextView.class);
    view2131296560 = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks before passing the view
    // on to the activity's onClick, which dispatches by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // moneyTv is bound for display only and gets no listener.
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_account_tv, "field 'setAccountTv' and method 'onClick'");
    target.setAccountTv = Utils.castView(view, R.id.set_account_tv, "field 'setAccountTv'", TextView.class);
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liji_crash_tv, "field 'lijiCrashTv' and method 'onClick'");
    target.lijiCrashTv = Utils.castView(view, R.id.liji_crash_tv, "field 'lijiCrashTv'", TextView.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountMoneyActivity target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guizeTv = null;
    target.moneyTv = null;
    target.setAccountTv = null;
    target.lijiCrashTv = null;
    target.recyclerview = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, and with them
    // the activity.
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
  }
}
