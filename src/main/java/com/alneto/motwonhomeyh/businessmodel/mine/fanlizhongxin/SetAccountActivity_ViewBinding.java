/*
 * Connects SetAccountActivity's three account-type text views to its onViewClicked(View) handler
 * and stores two of them in the activity's fields. Each lookup throws if an id is absent or the
 * view has the wrong type. unbind nulls those two fields, removes all three listeners, and throws
 * on a second call.
 */
package com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class SetAccountActivity_ViewBinding implements Unbinder {
  private SetAccountActivity target;

  private View alipyView;

  private View bankView;

  /**
   * The only holder of the WeChat view, since the activity has no field for it.
   */
  private View weixinView;

  @UiThread
  public SetAccountActivity_ViewBinding(SetAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAccountActivity_ViewBinding(final SetAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.alipy_tv, "field 'alipyTv' and method 'onViewClicked'");
    target.alipyTv = Utils.castView(view, R.id.alipy_tv, "field 'alipyTv'", TextView.class);
    alipyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_tv, "field 'bankTv' and method 'onViewClicked'");
    target.bankTv = Utils.castView(view, R.id.bank_tv, "field 'bankTv'", TextView.class);
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only, so unbind clears no activity field for it.
    view = Utils.findRequiredView(source, R.id.weixin_tv, "method 'onViewClicked'");
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetAccountActivity target = this.target;
    // target is null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alipyTv = null;
    target.bankTv = null;

    // All three listeners are removed, including the one on the view the activity never stores.
    alipyView.setOnClickListener(null);
    alipyView = null;
    bankView.setOnClickListener(null);
    bankView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
  }
}
