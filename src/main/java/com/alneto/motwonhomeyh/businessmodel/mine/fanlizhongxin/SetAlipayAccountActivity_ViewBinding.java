/*
 * Binds SetAlipayAccountActivity's account, name, mobile and code fields by id. Taps on the code
 * button and the save button both go to the activity's single onViewClicked, which tells them
 * apart by view id. The activity is bound against its window's decor view, and unbind clears the
 * fields and detaches both listeners.
 */
package com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class SetAlipayAccountActivity_ViewBinding implements Unbinder {
  private SetAlipayAccountActivity target;

  /**
   * Both views are kept so unbind can remove the listeners, which hold a reference to the
   * activity.
   */
  private View yzmTvView;

  private View addTvView;

  @UiThread
  public SetAlipayAccountActivity_ViewBinding(SetAlipayAccountActivity target) {
    // The decor view only holds these ids once the activity's layout is set, so this must run
    // after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAlipayAccountActivity_ViewBinding(final SetAlipayAccountActivity target, View source) {
    this.target = target;

    View view;
    target.alipayAccountEt = Utils.findRequiredViewAsType(source, R.id.alipay_account_et, "field 'alipayAccountEt'", EditText.class);
    target.accountNameEt = Utils.findRequiredViewAsType(source, R.id.account_name_et, "field 'accountNameEt'", EditText.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    target.yzmEt = Utils.findRequiredViewAsType(source, R.id.yzm_et, "field 'yzmEt'", EditText.class);
    // The layout id is yam_tv while the field is yzmTv; onViewClicked switches on R.id.yam_tv to
    // match.
    view = Utils.findRequiredView(source, R.id.yam_tv, "field 'yzmTv' and method 'onViewClicked'");
    target.yzmTv = Utils.castView(view, R.id.yam_tv, "field 'yzmTv'", TextView.class);
    yzmTvView = view;
    // Debounced, so a quick double tap opens the puzzle only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetAlipayAccountActivity target = this.target;
    // Fails fast on a repeated unbind instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alipayAccountEt = null;
    target.accountNameEt = null;
    target.mobileTv = null;
    target.yzmEt = null;
    target.yzmTv = null;
    target.addTv = null;

    yzmTvView.setOnClickListener(null);
    yzmTvView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
